package com.prideza.app.model.main.presenter;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.entity.UnreadNumBean;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.model.main.contract.MainContract;
import com.prideza.app.util.SPUtils;

import io.reactivex.disposables.Disposable;

/**
 * Loads the unread notice counts for the message badge.
 */
public class MainPresenter extends BasePresenter implements MainContract.MainPresenter {

    private MainContract.MainView mView;

    public MainPresenter(MainContract.MainView view) {
        super(view);
        this.mView = view;
    }

    @Override
    public void showUnreadNum() {
        // The counts belong to a signed-in user; a guest would get the expired-login answer,
        // which sends them to the login screen.
        if (!SPUtils.getInstance().getBoolean("login_Flag")) {
            return;
        }
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showUnreadNum(), new NetLoaderCallBack<UnreadNumBean>() {
            @Override
            public void onError(String msg) {
                // The badge keeps its last value; no message is shown for a background refresh.
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onSuccess(UnreadNumBean data) {
                if (!mView.isDetach() && data != null) {
                    mView.getUnreadNum(data);
                }
            }
        });
        mRxDisposeManager.add(getClass().getName(), disposable);
    }
}
