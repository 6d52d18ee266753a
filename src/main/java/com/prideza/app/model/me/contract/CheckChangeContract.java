/*
 * Defines the check step for changing a phone number: loading the user's info, and verifying the
 * current phone with an SMS code.
 */
package com.prideza.app.model.me.contract;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;
import com.prideza.app.entity.UserInfoBean;

public interface CheckChangeContract {
  interface CheckChangePresenter extends Presenter {

    /**
     * 获取用户信息
     * @param userId
     */
    void showUserInfo(int userId);

    /**
     * 验证原手机是否正确
     * @param phoneNumber
     * @param securityCode
     */
    void showVerifyOldPhone(String phoneNumber, String securityCode);
  }

  interface CheckChangeView extends NetAccessView {

    /**
     * Receives the loaded user info after the presenter has hidden the progress indicator.
     */
    void getUserInfo(UserInfoBean bean);
  }
}
