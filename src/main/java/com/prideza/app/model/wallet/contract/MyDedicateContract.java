/*
 * Pairs a presenter that starts a single unpaged load of the user's contribute info with a view
 * that receives the resulting bean.
 */
package com.prideza.app.model.wallet.contract;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;
import com.prideza.app.entity.UserContributeSInfoBean;

public interface MyDedicateContract {
    interface MyDedicatePresenter extends Presenter {
        void showUserContributeSInfo();
    }

    interface MyDedicateView extends NetAccessView {
        void getUserContributeSInfo(UserContributeSInfoBean bean);
    }
}
