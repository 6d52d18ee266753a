/*
 * Loads the after-sale order list page by page into a view and drives a SmartRefreshLayout's
 * refresh and load-more indicators. showOrderAftersaleList moves the page counter forward through
 * savePage and sends the request. Its callbacks pass the data to the view and stop the matching
 * indicator through refreshComplete, and on failure they roll the counter back through resetPage.
 * The page, lastPage and mRefreshLayout fields are shared by every call, so a newer call replaces
 * the layout and saved page that an older, unfinished call will still use.
 */
package com.prideza.app.model.order.presenter;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.entity.OrderAftersaleListBean;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.model.order.contract.AfterSaleContract;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.Disposable;

public class AfterSalePresenter extends BasePresenter implements AfterSaleContract.AfterSalePresenter {

    private AfterSaleContract.AfterSaleView mView;
    /**
     * page starts at 0, so a first load-more call asks for page 1, the same page a refresh asks
     * for.
     */
    private int page = 0;
    /**
     * lastPage holds the value page had just before the latest savePage; it lets resetPage undo
     * exactly one step and no more.
     */
    private int lastPage = 1;
    private int pageSize = 20;
    private SmartRefreshLayout mRefreshLayout;

    public AfterSalePresenter(AfterSaleContract.AfterSaleView mView) {
        super(mView);
        this.mView = mView;
    }

    @Override
    public void showOrderAftersaleList(boolean isRefresh, SmartRefreshLayout mRefreshLayout) {
        mView.showLoadingProgress();
        // Kept in a field because the callbacks stop the indicator later, through refreshComplete.
        this.mRefreshLayout = mRefreshLayout;

        savePage(isRefresh);

        Disposable disposable = NetLoader.showRequest(
                APIClient.getInstance().showOrderAftersaleList(page, pageSize)
                , new NetLoaderCallBack<OrderAftersaleListBean>() {
                    @Override
                    public void onError(String msg) {
                        if (mView.isDetach()) return;
                        mView.hideLoadingProgress();
                        mView.showError(msg);
                        refreshComplete(isRefresh);
                        // Undoes the step made in savePage so the same page is asked for again.
                        // After a failed refresh page goes back to the value it had before.
                        resetPage();
                    }

                    @Override
                    public void onComplete() {
                        if (mView.isDetach()) return;
                        mView.hideLoadingProgress();
                        mView.success(1);
                        refreshComplete(isRefresh);
                    }

                    @Override
                    public void onSuccess(OrderAftersaleListBean response) {
                        if (mView.isDetach()) return;

                        mView.hideLoadingProgress();
                        mView.getOrderAftersaleList(response, isRefresh);
                    }
                });
        mRxDisposeManager.add(getClass().getName(), disposable);
    }

    /**
     * Example: with page 3, isRefresh false gives lastPage 3 and page 4, and isRefresh true gives
     * lastPage 3 and page 1.
     */
    private void savePage(boolean isRefresh) {
        this.lastPage = this.page;
        if (isRefresh)
            this.page = 1;
        else
            this.page = this.page + 1;
    }

    /**
     * Stops whichever indicator the request started. It runs from onError and onComplete but not
     * from onSuccess, and it needs mRefreshLayout to have been set by showOrderAftersaleList.
     */
    private void refreshComplete(boolean isRefresh) {
        if (isRefresh)
            mRefreshLayout.finishRefresh();
        else
            mRefreshLayout.finishLoadMore();
    }

    private void resetPage() {
        page = lastPage;
    }
}
