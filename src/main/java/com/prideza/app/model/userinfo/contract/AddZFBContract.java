/*
 * Pairs a presenter that submits an Alipay account and name with a view that adds nothing to
 * NetAccessView.
 */
package com.prideza.app.model.userinfo.contract;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;

public interface AddZFBContract {
    interface AddZFBPresenter extends Presenter {
        void showAddAlipay(String AlipayAccount, String AlipayName);
    }

    interface AddZFBView extends NetAccessView {
    }
}
