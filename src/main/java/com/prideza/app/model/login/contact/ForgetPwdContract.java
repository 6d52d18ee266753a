/*
 * Pairs a password-reset view, which adds nothing to the shared network view callbacks, with a
 * presenter taking phone, password and code.
 */
package com.prideza.app.model.login.contact;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;

public interface ForgetPwdContract {

    /**
     * 网络请求返回数据
     */
    interface ForgetPwdView extends NetAccessView{

    }

    interface ForgetPwdPresenter extends Presenter {
        void showChangePwd(String phone,String password,String code);
    }
}
