/*
 * Pairs a presenter that submits a new pay password with a view that adds no callbacks beyond
 * NetAccessView.
 */
package com.prideza.app.model.userinfo.contract;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;

public interface SettingPasswordContract {
    interface SettingPasswordPresenter extends Presenter {
        void showSetPayPassword(String newPassword);
    }
    interface SettingPasswordView extends NetAccessView {

    }
}
