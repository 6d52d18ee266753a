/*
 * Pairs a presenter that loads user info for a given type with a view that receives it through
 * getUserInfo.
 */
package com.prideza.app.model.userinfo.contract;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;
import com.prideza.app.entity.UserInfoBean;

public interface HomePayPasswordContract {
    interface HomePayPasswordPresenter extends Presenter {
        void showUserInfo(int type);
    }

    interface HomePayPasswordView extends NetAccessView {
        void getUserInfo(UserInfoBean bean);
    }
}
