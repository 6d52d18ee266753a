/*
 * Loads articles a page at a time into a pull-to-refresh list and hands each result to the view.
 * showArticleList moves the shared page counter before it sends the request. Its callbacks then
 * stop the refresh or load-more indicator on the layout it was given, and after a failure they
 * roll the counter back. Each callback first checks isDetach, so nothing reaches a view that has
 * gone.
 */
package com.prideza.app.model.home.presenter;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.entity.ArticleListBean;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.model.home.contract.HomeArticleTipsContract;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.Disposable;

public class HomeArticleTipsPresenter extends BasePresenter implements HomeArticleTipsContract.HomeArticleTipsPresenter {

    private HomeArticleTipsContract.HomeArticleTipsView mView;
    /**
     * The last page requested. It starts at 0, so the first refresh or load-more asks for page 1.
     */
    private int page = 0;
    private int pageSize = 20;
    /**
     * Stored as a field because refreshComplete reads it from the callbacks. Each call replaces
     * it, so callbacks still pending finish on the newest layout.
     */
    private SmartRefreshLayout mRefreshLayout;

    public HomeArticleTipsPresenter(HomeArticleTipsContract.HomeArticleTipsView mView) {
        super(mView);
        this.mView = mView;
    }

    @Override
    public void showArticleList(boolean isRefresh, SmartRefreshLayout mRefreshLayout) {
        this.mRefreshLayout = mRefreshLayout;
        // Captured before savePage changes page, so the failure path can restore it.
        int previousPage = page;
        savePage(isRefresh);
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showArticleList(page, pageSize),
                new NetLoaderCallBack<ArticleListBean>() {
            @Override
            public void onError(String errorMsg) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.showError(errorMsg);
                    refreshComplete(isRefresh);
                    // Undoes the advance from savePage so the next load-more asks for the same
                    // page again. For example, a failed request for page 3 puts page back to 2.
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
                    mView.success(1);
                    refreshComplete(isRefresh);
                }
            }

            @Override
            public void onSuccess(ArticleListBean articleListBean) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.getArticleList(articleListBean, isRefresh);
                }
            }
        });
        // Registers the subscription with the inherited manager under this class's name.
        mRxDisposeManager.add(getClass().getName(), disposable);
    }

    /**
     * A refresh restarts at page 1. A load-more asks for the page after the last one, so page 2
     * becomes 3.
     */
    private void savePage(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            page += 1;
        }
    }

    /**
     * Stops whichever indicator this request started, so the spinner does not keep running after
     * an error or completion.
     */
    private void refreshComplete(boolean isRefresh) {
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    private void resetPage() {
        page -= 1;
    }
}
