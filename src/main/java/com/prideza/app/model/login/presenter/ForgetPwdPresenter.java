/*
 * Drives the password-reset screen: each method shows a progress indicator, starts a request
 * through APIClient and NetLoader, and routes the outcome back to the view held in mView. One
 * request changes the password and reports success(1); the other sends an SMS code and shows a
 * text message instead. Every callback first checks isDetach so a detached view is not touched,
 * and each subscription is registered with the inherited dispose manager.
 */
package com.prideza.app.model.login.presenter;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.model.login.contact.ForgetPwdContract;

import io.reactivex.disposables.Disposable;

public class ForgetPwdPresenter extends BasePresenter implements ForgetPwdContract.ForgetPwdPresenter {
    private ForgetPwdContract.ForgetPwdView mView;

    public ForgetPwdPresenter(ForgetPwdContract.ForgetPwdView view){
        super(view);
        this.mView = view;
    }

    @Override
    public void showChangePwd(String phone, String password, String code) {
        mView.showLoadingProgress();
        // The arguments go to showForgetPassword as phone, code, password, which differs from this
        // method's own parameter order.
        Disposable disposable = NetLoader.showRequestWithoutBody(APIClient
                .getInstance().showForgetPassword(phone,code,password), new NetLoaderCallBack<String>() {
            @Override
            public void onError(String message) {
                if (!mView.isDetach()){
                    mView.hideLoadingProgress();
                    mView.showError(message);
                }
            }

            // onComplete also hides the progress, so the indicator is cleared whichever of these
            // callbacks NetLoader invokes.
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

        // Stores the subscription under this class's name, so all requests from this presenter
        // share one key in mRxDisposeManager.
        mRxDisposeManager.add(getClass().getName(),disposable);
    }

    /**
     * Not declared in ForgetPwdContract, so callers need this concrete type; it uses the same SMS
     * endpoint as the code-login presenter.
     */
    public void showCode(String phone){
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
                    // Unlike the password change above, this path reports a user-facing message
                    // rather than a numeric success code.
                    mView.showSuccess("短信发送成功");
                }
            }
        });

        mRxDisposeManager.add(getClass().getName(),disposable);
    }

}
