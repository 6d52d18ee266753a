package com.prideza.app.model.main.contract;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;
import com.prideza.app.entity.UnreadNumBean;

/**
 * The unread order and system notice counts reach the view through getUnreadNum.
 */
public interface MainContract {

    interface MainView extends NetAccessView {

        void getUnreadNum(UnreadNumBean unreadNumBean);
    }

    interface MainPresenter extends Presenter {

        void showUnreadNum();
    }
}
