/*
 * Wraps three profile-related API calls for a user-info view, each sent through NetLoader and
 * answered through view callbacks. Every callback first checks isDetach, so a view that has gone
 * away is never touched. Only showUserCardInfo shows the loading indicator itself, while all three
 * hide it on success, on error and again on completion. Each subscription is registered with
 * mRxDisposeManager under this class's name.
 */
package com.prideza.app.model.userinfo.presenter;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.entity.UserCardInfoBean;
import com.prideza.app.entity.UserInfoBean;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.http.rxjava.NetLoaderCallRequestForCode;
import com.prideza.app.model.userinfo.contract.UserInfoContract;

import io.reactivex.disposables.Disposable;

/**
 * Loads the profile, updates the avatar (success(2)) and loads the identity card info, whose
 * status the view gets with it: 0 for an approved attestation, -56 (the server's code) for a
 * rejected one.
 */
public class UserInfoPresenter extends BasePresenter implements UserInfoContract.UserInfoPresenter {

    private UserInfoContract.UserInfoView mView;

    public UserInfoPresenter(UserInfoContract.UserInfoView view) {
        super(view);
        this.mView = view;
    }

    @Override
    public void showUserInfo(int userId) {
        // The caller is expected to have shown any loading indicator. This method only hides it,
        // and the bean goes to getUserInfo unchanged.
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showUserInfo(userId), new NetLoaderCallBack<UserInfoBean>() {
            @Override
            public void onError(String error) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.showError(error);
                }
            }

            @Override
            public void onComplete() {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                }
            }

            @Override
            public void onSuccess(UserInfoBean bean) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.getUserInfo(bean);
                }
            }
        });
        // Every request from this presenter is filed under the same key, the class name.
        mRxDisposeManager.add(getClass().getName(), disposable);
    }

    @Override
    public void showUpdateAvatar(String avatarUrl) {
        // The server's body is not needed here: the String passed to onSuccess is ignored, and
        // only success(2) is reported.
        Disposable disposable = NetLoader.showRequestWithoutBody(APIClient.getInstance().showUpdateAvatar(avatarUrl), new NetLoaderCallBack<String>() {
            @Override
            public void onError(String message) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.showError(message);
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
                    mView.success(2);
                }
            }
        });
        mRxDisposeManager.add(getClass().getName(), disposable);
    }

    @Override
    public void showUserCardInfo() {
        mView.showLoadingProgress();
        // The request-for-code variant passes the server's error code to onError, which lets the
        // rejected-attestation case be told apart from other errors.
        Disposable disposable = NetLoader.showRequestForCode(APIClient.getInstance().showUserCardInfo(), new NetLoaderCallRequestForCode<UserCardInfoBean>() {
            @Override
            public void onSuccess(UserCardInfoBean bean, String msg) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.getUserCardInfo(bean, 0);
                }
            }

            @Override
            public void onError(String msg, int code) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    // -56: the attestation was rejected; the view opens the failure page.
                    if (code == -56) {
                        mView.getUserCardInfo(null, code);
                    } else {
                        // Any code other than -56 is shown only as an error message, and
                        // getUserCardInfo is not called.
                        mView.showError(msg);
                    }
                }
            }

            @Override
            public void onComplete() {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                }
            }
        });
        mRxDisposeManager.add(getClass().getName(), disposable);
    }
}
