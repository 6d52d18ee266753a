/*
 * Pairs a presenter that starts a single unpaged load of the user's extension info with a view
 * that receives the resulting bean.
 */
package com.prideza.app.model.wallet.contract;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;
import com.prideza.app.entity.UserExtensionInfoBean;

public interface MyPromotionContract {
    interface MyPromotionPresenter extends Presenter {
        void showUserExtensionInfo();
    }

    interface MyPromotionView extends NetAccessView {
        void getUserExtensionInfo(UserExtensionInfoBean bean);
    }
}
