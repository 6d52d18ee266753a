/*
 * Runs the two registration steps for the view in mView: showCode requests a registration code for
 * a phone, and showRegister submits phone, password, code and ivtCode. Both show progress first,
 * hide it in every callback, and report errors as text. Success is signalled through success with
 * a step number, 1 for the code and 2 for the account, so one view callback can tell the steps
 * apart.
 */
package com.prideza.app.model.login.presenter;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.model.login.contact.RegisterContract;

import io.reactivex.disposables.Disposable;

public class RegisterPresenter extends BasePresenter implements RegisterContract.RegisterPresenter {
    private RegisterContract.RegisterView mView;

    public RegisterPresenter(RegisterContract.RegisterView mView){
        super(mView);
        this.mView=mView;
    }
    /**
     * Uses the registration-specific code endpoint, not the general SMS endpoint used by the login
     * and password-reset presenters; the String result is not read.
     */
    @Override
    public void showCode(String phone) {
        mView.showLoadingProgress();
        Disposable disposable = NetLoader.showRequestWithoutBody(APIClient
                .getInstance().showUserRegisterSendCode(phone), new NetLoaderCallBack<String>() {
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
            public void onSuccess(String object) {
                if (!mView.isDetach()){
                    mView.hideLoadingProgress();
                    // Step 1: the code was sent, and the view receives 1 through the same success
                    // callback that showRegister uses.
                    mView.success(1);
                }
            }
        });

        mRxDisposeManager.add(getClass().getName(),disposable);
    }

    @Override
    public void showRegister(String phone, String password, String code, String ivtCode) {
        mView.showLoadingProgress();
        // No argument is checked here before the client call, so whatever the view passes, ivtCode
        // included, goes to showUserRegister as given.
        Disposable disposable = NetLoader.showRequestWithoutBody(APIClient
                .getInstance().showUserRegister(phone, password,code,ivtCode), new NetLoaderCallBack<String>() {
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
            public void onSuccess(String object) {
                if (!mView.isDetach()){
                    mView.hideLoadingProgress();
                    // Step 2: registration succeeded, and the value 2 distinguishes this from the
                    // code result above.
                    mView.success(2);
                }
            }
        });

        // Both methods register under the same class-name key, so their subscriptions are grouped
        // together.
        mRxDisposeManager.add(getClass().getName(),disposable);
    }
}
