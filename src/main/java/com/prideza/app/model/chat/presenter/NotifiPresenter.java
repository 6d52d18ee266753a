/*
 * Drives both notice lists through one shared page counter. Each list call moves the counter,
 * requests that page through NetLoader, and puts the counter back on error. Results reach the view
 * only while it is attached, and every request's Disposable is added to mRxDisposeManager under
 * this class name. Because the order and system lists share page and mRefreshLayout, calls for one
 * list move the counter the other list uses.
 */
package com.prideza.app.model.chat.presenter;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.entity.OrderNoticeListBean;
import com.prideza.app.entity.SystemNoticeListBean;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.model.chat.contract.NotifiContract;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.Disposable;

/**
 * Pages through order or system notices, 20 per page, and deletes or reads one notice. A page
 * ends with success(1) (redraw), a delete with success(2) (reload from page one).
 */
public class NotifiPresenter extends BasePresenter implements NotifiContract.NotifiPresenter {

    private NotifiContract.OrderNotifiView mView;
    /**
     * Last requested page. It is 0 before any load, so a first call with isRefresh false also asks
     * for page 1.
     */
    private int page = 0;
    private int pageSize = 20;
    /**
     * Set by each list call and used by refreshComplete; the delete and read callbacks never touch
     * it.
     */
    private SmartRefreshLayout mRefreshLayout;

    public NotifiPresenter(NotifiContract.OrderNotifiView view) {
        super(view);
        this.mView = view;
    }

    @Override
    public void showOrderNoticeList(boolean isRefresh, SmartRefreshLayout refreshLayout) {
        mRefreshLayout = refreshLayout;
        // Saved so a failed refresh can restore the page that was showing: page 3, then refresh
        // sets 1, an error brings it back to 3.
        int previousPage = page;
        savePage(isRefresh);
        // page is read after savePage, so the request asks for the new page.
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showOrderNoticeList(page, pageSize), new NetLoaderCallBack<OrderNoticeListBean>() {
            @Override
            public void onError(String msg) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.showError(msg);
                    refreshComplete(isRefresh);
                    // A failed refresh restores the old page, and a failed load-more steps back
                    // one: from 2, load-more asks for 3, the error returns it to 2, and the next
                    // load-more retries 3.
                    if (isRefresh) {
                        page = previousPage;
                    } else {
                        resetPage();
                    }
                }
            }

            @Override
            public void onComplete() {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.success(1);
                    // refreshComplete is called from onComplete and onError, not from onSuccess.
                    refreshComplete(isRefresh);
                }
            }

            @Override
            public void onSuccess(OrderNoticeListBean data) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    // Passes isRefresh through so the view can tell page one from a later page.
                    mView.getOrderNoticeList(data, isRefresh);
                }
            }
        });
        // Every request in this class is added under the same key, getClass().getName().
        mRxDisposeManager.add(getClass().getName(), disposable);
    }

    @Override
    public void showSystemNoticeList(boolean isRefresh, SmartRefreshLayout refreshLayout) {
        mRefreshLayout = refreshLayout;
        int previousPage = page;
        savePage(isRefresh);
        // Same flow as showOrderNoticeList on the system notice endpoint. Because both share page,
        // switching lists needs isRefresh true to start again at page one.
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showSystemNoticeList(page, pageSize), new NetLoaderCallBack<SystemNoticeListBean>() {
            @Override
            public void onError(String msg) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.showError(msg);
                    refreshComplete(isRefresh);
                    if (isRefresh) {
                        page = previousPage;
                    } else {
                        resetPage();
                    }
                }
            }

            @Override
            public void onComplete() {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.success(1);
                    refreshComplete(isRefresh);
                }
            }

            @Override
            public void onSuccess(SystemNoticeListBean data) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.getSystemNoticeList(data, isRefresh);
                }
            }
        });
        mRxDisposeManager.add(getClass().getName(), disposable);
    }

    @Override
    public void showOrderNoticeDel(int id) {
        // Progress is shown before the call, and DelCallBack hides it in onError, onComplete and
        // onSuccess alike.
        mView.showLoadingProgress();
        // DelCallBack is shared by the order and system deletes, so both answer with success(2).
        Disposable disposable = NetLoader.showRequestWithoutBody(APIClient.getInstance().showOrderNoticeDel(id), new DelCallBack());
        mRxDisposeManager.add(getClass().getName(), disposable);
    }

    @Override
    public void showSystemNoticeDel(int id) {
        mView.showLoadingProgress();
        Disposable disposable = NetLoader.showRequestWithoutBody(APIClient.getInstance().showSystemNoticeDel(id), new DelCallBack());
        mRxDisposeManager.add(getClass().getName(), disposable);
    }

    @Override
    public void showOrderNoticeSetRead(int id, int orderId) {
        mView.showLoadingProgress();
        Disposable disposable = NetLoader.showRequestWithoutBody(APIClient.getInstance().showOrderNoticeSetRead(id), new NetLoaderCallBack<String>() {
            @Override
            public void onError(String msg) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.showError(msg);
                }
            }

            @Override
            public void onComplete() {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                }
            }

            @Override
            public void onSuccess(String s) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    // Hands back orderId rather than id; id only selects the notice to mark as
                    // read.
                    mView.getOrderNoticeSetRead(orderId);
                }
            }
        });
        mRxDisposeManager.add(getClass().getName(), disposable);
    }

    /**
     * After a delete the list is reloaded from page one, which also drops the deleted row.
     */
    private class DelCallBack implements NetLoaderCallBack<String> {
        @Override
        public void onError(String msg) {
            if (!mView.isDetach()) {
                mView.hideLoadingProgress();
                mView.showError(msg);
            }
        }

        @Override
        public void onComplete() {
            if (!mView.isDetach()) {
                mView.hideLoadingProgress();
            }
        }

        @Override
        public void onSuccess(String s) {
            if (!mView.isDetach()) {
                mView.hideLoadingProgress();
                // No page change happens here; page resets only when the next list call passes
                // isRefresh true.
                mView.success(2);
            }
        }
    }

    /**
     * A refresh always restarts at 1 and a load-more adds one, so a request never asks for page 0.
     */
    private void savePage(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
    }

    /**
     * Stops whichever spinner the request started: refresh for page one, load-more otherwise.
     */
    private void refreshComplete(boolean isRefresh) {
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Undoes the increment from savePage after a failed load-more.
     */
    private void resetPage() {
        page--;
    }
}
