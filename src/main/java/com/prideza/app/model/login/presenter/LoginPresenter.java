/*
 * Performs password login for the view in mView: showLogin displays progress, sends phone,
 * password and type through APIClient, and hands the decoded LoginBean to getLogin. Failures show
 * the error message, and no callback touches the view once isDetach reports true.
 */
package com.prideza.app.model.login.presenter;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.entity.LoginBean;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.model.login.contact.LoginContract;

import io.reactivex.disposables.Disposable;

public class LoginPresenter extends BasePresenter implements LoginContract.LoginPresenter {
    private LoginContract.LoginView mView;

    public LoginPresenter(LoginContract.LoginView mView){
        super(mView);
        this.mView=mView;
    }

    @Override
    public void showLogin(String phone, String password, String type) {
        mView.showLoadingProgress();
        // showRequest, unlike the without-body variant used by the other requests, delivers a
        // typed LoginBean to onSuccess rather than a String.
        Disposable disposable = NetLoader.showRequest(APIClient
                .getInstance().showLogin(phone, password, type), new NetLoaderCallBack<LoginBean>() {
            @Override
            public void onError(String message) {
                if (!mView.isDetach()){
                    mView.hideLoadingProgress();
                    mView.showError(message);
                }
            }

            @Override
            public void onComplete() {
                if (!mView.isDetach()){
                    mView.hideLoadingProgress();

                }
            }

            @Override
            public void onSuccess(LoginBean object) {
                if (!mView.isDetach()){
                    mView.hideLoadingProgress();
                    mView.getLogin(object);
                }
            }
        });

        // Registering under the class name groups this request with any others the presenter
        // starts in mRxDisposeManager.
        mRxDisposeManager.add(getClass().getName(),disposable);
    }
}
