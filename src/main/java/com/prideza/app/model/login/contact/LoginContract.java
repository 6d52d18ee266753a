/*
 * Defines password login: the presenter takes phone, password and a type string, and the view
 * receives the resulting LoginBean through getLogin.
 */
package com.prideza.app.model.login.contact;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;
import com.prideza.app.entity.LoginBean;

public interface LoginContract {
    /**
     * 网络请求返回数据
     */
    interface LoginView extends NetAccessView {
        void getLogin(LoginBean bean);
    }

    interface LoginPresenter extends Presenter {
        void showLogin(String phone, String password, String type);
    }
}
