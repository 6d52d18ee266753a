/*
 * Backs the merchant order list: showMerchantOrderCount fetches order totals, and
 * showMerchantOrderList fetches one page of orders for a given int params value, driven by a
 * SmartRefreshLayout for pull-to-refresh and load-more. The page and mRefreshLayout fields carry
 * state between calls: savePage moves the page before a request, refreshComplete stops the
 * layout's refresh or load-more animation, and on failure the page is put back. Each request
 * registers its Disposable in mRxDisposeManager under the class name, and callbacks act only while
 * the view is attached.
 */
package com.prideza.app.model.business_services.presenter;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.entity.MerchantOrderCountBean;
import com.prideza.app.entity.MerchantOrderListBean;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.model.business_services.contract.StoreOrderManageContract;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.Disposable;

public class StoreOrderManagePresenter extends BasePresenter implements StoreOrderManageContract.StoreOrderManagePresenter {

    private StoreOrderManageContract.StoreOrderManageView mView;

    public StoreOrderManagePresenter(StoreOrderManageContract.StoreOrderManageView view) {
        super(view);
        this.mView = view;
    }

    /**
     * Paging state: page is 1-based and pageSize is fixed at 20. It starts at 0, a refresh sets
     * page to 1, and each load-more advances it, e.g. 1 → 2 → 3.
     */
    private int page = 0;
    private int pageSize = 20;
    /**
     * Set by the most recent showMerchantOrderList call and read by refreshComplete, so it must be
     * non-null by the time a list callback fires. If list calls overlap, the callbacks of an
     * earlier call act on the layout passed by the later one.
     */
    private SmartRefreshLayout mRefreshLayout;

    @Override
    public void showMerchantOrderCount() {
        mView.showLoadingProgress();

        Disposable sub = NetLoader.showRequest(APIClient.getInstance().showMerchantOrderCount(),
                new NetLoaderCallBack<MerchantOrderCountBean>() {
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
                    public void onSuccess(MerchantOrderCountBean bean) {
                        if (!mView.isDetach()) {
                            mView.hideLoadingProgress();
                            mView.getMerchantOrderCount(bean);
                        }
                    }
                });
        mRxDisposeManager.add(getClass().getName(), sub);
    }

    @Override
    public void showMerchantOrderList(int params, boolean isRefresh, SmartRefreshLayout refreshLayout) {
        mRefreshLayout = refreshLayout;
        // Captured before savePage so a failed refresh can restore it. With page 3 on screen, a
        // refresh sets page to 1; if it fails, page returns to 3, and the next load-more asks for
        // 4.
        int previousPage = page;
        savePage(isRefresh);

        Disposable sub = NetLoader.showRequest(APIClient.getInstance().showMerchantOrderList(params, page, pageSize),
                new NetLoaderCallBack<MerchantOrderListBean>() {
                    @Override
                    public void onError(String msg) {
                        if (!mView.isDetach()) {
                            mView.hideLoadingProgress();
                            mView.showError(msg);
                            // On a failed load-more, resetPage undoes the increment, so the next
                            // load-more asks for the same page again. For example, a failing page
                            // 3 leaves page at 2. A failed refresh keeps the page of the list still
                            // shown.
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
                            // On a normal finish, mView.success(1) and the layout's animation stop
                            // happen here; onError makes its own refreshComplete call.
                            mView.success(1);
                            refreshComplete(isRefresh);
                        }
                    }

                    @Override
                    public void onSuccess(MerchantOrderListBean bean) {
                        if (!mView.isDetach()) {
                            mView.hideLoadingProgress();
                            mView.getMerchantOrderList(bean, isRefresh);
                        }
                    }
                });
        mRxDisposeManager.add(getClass().getName(), sub);
    }


    /**
     * Runs before the request is built, so the page sent is already the new one: a refresh always
     * sends 1, and a load-more sends the previous page plus one. A load-more made before any
     * refresh goes from 0 to 1.
     */
    private void savePage(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
    }

    /**
     * Picks the SmartRefreshLayout method that matches the kind of request, so only the gesture
     * that started this request is ended.
     */
    private void refreshComplete(boolean isRefresh) {
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Called only for a failed load-more, to step back the increment that savePage made.
     */
    private void resetPage() {
        page--;
    }

}
