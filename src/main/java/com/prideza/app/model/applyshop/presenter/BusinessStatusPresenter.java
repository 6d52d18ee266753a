/*
 * Fetches a merchant's business info and hands it to a status view. showBusinessInfo shows a
 * loading indicator and requests the BusinessInfoBean through NetLoader. On success it passes the
 * bean to getBusinessInfo, and on error it shows the message. Both paths skip all view calls once
 * the view has detached. The subscription is registered with mRxDisposeManager under the class
 * name.
 */
package com.prideza.app.model.applyshop.presenter;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.entity.BusinessInfoBean;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.model.applyshop.contract.BusinessStatusContract;

import io.reactivex.disposables.Disposable;

public class BusinessStatusPresenter extends BasePresenter implements BusinessStatusContract.BusinessStatusPresenter {

    /**
     * Kept with its specific type so onSuccess can call getBusinessInfo.
     */
    private BusinessStatusContract.BusinessStatusView mView;

    public BusinessStatusPresenter(BusinessStatusContract.BusinessStatusView mView) {
        super(mView);
        this.mView = mView;
    }

    @Override
    public void showBusinessInfo() {
        mView.showLoadingProgress();
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showBusinessInfo(), new NetLoaderCallBack<BusinessInfoBean>() {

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
                    // onComplete can follow onSuccess, which hides the indicator twice.
                    mView.hideLoadingProgress();
                }
            }

            @Override
            public void onSuccess(BusinessInfoBean bean) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.getBusinessInfo(bean);
                }
            }
        });
        mRxDisposeManager.add(this.getClass().getName(), disposable);
    }
}
