/*
 * Searches products by keyword, category and sort options a page at a time for a pull-to-refresh
 * list. showSearchProduct shows progress, advances the shared page counter, and sends the request.
 * Its callbacks stop the matching refresh or load-more indicator, and after a failure they roll
 * the page back. The callbacks act only while the view is attached.
 */
package com.prideza.app.model.home.presenter;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.entity.ProductListBean;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.model.home.contract.SearchResultContract;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.Disposable;

public class SearchResultPresenter extends BasePresenter implements SearchResultContract.SearchResultPresenter {

    private SearchResultContract.SearchResultView mView;
    private int page = 0;
    private int pageSize = 20;
    private SmartRefreshLayout mRefreshLayout;

    public SearchResultPresenter(SearchResultContract.SearchResultView mView) {
        super(mView);
        this.mView = mView;
    }

    @Override
    public void showSearchProduct(boolean isRefresh, SmartRefreshLayout refreshLayout, String keyword, Integer categoryId, Integer sortType, Integer sortOrder) {
        // Runs before any detach check, unlike the view calls inside the callbacks.
        mView.showLoadingProgress();
        mRefreshLayout = refreshLayout;
        // Declared final so the callback can read the page value from before savePage.
        final int previousPage = page;
        savePage(isRefresh);
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showSearchProduct(page, pageSize, keyword, categoryId, sortType, sortOrder),
                new NetLoaderCallBack<ProductListBean>() {
            @Override
            public void onError(String errorMsg) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.showError(errorMsg);
                    refreshComplete(isRefresh);
                    // A failed refresh restores the page from before the call. A failed load-more
                    // decrements it: a request for page 3 leaves page at 2, and the next load-more
                    // asks for 3 again.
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
            public void onSuccess(ProductListBean productListBean) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    // The result goes to the view with isRefresh, and no null check is made here.
                    mView.getSearchProduct(productListBean, isRefresh);
                }
            }
        });
        mRxDisposeManager.add(getClass().getName(), disposable);
    }

    /**
     * A refresh restarts at 1, and a load-more moves on one page. From the initial 0, either kind
     * first asks for page 1.
     */
    private void savePage(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            page += 1;
        }
    }

    private void refreshComplete(boolean isRefresh) {
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Undoes savePage's increment after a failed load-more.
     */
    private void resetPage() {
        page -= 1;
    }
}
