/*
 * Sends the log-out request with a state value and reports the result to the view. The call goes
 * through showRequestWithoutBody, so the success callback receives a String rather than a parsed
 * bean, and its content is not used. The loading indicator is shown first and hidden by whichever
 * callback runs, each of which checks that the view is still attached.
 */
package com.prideza.app.model.me.presenter;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.model.me.contract.SettingsContract;

import io.reactivex.disposables.Disposable;

public class SettingsPresenter extends BasePresenter implements SettingsContract.SettingsPresenter {
    private SettingsContract.SettingsView mView;

    public SettingsPresenter(SettingsContract.SettingsView view) {
        super(view);
        mView = view;
    }

    @Override
    public void showLoginOut(int state) {
        mView.showLoadingProgress();
        Disposable disposable = NetLoader.showRequestWithoutBody(APIClient.getInstance().showUserQuit(state), new NetLoaderCallBack<String>() {
            @Override
            public void onError(String errorMsg) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.showError(errorMsg);
                }
            }

            @Override
            public void onComplete() {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                }
            }

            @Override
            public void onSuccess(String result) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    // success(1) tells the view that the log-out request succeeded.
                    mView.success(1);
                }
            }
        });
        mRxDisposeManager.add(getClass().getName(), disposable);
    }


}
