/*
 * Carries out the merchant-application presenter calls over NetLoader: one asks for an SMS code
 * and one saves the application. Each call shows the loading indicator. Its callbacks then hide
 * the indicator and report back through the view, but only while the view is still attached. A
 * successful SMS request reports status 1 and a successful save reports status 2; failures go to
 * showError with the error code. Each Disposable is registered with the base class's
 * mRxDisposeManager under this class's name.
 */
package com.prideza.app.model.applyshop.presenter;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.model.applyshop.contract.BusinessSettlementContract;

import io.reactivex.disposables.Disposable;

public class BusinessSettlementPresenter extends BasePresenter implements BusinessSettlementContract.BusinessSettlementPresenter {
    /**
     * Kept with its contract type so that success and showError can be called, beyond what the
     * base class holds.
     */
    private BusinessSettlementContract.BusinessSettlementView mView;

    public BusinessSettlementPresenter(BusinessSettlementContract.BusinessSettlementView view) {
        super(view);
        this.mView = view;
    }

    @Override
    public void showCode(String telephone) {
        //显示加载框
        mView.showLoadingProgress();
        Disposable disposable = NetLoader.showRequestWithoutBody(APIClient.getInstance().showSendSmsCode(telephone)
                , new NetLoaderCallBack<String>() {
                    @Override
                    public void onSuccess(String serviceReviceHome) {
                        // The isDetach check stops a late response from touching a screen that has
                        // already gone.
                        if (!mView.isDetach()) {
                            //隐藏加载框
                            mView.hideLoadingProgress();
                            // Status 1 tells the activity that the SMS code was sent.
                            mView.success(1);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (!mView.isDetach()) {
                            //隐藏加载框
                            mView.hideLoadingProgress();
                        }
                    }

                    @Override
                    public void onError(String code) {
                        if (!mView.isDetach()) {
                            //隐藏加载框
                            mView.hideLoadingProgress();
                            mView.showError(code);
                        }
                    }
                });
        // 添加订阅
        mRxDisposeManager.add(getClass().getName(), disposable);
    }

    @Override
    public void showSaveBusinessApplyment(String storeName, String businessLicensePic, String userPwd, String userPhone, String userCode) {
        //显示加载框
        mView.showLoadingProgress();
        // The order here differs from this method's signature: phone, code, encoded password and
        // store name come first, then seven empty strings, and the license picture path comes
        // last.
        Disposable disposable = NetLoader.showRequestWithoutBody(APIClient.getInstance().showSaveBusinessApplyment(userPhone, userCode, userPwd, storeName,
                "", "", "", "", "", "", "", businessLicensePic)
                , new NetLoaderCallBack<String>() {
                    @Override
                    public void onSuccess(String serviceReviceHome) {
                        if (!mView.isDetach()) {
                            //隐藏加载框
                            mView.hideLoadingProgress();
                            // Status 2 tells the activity that the application was saved.
                            mView.success(2);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (!mView.isDetach()) {
                            //隐藏加载框
                            mView.hideLoadingProgress();
                        }
                    }

                    @Override
                    public void onError(String code) {
                        if (!mView.isDetach()) {
                            //隐藏加载框
                            mView.hideLoadingProgress();
                            mView.showError(code);
                        }
                    }
                });
        // 添加订阅
        mRxDisposeManager.add(getClass().getName(), disposable);
    }
}
