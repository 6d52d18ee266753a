/*
 * Defines registration: the presenter sends a code to a phone, then registers with phone,
 * password, code and ivtCode, with results reaching the view through shared callbacks.
 */
package com.prideza.app.model.login.contact;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;

public interface RegisterContract {

    /**
     * 网络请求返回数据
     */
    interface RegisterView extends NetAccessView{

    }

    interface RegisterPresenter extends Presenter {
        void showCode(String phone);
        void showRegister(String phone,String password,String code,String ivtCode);
    }
}
