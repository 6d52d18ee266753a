/*
 * Defines loading a user's profile and updating their avatar, with the profile delivered through
 * getUserInfo.
 */
package com.prideza.app.model.me.contract;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;
import com.prideza.app.entity.UserInfoBean;

public interface UserInfoContract {
  interface UserInfoPresenter extends Presenter {

    /**
     * 获取用户信息
     * @param userId
     */
    void showUserInfo(int userId);

    /**
     * 更新头像
     * @param communityAvatar 头像
     */
    void showUpdateAvatar(String communityAvatar);
  }

  interface UserInfoView extends NetAccessView {

    /**
     * Called once a profile has loaded and the progress indicator has been hidden.
     */
    void getUserInfo(UserInfoBean bean);
  }
}
