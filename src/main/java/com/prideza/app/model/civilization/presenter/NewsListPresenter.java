/*
 * Loads paged news lists and red-culture lists and passes each page to the same view callback.
 * Both request methods share one page counter and a pageSize of 20. Each moves the counter before
 * sending, then moves it back on failure, so the next attempt asks for the same page. The refresh
 * layout from the latest call is stored so the callbacks can end the matching animation. Every
 * callback first checks isDetach, and each request's Disposable is registered with
 * mRxDisposeManager.
 */
package com.prideza.app.model.civilization.presenter;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.entity.NewsListBean;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.model.civilization.contract.NewsListContract;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.Disposable;

/**
 * 功能：新闻
 */
public class NewsListPresenter extends BasePresenter implements NewsListContract.NewsListPresenter {

    private NewsListContract.NewsListView mView;

    /**
     * Set on each request and read later by refreshComplete, so it holds the layout passed to the
     * most recent call.
     */
    private SmartRefreshLayout mRefreshLayout;

    /**
     * The page about to be requested, starting at 0. savePage moves it before each request and
     * the error path undoes that on failure.
     */
    private int page = 0;

    /**
     * Rows per page, sent unchanged with every request.
     */
    private int pageSize = 20;

    public NewsListPresenter(NewsListContract.NewsListView mView) {
        super(mView);
        this.mView = mView;
    }

    @Override
    public void showNewsList(boolean isRefresh, SmartRefreshLayout refreshLayout) {
        this.mRefreshLayout = refreshLayout;
        // Captured before savePage changes it; only the refresh branch of onError reads it back.
        int previousPage = page;
        // A refresh sets page to 1 and a load-more adds one. So on a new presenter, where page
        // starts at 0, either kind of call asks for page 1.
        savePage(isRefresh);

        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showNewsList(page, pageSize), new NetLoaderCallBack<NewsListBean>() {
            @Override
            public void onSuccess(NewsListBean data) {
                // Once the view is detached nothing is delivered, and the page counter keeps its
                // advanced value.
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    // isRefresh is captured from the call, so the view learns which kind of load
                    // this page answers.
                    mView.getNewsList(data, isRefresh);
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.showError(errorMsg);
                    refreshComplete(isRefresh);
                    // Rolls back savePage so the same page is retried. A failed load-more of page
                    // 3 leaves page at 2. A failed refresh keeps the page of the list still shown.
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
                    // The success code 1 and the end of the animation come from onComplete, after
                    // onSuccess has already delivered the page.
                    mView.success(1);
                    refreshComplete(isRefresh);
                }
            }
        });

        // Keyed by the class name, so every request this presenter starts is grouped under one
        // key.
        mRxDisposeManager.add(getClass().getName(), disposable);
    }

    @Override
    public void showRedList(boolean isRefresh, SmartRefreshLayout refreshLayout) {
        this.mRefreshLayout = refreshLayout;
        int previousPage = page;
        savePage(isRefresh);

        // Same flow as showNewsList but against the red-culture endpoint. Because page is shared,
        // a load-more here continues from whatever page the last news request left.
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showRedList(page, pageSize), new NetLoaderCallBack<NewsListBean>() {
            @Override
            public void onSuccess(NewsListBean data) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.getNewsList(data, isRefresh);
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.showError(errorMsg);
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
        });

        mRxDisposeManager.add(getClass().getName(), disposable);
    }

    /**
     * Chooses the page to request next: 1 on a refresh, otherwise one more than the current page.
     */
    private void savePage(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
    }

    /**
     * Reads mRefreshLayout, so it finishes the layout stored by the most recent call, not
     * necessarily the one this request was given.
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
