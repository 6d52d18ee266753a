/*
 * Contract with one request that takes the user id; the view adds nothing to NetAccessView.
 */
package com.prideza.app.model.me.contract;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;

/**
 * 设置：退出登录，结果经 success(1) 返回
 */
public interface SettingsContract {
    interface SettingsPresenter extends Presenter {
        void showLoginOut(int userId);
    }

    interface SettingsView extends NetAccessView {
    }
}
