/*
 * Confirms one order by its coupon code number through a single network call and reports the
 * outcome to the view as a numeric code. A successful response sends success(1). An error shows
 * the message and then sends success(2), so the view learns of both outcomes through the same
 * method. Callbacks skip the view once isDetach reports it gone, and the subscription is stored in
 * mRxDisposeManager under the class name.
 */
package com.prideza.app.model.business_services.presenter;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBackForCode;
import com.prideza.app.model.business_services.contract.WriteOffAOrderDetailsContract;

import io.reactivex.disposables.Disposable;

/**
 * @describe 核销-订单详情
 */

public class WriteOffAOrderDetailsPresenter extends BasePresenter implements WriteOffAOrderDetailsContract.WriteOffAOrderDetailsPresenter {
    private WriteOffAOrderDetailsContract.WriteOffAOrderDetailsView mView;

    public WriteOffAOrderDetailsPresenter(WriteOffAOrderDetailsContract.WriteOffAOrderDetailsView view) {
        super(view);
        this.mView = view;
    }

    @Override
    public void showConfirmOneByCouponCode(int orderNo) {
        mView.showLoadingProgress();
        // Uses the for-code loader; the numeric error code it supplies is ignored and only the
        // message is displayed.
        Disposable disposable = NetLoader.showRequestWithoutBodyForCode(APIClient.getInstance().showConfirmOneByCouponCode(orderNo)
                , new NetLoaderCallBackForCode<String>() {
                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        if (!mView.isDetach()) {
                            mView.hideLoadingProgress();
                            mView.showError(errorMsg);
                            // Code 2 after showError lets the view react to a failure through
                            // success as well as through the message.
                            mView.success(2);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (!mView.isDetach()) {
                            mView.hideLoadingProgress();
                        }
                    }

                    @Override
                    public void onSuccess(String successMsg) {
                        if (!mView.isDetach()) {
                            mView.hideLoadingProgress();
                            mView.success(1);
                        }
                    }
                });
        mRxDisposeManager.add(getClass().getName(), disposable);
    }
}
