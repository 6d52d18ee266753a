/*
 * Submits an Alipay account and name through NetLoader and reports the outcome to the view. The
 * loading indicator is shown before the request, and the callbacks hide it and then either show
 * the error message or call success(1). They skip the view once it is detached, and the Disposable
 * is registered with mRxDisposeManager under this class's name.
 */
package com.prideza.app.model.userinfo.presenter;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBackForCode;
import com.prideza.app.model.userinfo.contract.AddZFBContract;

import io.reactivex.disposables.Disposable;

public class AddZFBPresenter extends BasePresenter implements AddZFBContract.AddZFBPresenter {
    private AddZFBContract.AddZFBView mView;

    public AddZFBPresenter(AddZFBContract.AddZFBView mView) {
        super(mView);
        this.mView = mView;
    }
    @Override
    public void showAddAlipay(String AlipayAccount, String AlipayName) {
        mView.showLoadingProgress();
        // The response string passed to onSuccess is not inspected; reaching onSuccess alone
        // counts as success.
        Disposable disposable = NetLoader.showRequestWithoutBodyForCode(APIClient.getInstance().showAddAlipay(AlipayAccount, AlipayName), new NetLoaderCallBackForCode<String>() {
            @Override
            public void onError(int code, String errorMsg) {
                // The error code is dropped, and only the message is shown.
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

            @Override
            public void onSuccess(String result) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.success(1);
                }
            }
        });
        mRxDisposeManager.add(getClass().getName(), disposable);
    }
}
