/*
 * Pairs a presenter with a view that receives user info. The presenter loads user info by status,
 * checks identity by card number and real name, and checks a phone number with an SMS code.
 */
package com.prideza.app.model.userinfo.contract;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;
import com.prideza.app.entity.UserInfoBean;

public interface CheckChangeContract {
    interface CheckChangePresenter extends Presenter {
        void showUserInfo(int status);

        void showVerifyIdentitySms(String cardNumber,String realName);

        void showVerifyOldPhone(String phone, String smsCode);
    }

    interface CheckChangeView extends NetAccessView {
        void getUserInfo(UserInfoBean bean);
    }
}
