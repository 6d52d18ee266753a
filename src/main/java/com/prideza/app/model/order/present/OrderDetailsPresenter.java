/*
 * Serves the order detail screen. It loads one order's details, confirms receipt and cancels the
 * order. Each method shows the loading progress and starts a request through NetLoader. Each
 * callback first checks isDetach, so nothing touches a view that has gone away. The returned
 * Disposable is stored under this class's name in the inherited mRxDisposeManager. The confirm and
 * cancel methods show their success text from onSuccess and report success(1) from onComplete.
 */
package com.prideza.app.model.order.present;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.entity.OrderDescBean;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.model.order.contract.OrderDetailsContract;

import io.reactivex.disposables.Disposable;

/**
 * 订单详情
 */
public class OrderDetailsPresenter extends BasePresenter implements OrderDetailsContract.OrderDetailsPresenter {

    /**
     * Typed reference kept alongside the base view so the detail-only method getOrderDesc can be
     * called.
     */
    private OrderDetailsContract.OrderDetailsView mView;

    public OrderDetailsPresenter(OrderDetailsContract.OrderDetailsView view) {
        super(view);
        this.mView = view;
    }

    @Override
    public void showOrderDesc(int orderId) {
        mView.showLoadingProgress();
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showOrderDesc(orderId), new NetLoaderCallBack<OrderDescBean>() {
            @Override
            public void onError(String e) {
                // Callbacks can arrive after the screen has closed; the isDetach check skips all
                // view calls in that case.
                if (!mView.isDetach()) {
                    mView.showError(e);
                    mView.hideLoadingProgress();
                }
            }

            @Override
            public void onComplete() {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                }
            }

            @Override
            public void onSuccess(OrderDescBean data) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    // A null body hides the progress but leaves the screen unchanged.
                    if (data != null) {
                        mView.getOrderDesc(data);
                    }

                }
            }
        });
        mRxDisposeManager.add(this.getClass().getName(), disposable);
    }

    @Override
    public void showConfirmReceipt(int orderId) {
        mView.showLoadingProgress();
        // The response body is not needed here, so this request goes through
        // showRequestWithoutBody with a String callback.
        Disposable disposable = NetLoader.showRequestWithoutBody(APIClient.getInstance().showConfirmReceipt(orderId), new NetLoaderCallBack<String>() {
            @Override
            public void onError(String e) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.showError(e);
                }
            }

            @Override
            public void onComplete() {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    // Confirm and cancel both report code 1, so the view cannot tell them apart
                    // from the code alone.
                    mView.success(1);
                }
            }

            @Override
            public void onSuccess(String data) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    // showError is used here to display a success message.
                    mView.showError("确认收货成功");
                }
            }
        });
        mRxDisposeManager.add(this.getClass().getName(), disposable);
    }

    @Override
    public void showCancelOrder(int orderId) {
        mView.showLoadingProgress();
        // Cancelling uses the showRemoveOrder endpoint.
        Disposable disposable = NetLoader.showRequestWithoutBody(APIClient.getInstance().showRemoveOrder(orderId), new NetLoaderCallBack<String>() {
            @Override
            public void onError(String e) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.showError(e);
                }
            }

            @Override
            public void onComplete() {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.success(1);
                }
            }

            @Override
            public void onSuccess(String data) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.showError("订单取消成功");
                }
            }
        });
        mRxDisposeManager.add(this.getClass().getName(), disposable);
    }
}
