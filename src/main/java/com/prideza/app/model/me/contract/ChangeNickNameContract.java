/*
 * Pairs a presenter that submits a new user name with a view that needs only the shared
 * network-access callbacks.
 */
package com.prideza.app.model.me.contract;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;

public interface ChangeNickNameContract {
  interface ChangeNickNamePresenter extends Presenter {
    /**
     * 修改用户名
     * @param userName
     */
    void showUpdateUserName(String userName);
  }

  interface ChangeNickNameView extends NetAccessView {

  }
}
