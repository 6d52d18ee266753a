/*
 * Pairs a presenter that submits a new user name with a view that adds no callbacks beyond
 * NetAccessView.
 */
package com.prideza.app.model.userinfo.contract;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;

public interface ChangeNickNameContract {
    interface ChangeNickNamePresenter extends Presenter {
        void showUpdateUserName(String UserName);
    }

    interface ChangeNickNameView extends NetAccessView {
    }
}
