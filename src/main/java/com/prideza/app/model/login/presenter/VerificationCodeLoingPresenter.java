/*
 * Handles login by SMS code for the view in mView: showCode sends a code to the phone, and
 * showCodeLogin exchanges phone, code and type for a LoginBean. A caller requests the code with
 * showCode, then passes it to showCodeLogin. Each request shows progress, clears it in every
 * callback, skips view updates once isDetach is true, and is registered with the inherited dispose
 * manager.
 */
package com.prideza.app.model.login.presenter;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.entity.LoginBean;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.model.login.contact.VerificationCodeLoingContract;

import io.reactivex.disposables.Disposable;

public class VerificationCodeLoingPresenter extends BasePresenter implements VerificationCodeLoingContract.VerificationCodeLoingPresenter {
    private VerificationCodeLoingContract.VerificationCodeLoingView mView;

    public VerificationCodeLoingPresenter(VerificationCodeLoingContract.VerificationCodeLoingView mView){
        super(mView);
        this.mView = mView;
    }
    /**
     * Same SMS endpoint as the password-reset presenter's showCode, but success is reported as
     * success(1) rather than as a message.
     */
    @Override
    public void showCode(String phone) {
        mView.showLoadingProgress();
        Disposable disposable = NetLoader.showRequestWithoutBody(APIClient
                .getInstance().showSendSmsCode(phone), new NetLoaderCallBack<String>() {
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
                    mView.success(1);
                }
            }
        });

        mRxDisposeManager.add(getClass().getName(),disposable);
    }

    @Override
    public void showCodeLogin(String phone, String code, String type) {
        mView.showLoadingProgress();
        // showRequest delivers a typed LoginBean here, while showCode's request yields only a
        // String that is ignored.
        Disposable disposable = NetLoader.showRequest(APIClient
                .getInstance().showCodeLogin(phone, code, type), new NetLoaderCallBack<LoginBean>() {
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
                    // The view decides what to do with the returned LoginBean; it arrives only if
                    // the view is still attached.
                    mView.getCodeLogin(object);
                }
            }
        });

        // Both requests share the class-name key in mRxDisposeManager.
        mRxDisposeManager.add(getClass().getName(),disposable);
    }
}
