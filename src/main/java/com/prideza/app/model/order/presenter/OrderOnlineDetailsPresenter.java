/*
 * Drives the online order detail screen with four server requests: fetch the order description,
 * confirm receipt, cancel the order, and fetch the detail of one order line. Each method first
 * shows the loading progress, then runs an APIClient call through NetLoader with a callback. It
 * then adds the returned Disposable to mRxDisposeManager under the class name. Callbacks hide the
 * progress and pass data or a message to the view only while isDetach is false. The presenter
 * keeps no state of its own besides the view reference.
 */
package com.prideza.app.model.order.presenter;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.entity.OrderDescBean;
import com.prideza.app.entity.OrderDetailByIdBean;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.model.order.contract.OrderOnlineDetailsContract;

import io.reactivex.disposables.Disposable;

/**
 * @ClassName: OrderOnlineDetailsPresenter
 * @Description: 在线订单详情
 */
public class OrderOnlineDetailsPresenter extends BasePresenter implements OrderOnlineDetailsContract.OrderOnlineDetailsPresenter{

    /**
     * Set once in the constructor and read by every callback; each use is guarded by isDetach.
     */
    private OrderOnlineDetailsContract.OrderOnlineDetailsView mView;

    public OrderOnlineDetailsPresenter(OrderOnlineDetailsContract.OrderOnlineDetailsView view) {
        super(view);
        this.mView = view;
    }

    @Override
    public void showOrderDesc(int orderId) {
        mView.showLoadingProgress();
        // showRequest is used for the two calls that return a typed bean. showRequestWithoutBody
        // is used for confirm and cancel, whose callbacks are typed with String.
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showOrderDesc(orderId), new NetLoaderCallBack<OrderDescBean>() {
            @Override
            public void onError(String msg) {
                if(!mView.isDetach()){
                    // Here the error is shown before the progress is hidden, the reverse of the
                    // other three methods; the view gets the same two calls either way.
                    mView.showError(msg);
                    mView.hideLoadingProgress();
                }
            }

            @Override
            public void onComplete() {
                if(!mView.isDetach()){
                    mView.hideLoadingProgress();
                }
            }

            @Override
            public void onSuccess(OrderDescBean bean) {
                if(!mView.isDetach()){
                    mView.hideLoadingProgress();
                    // A null description is dropped after the progress is hidden, so getOrderDesc
                    // is only ever called with a real bean and the screen keeps whatever it showed
                    // before.
                    if(bean != null){
                        mView.getOrderDesc(bean);
                    }
                }
            }
        });
        mRxDisposeManager.add(this.getClass().getName(),disposable);
    }

    @Override
    public void showConfirmReceipt(int id) {
        mView.showLoadingProgress();
        // Confirm receipt and cancel pass the same id straight to APIClient without checking it;
        // any invalid id surfaces through onError.
        Disposable disposable = NetLoader.showRequestWithoutBody(APIClient.getInstance().showConfirmReceipt(id), new NetLoaderCallBack<String>() {

            @Override
            public void onError(String msg) {
                if(!mView.isDetach()){
                    mView.hideLoadingProgress();
                    mView.showError(msg);
                }
            }

            @Override
            public void onComplete() {
                if(!mView.isDetach()){
                    mView.hideLoadingProgress();
                    // Both confirm receipt and cancel report code 1 here, so this view cannot tell
                    // them apart by the code alone.
                    mView.success(1);
                }
            }

            @Override
            public void onSuccess(String bean) {
                if(!mView.isDetach()){
                    mView.hideLoadingProgress();
                    // The fixed confirmation text is passed through showError, the same view
                    // method used for failures.
                    mView.showError("确认收货成功");
                }
            }
        });
        mRxDisposeManager.add(this.getClass().getName(),disposable);
    }

    @Override
    public void showCancelOrder(int id) {
        mView.showLoadingProgress();
        // Cancelling uses the showRemoveOrder endpoint, the same call OrderOnlinePresenter makes
        // for its cancel action.
        Disposable disposable = NetLoader.showRequestWithoutBody(APIClient.getInstance().showRemoveOrder(id), new NetLoaderCallBack<String>() {

            @Override
            public void onError(String msg) {
                if(!mView.isDetach()){
                    mView.hideLoadingProgress();
                    mView.showError(msg);
                }
            }

            @Override
            public void onComplete() {
                if(!mView.isDetach()){
                    mView.hideLoadingProgress();
                    mView.success(1);
                }
            }

            @Override
            public void onSuccess(String bean) {
                if(!mView.isDetach()){
                    mView.hideLoadingProgress();
                    mView.showError("订单取消成功");
                }
            }
        });
        mRxDisposeManager.add(this.getClass().getName(),disposable);
    }

    /**
     * item is not sent to the server. It is captured by the callback and handed back with the
     * fetched bean, so the view knows which list entry the detail belongs to.
     */
    @Override
    public void showOrderDetailById(int id, OrderDescBean.OrderDescListBean item) {
        mView.showLoadingProgress();
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showOrderDetailById(id), new NetLoaderCallBack<OrderDetailByIdBean>() {

            @Override
            public void onError(String msg) {
                if(!mView.isDetach()){
                    mView.hideLoadingProgress();
                    mView.showError(msg);
                }
            }

            @Override
            public void onComplete() {
                if(!mView.isDetach()){
                    mView.hideLoadingProgress();
                }
            }

            @Override
            public void onSuccess(OrderDetailByIdBean bean) {
                if(!mView.isDetach()){
                    mView.hideLoadingProgress();
                    // getOrderDetailById receives the bean and the captured item together, only on
                    // success and only while the view is attached.
                    mView.getOrderDetailById(bean,item);
                }
            }
        });
        mRxDisposeManager.add(this.getClass().getName(),disposable);
    }
}
