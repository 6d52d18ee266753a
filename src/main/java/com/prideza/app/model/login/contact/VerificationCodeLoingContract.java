/*
 * Defines login by SMS code: the presenter requests a code for a phone, then logs in with phone,
 * code and a type string, and the view gets the LoginBean through getCodeLogin.
 */
package com.prideza.app.model.login.contact;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;
import com.prideza.app.entity.LoginBean;

public interface VerificationCodeLoingContract {
    /**
     * 网络请求返回数据
     */
    interface VerificationCodeLoingView extends NetAccessView {
        void getCodeLogin(LoginBean bean);
    }

    interface VerificationCodeLoingPresenter extends Presenter {
        void showCodeLogin(String phone, String code, String type);
        void showCode(String phone);
    }
}
