/*
 * Serves the order list screen. It loads pages of orders filtered by status and confirms receipt
 * of, deletes or cancels single orders. showMyOrderList advances the page counter before sending
 * the request. On error it moves the counter back and stops the refresh or load-more animation on
 * the layout it was given. The order actions show a success text and report a code to success: 1
 * after a list load, 2 after confirming receipt or deleting, and 3 after cancelling. Every
 * request's Disposable is added to the inherited mRxDisposeManager under this class's name.
 */
package com.prideza.app.model.order.present;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.entity.MyOrderBean;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.model.order.contract.OrderContract;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.Disposable;

/**
 * 我的订单
 */
public class OrderPresenter extends BasePresenter implements OrderContract.OrderPresenter {

    private OrderContract.OrderView mView;

    public OrderPresenter(OrderContract.OrderView view) {
        super(view);
        this.mView = view;
    }

    /**
     * Pages are 1-based with 20 orders each. savePage moves page before a request and resetPage
     * restores its previous value on error.
     */
    private int page = 0, pageSize = 20;
    /**
     * The page value from before the most recent savePage. For example, after one refresh (0 to 1)
     * and one load-more (1 to 2), lastPage is 1.
     */
    private int lastPage = 1;
    /**
     * Replaced on each list request; refreshComplete always finishes the layout from the most
     * recent call.
     */
    private SmartRefreshLayout mRefreshLayout;

    @Override
    public void showMyOrderList(boolean isRefresh, SmartRefreshLayout refreshLayout, int orderStatus) {
        this.mRefreshLayout = refreshLayout;
        // Must run before the request is built, because the request reads page.
        savePage(isRefresh);
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showMyOrderList(page, pageSize, orderStatus), new NetLoaderCallBack<MyOrderBean>() {
            @Override
            public void onError(String e) {
                // If the view has detached, the animation is not finished and page is not rolled
                // back.
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.showError(e);
                    // The error path ends the animation and undoes the page step. If a refresh
                    // fails, page returns to its value before the refresh.
                    refreshComplete(isRefresh);
                    resetPage();
                }
            }

            @Override
            public void onComplete() {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    // Code 1 marks a finished list load; the animation ends here on success.
                    mView.success(1);
                    refreshComplete(isRefresh);
                }
            }

            @Override
            public void onSuccess(MyOrderBean data) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    // isRefresh is passed on so the view can tell a first page from a further one.
                    mView.getMyOrderList(data, isRefresh);
                }
            }
        });
        mRxDisposeManager.add(this.getClass().getName(), disposable);
    }

    @Override
    public void showConfirmReceipt(int orderId) {
        mView.showLoadingProgress();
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
                    // Code 2 is shared by confirm receipt and delete.
                    mView.success(2);
                }
            }

            @Override
            public void onSuccess(String data) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.showError("确认收货成功");
                }
            }
        });
        mRxDisposeManager.add(this.getClass().getName(), disposable);
    }

    @Override
    public void showOrderDelete(int orderId) {
        mView.showLoadingProgress();
        Disposable disposable = NetLoader.showRequestWithoutBody(APIClient.getInstance().showOrderDelete(orderId), new NetLoaderCallBack<String>() {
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
                    mView.success(2);
                }
            }

            @Override
            public void onSuccess(String data) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.showError("订单删除成功");
                }
            }
        });
        mRxDisposeManager.add(this.getClass().getName(), disposable);
    }

    @Override
    public void showCancelOrder(int orderId) {
        mView.showLoadingProgress();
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
                    // Code 3 marks a cancelled order.
                    mView.success(3);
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

    /**
     * Example: page is 3 and a load-more is requested, so lastPage becomes 3 and page becomes 4. A
     * refresh instead sets page to 1. A load-more before any refresh goes from 0 to 1.
     */
    private void savePage(boolean isRefresh) {
        lastPage = page;
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
    }

    /**
     * Refreshes and load-mores have separate animations on SmartRefreshLayout, and each must be
     * finished with its own call.
     */
    private void refreshComplete(boolean isRefresh) {
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Restores only one step, so it is correct only right after a single savePage.
     */
    private void resetPage() {
        page = lastPage;
    }
}
