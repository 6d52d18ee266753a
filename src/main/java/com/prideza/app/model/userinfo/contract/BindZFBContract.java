/*
 * Pairs a presenter that loads the bound Alipay account, deletes one by id and sends an SMS code
 * with a view that receives the account through getAliAccount.
 */
package com.prideza.app.model.userinfo.contract;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;
import com.prideza.app.entity.AliAccountBean;

public interface BindZFBContract {
    interface BindZFBPresenter extends Presenter {
        void showAliAccount();

        void showDelAlipay(String AlipayId);

        void sendSmsCode();
    }

    interface BindZFBView extends NetAccessView {
        void getAliAccount(AliAccountBean bean);
    }
}
