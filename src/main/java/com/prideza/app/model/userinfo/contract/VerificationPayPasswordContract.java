/*
 * Pairs a presenter that submits a pay password for identity verification with a view that adds no
 * callbacks beyond NetAccessView.
 */
package com.prideza.app.model.userinfo.contract;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;

public interface VerificationPayPasswordContract {
    interface VerificationPayPasswordPresenter extends Presenter {
        void showVerifyIdentityPwd(String PayPassword);
    }
    interface VerificationPayPasswordView extends NetAccessView {

    }
}
