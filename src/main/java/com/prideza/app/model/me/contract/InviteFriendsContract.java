/*
 * Contract with one request for the user's sharing data, answered by getUserShare with a
 * UserShareBean.
 */
package com.prideza.app.model.me.contract;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;
import com.prideza.app.entity.UserShareBean;

/**
 * 邀请好友
 */
public interface InviteFriendsContract {
    interface InviteFriendsPresenter extends Presenter {
        void showUserShare();
    }

    interface InviteFriendsView extends NetAccessView {
        void getUserShare(UserShareBean bean);
    }
}
