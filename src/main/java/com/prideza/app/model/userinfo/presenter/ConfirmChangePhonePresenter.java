/*
 * Completes a phone change by submitting the new number with its SMS code, and can also send that
 * SMS code. Both methods show the loading indicator, start a request through the APIClient
 * singleton with NetLoader, and touch the view only while it is attached. Errors show their text
 * and clear the indicator. A finished update calls success(1), while a sent code only shows a
 * success message, so success(1) always means the update itself went through.
 */
package com.prideza.app.model.userinfo.presenter;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.model.userinfo.contract.ConfirmChangePhoneContract;

import io.reactivex.disposables.Disposable;

public class ConfirmChangePhonePresenter extends BasePresenter implements ConfirmChangePhoneContract.ConfirmChangePhonePresenter {

    private ConfirmChangePhoneContract.ConfirmChangePhoneView mView;

    public ConfirmChangePhonePresenter(ConfirmChangePhoneContract.ConfirmChangePhoneView view) {
        super(view);
        this.mView = view;
    }

    @Override
    public void showUpdatePhone(String phone, String code) {
        // phone and code go to the update call unchanged; the response body is not read.
        mView.showLoadingProgress();
        Disposable disposable = NetLoader.showRequestWithoutBody(APIClient.getInstance().showUpdatePhone(phone, code),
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

    @Override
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
                            mView.showSuccess("短信发送成功");
                        }
                    }
                });
        // Shares the class-name key with the update request in the inherited dispose manager.
        mRxDisposeManager.add(getClass().getName(), disposable);
    }

}
