/*
 * Pairs a presenter that requests a code for a phone and submits a phone together with a code with
 * a view that adds no callbacks beyond NetAccessView.
 */
package com.prideza.app.model.userinfo.contract;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;

public interface ConfirmChangePhoneContract {
    interface ConfirmChangePhonePresenter extends Presenter {
        void showUpdatePhone(String phone, String smsCode);

        void showCode(String phone);
    }

    interface ConfirmChangePhoneView extends NetAccessView {
    }
}
