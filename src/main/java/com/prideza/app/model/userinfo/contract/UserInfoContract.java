/*
 * Pairs a presenter that updates the avatar URL, loads user info by status and loads ID-card info
 * with a view that receives both results; the card-info callback also takes a status int.
 */
package com.prideza.app.model.userinfo.contract;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;
import com.prideza.app.entity.UserCardInfoBean;
import com.prideza.app.entity.UserInfoBean;

public interface UserInfoContract {
    interface UserInfoPresenter extends Presenter {
        void showUpdateAvatar(String avatarUrl);

        void showUserInfo(int status);

        void showUserCardInfo();
    }

    interface UserInfoView extends NetAccessView {

        void getUserInfo(UserInfoBean userInfoBean);

        void getUserCardInfo(UserCardInfoBean userCardInfoBean,int status);
    }
}
