/*
 * Loads pages of the store's cash withdrawal records and keeps the paging state that
 * pull-to-refresh and load-more share. showCashDrawsList moves the page counter and requests that
 * page with a fixed size of 20. It hands the bean to the view together with the isRefresh flag,
 * then finishes the matching refresh or load-more animation on the SmartRefreshLayout passed in.
 * On failure the counter is restored, so the same page can be requested again.
 */
package com.prideza.app.model.business_services.presenter;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.entity.CashDrawsListBean;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.model.business_services.contract.StoreWithdrawalRecordContract;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.Disposable;

/**
 * @describe 门店提现记录
 */

public class StoreWithdrawalRecordPresenter extends BasePresenter implements StoreWithdrawalRecordContract.StoreWithdrawalRecordPresenter {
    private StoreWithdrawalRecordContract.StoreWithdrawalRecordView mView;

    public StoreWithdrawalRecordPresenter(StoreWithdrawalRecordContract.StoreWithdrawalRecordView view) {
        super(view);
        this.mView = view;
    }

    /**
     * page starts at 0. It is moved before every request by savePage and moved back on failure.
     */
    private int page = 0;
    private int pageSize = 20;
    /**
     * Holds the layout from the latest call so refreshComplete can stop its animation; each call
     * to showCashDrawsList overwrites it.
     */
    private SmartRefreshLayout mRefreshLayout;

    @Override
    public void showCashDrawsList(int showType, boolean isRefresh, SmartRefreshLayout refreshLayout) {
        mView.showLoadingProgress();
        this.mRefreshLayout = refreshLayout;
        // Captured before savePage runs, so a failed refresh can restore the exact page it
        // replaced.
        int previousPage = page;
        savePage(isRefresh);
        // page is read after savePage has set it, so a refresh asks for page 1 and the first
        // load-more after it asks for page 2.
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showCashDrawsList(showType, page, pageSize)
                , new NetLoaderCallBack<CashDrawsListBean>() {
                    @Override
                    public void onError(String errorMsg) {
                        if (!mView.isDetach()) {
                            mView.hideLoadingProgress();
                            mView.showError(errorMsg);
                            refreshComplete(isRefresh);
                            // Rolls back the increment so the next load-more asks for the same
                            // page again. A failed refresh keeps the page of the list still shown.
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
                            // It is in onComplete, not onSuccess, that the view gets success(1)
                            // and the refresh or load-more animation is finished.
                            mView.success(1);
                            refreshComplete(isRefresh);
                        }
                    }

                    @Override
                    public void onSuccess(CashDrawsListBean bean) {
                        if (!mView.isDetach()) {
                            mView.hideLoadingProgress();
                            mView.getCashDrawsList(bean, isRefresh);
                        }
                    }
                });

        mRxDisposeManager.add(getClass().getName(), disposable);
    }

    /**
     * A refresh restarts at page 1 whatever the current value is, while a load-more advances by
     * one; for example, 3 becomes 4.
     */
    private void savePage(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
    }

    /**
     * Needs the layout stored by showCashDrawsList. A refresh stops the pull-down animation and a
     * load-more stops the footer animation.
     */
    private void refreshComplete(boolean isRefresh) {
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Undoes a failed load-more: if page 4 was requested and failed, page goes back to 3, so the
     * next load-more asks for 4 again.
     */
    private void resetPage() {
        page--;
    }
}
