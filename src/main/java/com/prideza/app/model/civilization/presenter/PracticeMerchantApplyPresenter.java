/*
 * Runs the two network steps of a practice-merchant application. The first sends an SMS
 * verification code to a phone number; the second submits the application details together with a
 * code. Each shows a loading indicator and hides it in whichever callback runs. Both report
 * success through the same view method with a different code: 1 when the SMS code is sent, 2 when
 * the application is submitted. Callbacks do nothing once the view is detached.
 */
package com.prideza.app.model.civilization.presenter;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.model.civilization.contract.PracticeMerchantApplyContract;

import io.reactivex.disposables.Disposable;

/**
 * 功能：实践文化商家入驻
 */
public class PracticeMerchantApplyPresenter extends BasePresenter implements PracticeMerchantApplyContract.PracticeMerchantApplyPresenter {

    private PracticeMerchantApplyContract.PracticeMerchantApplyView mView;

    public PracticeMerchantApplyPresenter(PracticeMerchantApplyContract.PracticeMerchantApplyView mView) {
        super(mView);
        this.mView = mView;
    }

    @Override
    public void showCode(String phone) {
        // The view gets success(1) only from onSuccess; a failed send reaches it through showError
        // instead.
        mView.showLoadingProgress();

        // Both requests here go through showRequestWithoutBody and are typed to String, and the
        // returned data string is never read.
        Disposable disposable = NetLoader.showRequestWithoutBody(APIClient.getInstance().showSendSmsCode(phone), new NetLoaderCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.success(1);
                }
            }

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
        });

        mRxDisposeManager.add(getClass().getName(), disposable);
    }

    @Override
    public void showPracticeMerchantApply(String name, String contact, String phone, String code, String address) {
        mView.showLoadingProgress();

        // The arguments go to the API in this order: name, contact, phone, code, address.
        Disposable disposable = NetLoader.showRequestWithoutBody(APIClient.getInstance().showPracticeMerchantApply(name, contact, phone, code, address), new NetLoaderCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    // Code 2 marks a submitted application, distinct from the 1 that showCode
                    // reports.
                    mView.success(2);
                }
            }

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
        });

        // Both requests share the class-name key in mRxDisposeManager.
        mRxDisposeManager.add(getClass().getName(), disposable);
    }
}
