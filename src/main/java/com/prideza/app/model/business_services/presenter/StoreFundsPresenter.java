/*
 * Shows the merchant's balance and pages through income details for the store-funds view. Both
 * requests go through NetLoader with APIClient and show the loading indicator first. They report
 * data or errors only while the view is attached. For showIncomeDetails, savePage picks the page
 * before the request, refreshComplete ends the matching layout animation, and onError restores the
 * page after a failure. Each Disposable is registered with mRxDisposeManager under this class's
 * name.
 */
package com.prideza.app.model.business_services.presenter;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.entity.IncomeDetailsBean;
import com.prideza.app.entity.MerchantBalanceBean;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.model.business_services.contract.StoreFundsContract;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.Disposable;

public class StoreFundsPresenter extends BasePresenter implements StoreFundsContract.StoreFundsPresenter {


    /**
     * View
     */
    private StoreFundsContract.StoreFundsView mView;

    public StoreFundsPresenter(StoreFundsContract.StoreFundsView view) {
        super(view);
        mView = view;
    }


    /**
     * Next income page to request. It starts at 0 and is moved by savePage and the error path
     * around each request.
     */
    private int page = 0;
    /**
     * Items per income page, sent with every request.
     */
    private int pageSize = 20;
    /**
     * Replaced on each showIncomeDetails call and used later by refreshComplete from the
     * callbacks.
     */
    private SmartRefreshLayout mRefreshLayout;

    @Override
    public void showMerchantBalance() {
        mView.showLoadingProgress();

        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showMerchantBalance(), new NetLoaderCallBack<MerchantBalanceBean>() {
            @Override
            public void onError(String throwable) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.showError(throwable);
                }
            }

            @Override
            public void onComplete() {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                }
            }

            @Override
            public void onSuccess(MerchantBalanceBean data) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.getMerchantBalance(data);
                }
            }
        });
        mRxDisposeManager.add(getClass().getName(), disposable);
    }

    @Override
    public void showIncomeDetails(boolean isRefresh, SmartRefreshLayout smartRefreshLayout) {
        mView.showLoadingProgress();
        mRefreshLayout = smartRefreshLayout;
        // Captured before savePage, because a refresh overwrites page with 1 and could not
        // otherwise be rolled back.
        int previousPage = page;
        savePage(isRefresh);

        // The request uses page after savePage: a refresh sends 1, and a load-more from 5 sends 6.
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showIncomeDetails(page,pageSize), new NetLoaderCallBack<IncomeDetailsBean>() {
            @Override
            public void onError(String throwable) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.showError(throwable);
                    refreshComplete(isRefresh);
                    // Undoes the increment from savePage after a failure, so a retry loads the
                    // same page. For example, 5 goes to 6, the request fails, and it returns to 5.
                    // A failed refresh keeps the page of the list still shown.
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
                    // On completion the view is told 1, and the layout's refresh or load-more
                    // animation is ended, as onError also does.
                    mView.success(1);
                    refreshComplete(isRefresh);
                }
            }

            @Override
            public void onSuccess(IncomeDetailsBean data) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.getIncomeDetails(data,isRefresh);
                }
            }
        });
        mRxDisposeManager.add(getClass().getName(), disposable);
    }

    /* 保存分页数据 */
    private void savePage(boolean isRefresh) {
        // A refresh always restarts at page 1. A load-more moves one past the last requested page.
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
    }

    /* 加载完成 */
    private void refreshComplete(boolean isRefresh) {
        // mRefreshLayout must be set by showIncomeDetails before this runs, or there is no layout
        // to finish.
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();

        }
    }


    /* 页数回退 */
    private void resetPage() {
        // Takes back one increment made by savePage.
        page--;
    }
}
