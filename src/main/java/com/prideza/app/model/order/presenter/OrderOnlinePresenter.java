/*
 * Drives a paged online order list and three actions on single orders: confirm receipt, delete and
 * cancel. The list keeps page and mRefreshLayout between calls. A refresh restarts at page 1 and a
 * load more asks for the next page. If the request fails, the page counter is moved back so the
 * same page can be requested again. Every request is run through NetLoader and its Disposable is
 * added to mRxDisposeManager under the class name. Each outcome reaches the view only while it is
 * attached, and the action results are told apart by the code passed to success.
 */
package com.prideza.app.model.order.presenter;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.entity.MyOrderBean;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.model.order.contract.OrderOnlineContract;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.Disposable;

/**
 * @ClassName: OrderOnlinePresenter
 * @Description: 在线订单
 */
public class OrderOnlinePresenter extends BasePresenter implements OrderOnlineContract.OrderOnlinePresenter {

    private OrderOnlineContract.OrderOnlineView mView;
    /**
     * Replaced on every showMyOrderList call and read by refreshComplete from the callbacks, so it
     * always holds the layout from the latest list request.
     */
    private SmartRefreshLayout mRefreshLayout;
    /**
     * Page number of the most recently requested page of the list, 0 before the first request.
     */
    private int page = 0;
    /**
     * Sent as the page size on every list request and never changed.
     */
    private int pageSize = 20;

    public OrderOnlinePresenter(OrderOnlineContract.OrderOnlineView view) {
        super(view);
        this.mView = view;
    }

    @Override
    public void showMyOrderList(boolean isRefresh, SmartRefreshLayout refreshLayout,int status) {
        // Stored before the request so refreshComplete can end the matching refresh or load more
        // animation when a callback fires.
        mRefreshLayout = refreshLayout;
        // Captured before savePage changes page, so a failed refresh can go back to it. If page 4
        // was loaded, a refresh moves to 1, and a failure sets it back to 4.
        final int previousPage = page;
        // The page is advanced before the request is sent, so the request uses the new number. A
        // first load more with page still 0 asks for page 1.
        savePage(isRefresh);
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showMyOrderList(page,pageSize,status), new NetLoaderCallBack<MyOrderBean>() {

            @Override
            public void onError(String msg) {
                if(!mView.isDetach()){
                    mView.hideLoadingProgress();
                    mView.showError(msg);
                    // The refresh or load more indicator is only ended on error or completion;
                    // onSuccess leaves it running.
                    refreshComplete(isRefresh);
                    // Keeps a failed load more retryable: page 2 loaded, load more asks for 3,
                    // failure returns to 2, so the next attempt requests 3 again. A failed refresh
                    // keeps the page that was loaded before it.
                    if(isRefresh){
                        page = previousPage;
                    }else{
                        // The rollback sits inside the isDetach check, so when the view is already
                        // detached, page keeps its advanced value.
                        resetPage();
                    }
                }
            }

            @Override
            public void onComplete() {
                if(!mView.isDetach()){
                    mView.hideLoadingProgress();
                    mView.success(1);
                    // Completion reports code 1, distinct from the 2 and 3 used by the
                    // single-order actions below.
                    refreshComplete(isRefresh);
                }
            }

            @Override
            public void onSuccess(MyOrderBean data) {
                if(!mView.isDetach()){
                    mView.hideLoadingProgress();
                    // isRefresh is passed on so the view can replace the list on a refresh or
                    // append to it on a load more.
                    mView.getMyOrderList(data,isRefresh);
                }
            }
        });
        mRxDisposeManager.add(this.getClass().getName(), disposable);
    }

    @Override
    public void showConfirmReceipt(int id) {
        mView.showLoadingProgress();
        // Confirm receipt and delete both report code 2 on completion, and cancel reports 3. None
        // of the three changes page or the refresh layout.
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
                    mView.success(2);
                }
            }

            @Override
            public void onSuccess(String bean) {
                if(!mView.isDetach()){
                    mView.hideLoadingProgress();
                    mView.showError("确认收货成功");
                }
            }
        });
        mRxDisposeManager.add(this.getClass().getName(),disposable);
    }

    @Override
    public void showOrderDelete(int id) {
        mView.showLoadingProgress();
        // Deleting uses showOrderDelete; the cancel action below uses showRemoveOrder, a different
        // endpoint.
        Disposable disposable = NetLoader.showRequestWithoutBody(APIClient.getInstance().showOrderDelete(id), new NetLoaderCallBack<String>() {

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
                    mView.success(2);
                }
            }

            @Override
            public void onSuccess(String bean) {
                if(!mView.isDetach()){
                    mView.hideLoadingProgress();
                    // As in the other actions, the success text goes through showError.
                    mView.showError("订单删除成功");
                }
            }
        });
        mRxDisposeManager.add(this.getClass().getName(),disposable);
    }

    @Override
    public void showCancelOrder(int id) {
        mView.showLoadingProgress();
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
                    // Code 3 is the only value that marks a finished cancel in this presenter.
                    mView.success(3);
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
     * A refresh always restarts at page 1. A load more adds 1 with no upper bound, so the server
     * decides when pages run out.
     */
    private void savePage(boolean isRefresh){
        if(isRefresh){
            page = 1;
        }else{
            page ++;;
        }
    }

    /**
     * Needs mRefreshLayout from the latest showMyOrderList call; calling it before any list
     * request would find the field null.
     */
    private void refreshComplete(boolean isRefresh){
        if(isRefresh){
            mRefreshLayout.finishRefresh();
        }else{
            mRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Only the load more error path calls this, stepping back over the increment made by savePage.
     * A failed refresh restores previousPage instead.
     */
    private void resetPage(){
        page --;
    }
}
