/*
 * Backs the steps around changing the bound phone: loading user info, verifying the old phone with
 * an SMS code, verifying identity by ID card and real name, and sending an SMS code to a given
 * number. Each method shows the loading indicator, starts a request through the APIClient
 * singleton and NetLoader, and touches the view only while isDetach is false. Both verification
 * calls end in success(1), so the code alone does not say which one finished. User info goes to
 * getUserInfo instead, and the SMS send only shows a message.
 */
package com.prideza.app.model.userinfo.presenter;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.entity.UserInfoBean;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.model.userinfo.contract.CheckChangeContract;

import io.reactivex.disposables.Disposable;

public class CheckChangePresenter extends BasePresenter implements CheckChangeContract.CheckChangePresenter {

    /**
     * Typed view used for getUserInfo and success, which the base class type does not offer.
     */
    private CheckChangeContract.CheckChangeView mView;

    public CheckChangePresenter(CheckChangeContract.CheckChangeView view) {
        super(view);
        this.mView = view;
    }

    @Override
    public void showUserInfo(int type) {
        mView.showLoadingProgress();
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showUserInfo(type),
                new NetLoaderCallBack<UserInfoBean>() {
                    @Override
                    public void onError(String e) {
                        if(!mView.isDetach()){
                            mView.hideLoadingProgress();
                            mView.showError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if(!mView.isDetach()){
                            mView.hideLoadingProgress();
                        }
                    }

                    @Override
                    public void onSuccess(UserInfoBean data) {
                        if(!mView.isDetach()){
                            mView.hideLoadingProgress();
                            mView.getUserInfo(data);
                        }
                    }
                });
        mRxDisposeManager.add(getClass().getName(), disposable);
    }

    @Override
    public void showVerifyOldPhone(String phone, String code) {
        mView.showLoadingProgress();
        Disposable disposable = NetLoader.showRequestWithoutBody(APIClient.getInstance().showVerifyOldPhone(phone, code),
                new NetLoaderCallBack<String>() {
                    @Override
                    public void onError(String e) {
                        if(!mView.isDetach()){
                            mView.hideLoadingProgress();
                            mView.showError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if(!mView.isDetach()){
                            mView.hideLoadingProgress();
                        }
                    }

                    @Override
                    public void onSuccess(String bean) {
                        if(!mView.isDetach()){
                            mView.hideLoadingProgress();
                            // This is the same success(1) the identity check sends, so a view
                            // using both must track which request it started.
                            mView.success(1);
                        }
                    }
                });
        mRxDisposeManager.add(getClass().getName(), disposable);
    }

    @Override
    public void showVerifyIdentitySms(String idCard, String realName) {
        mView.showLoadingProgress();
        Disposable disposable = NetLoader.showRequestWithoutBody(APIClient.getInstance().showVerifyIdentitySms(idCard, realName),
                new NetLoaderCallBack<String>() {
                    @Override
                    public void onError(String e) {
                        if(!mView.isDetach()){
                            mView.hideLoadingProgress();
                            mView.showError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if(!mView.isDetach()){
                            mView.hideLoadingProgress();
                        }
                    }

                    @Override
                    public void onSuccess(String bean) {
                        if(!mView.isDetach()){
                            mView.hideLoadingProgress();
                            mView.success(1);
                        }
                    }
                });
        mRxDisposeManager.add(getClass().getName(), disposable);
    }

    /**
     * Sends an SMS code to the phone the caller passes, unlike the bind presenter, which reads a
     * stored phone.
     */
    public void showCode(String phone) {
        mView.showLoadingProgress();
        Disposable disposable = NetLoader.showRequestWithoutBody(APIClient.getInstance().showSendSmsCode(phone),
                new NetLoaderCallBack<String>() {
                    @Override
                    public void onError(String e) {
                        if(!mView.isDetach()){
                            mView.hideLoadingProgress();
                            mView.showError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if(!mView.isDetach()){
                            mView.hideLoadingProgress();
                        }
                    }

                    @Override
                    public void onSuccess(String data) {
                        if(!mView.isDetach()){
                            mView.hideLoadingProgress();
                            // Only a message is shown here; no success code reaches the view.
                            mView.showSuccess("短信发送成功");
                        }
                    }
                });
        // Registered under the class name like the other three requests, so all of them share one
        // key.
        mRxDisposeManager.add(getClass().getName(), disposable);
    }

}
