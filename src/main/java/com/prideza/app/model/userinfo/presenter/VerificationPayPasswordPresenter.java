/*
 * Sends the pay password the user typed for server-side checking, and reports the outcome to the
 * view. The loading indicator is shown before the request. Each callback hides it unless the view
 * is detached, so a failure ends in showError with the server's message. The subscription is
 * registered with mRxDisposeManager under this class's name.
 */
package com.prideza.app.model.userinfo.presenter;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.model.userinfo.contract.VerificationPayPasswordContract;
import com.prideza.app.util.Des3Util;

import io.reactivex.disposables.Disposable;

/**
 * Checks the current pay password (sent encoded, like the one set in SettingPasswordPresenter);
 * a match is reported as success(1).
 */
public class VerificationPayPasswordPresenter extends BasePresenter implements VerificationPayPasswordContract.VerificationPayPasswordPresenter {

    private VerificationPayPasswordContract.VerificationPayPasswordView mView;

    public VerificationPayPasswordPresenter(VerificationPayPasswordContract.VerificationPayPasswordView view) {
        super(view);
        this.mView = view;
    }

    @Override
    public void showVerifyIdentityPwd(String payPassword) {
        mView.showLoadingProgress();
        // Only the Des3Util-encoded form goes into the request; the plain password is never passed
        // to APIClient.
        Disposable disposable = NetLoader.showRequestWithoutBody(APIClient.getInstance().showVerifyIdentityPwd(Des3Util.encode(payPassword)),
                new NetLoaderCallBack<String>() {
                    @Override
                    public void onError(String e) {
                        if (!mView.isDetach()) {
                            mView.hideLoadingProgress();
                            mView.showError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (!mView.isDetach()) {
                            mView.hideLoadingProgress();
                        }
                    }

                    @Override
                    public void onSuccess(String data) {
                        if (!mView.isDetach()) {
                            mView.hideLoadingProgress();
                            mView.success(1);
                        }
                    }
                });
        mRxDisposeManager.add(getClass().getName(), disposable);
    }
}
