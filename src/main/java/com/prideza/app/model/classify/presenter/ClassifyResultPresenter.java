/*
 * Loads paged product lists for one category, with optional sold-unit, price and sort parameters.
 * It keeps the current page number across calls and drives a SmartRefreshLayout's refresh or
 * load-more indicator. savePage moves the page before each request. Failures restore the page, and
 * completion or failure closes the matching indicator on the layout stored from the latest call.
 */
package com.prideza.app.model.classify.presenter;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.entity.ProductListBean;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.model.classify.contract.ClassifyResultContract;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.Disposable;

public class ClassifyResultPresenter extends BasePresenter implements ClassifyResultContract.ClassifyResultPresenter {

    private ClassifyResultContract.ClassifyResultView mView;

    /**
     * Starts at 0, and a refresh sets it to 1, so requested pages are 1-based. A load-more with no
     * earlier refresh would ask for page 1.
     */
    private int page = 0;
    /**
     * ClassifyResultActivity compares each page's size against a literal 20 to stop load-more, so
     * the two values must change together.
     */
    private int pageSize = 20;
    private SmartRefreshLayout mRefreshLayout;

    public ClassifyResultPresenter(ClassifyResultContract.ClassifyResultView view) {
        super(view);
        mView = view;
    }

    @Override
    public void showProductList(boolean isRefresh, SmartRefreshLayout refreshLayout, int categoryId, Integer soldUnitType, Integer priceType, Integer sortType) {
        mView.showLoadingProgress();
        // Stored here so refreshComplete can reach the layout from the async callbacks.
        // refreshComplete would fail if called before any showProductList.
        mRefreshLayout = refreshLayout;
        // Captured before savePage overwrites page, so a failed refresh can go back to the page
        // whose items are still shown.
        final int previousPage = page;
        savePage(isRefresh);
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showProductList(page, pageSize, soldUnitType, priceType, sortType, categoryId), new NetLoaderCallBack<ProductListBean>() {
            @Override
            public void onError(String message) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.showError(message);
                    refreshComplete(isRefresh);
                    // Undoes the increment from savePage, so a failed load-more retries the same
                    // page: page 3 loaded, load-more sets 4, failure brings it back to 3.
                    // A failed refresh keeps the page of the items still on screen.
                    if (isRefresh) {
                        page = previousPage;
                    } else {
                        resetPage();
                    }
                }
            }

            @Override
            public void onComplete() {
                if (!mView.isDetach()){
                    mView.hideLoadingProgress();
                    mView.success(1);
                    // Only onComplete and onError close the indicator; onSuccess leaves it running
                    // until the stream completes.
                    refreshComplete(isRefresh);
                }

            }

            @Override
            public void onSuccess( ProductListBean productListBean) {
                if (!mView.isDetach()){
                    mView.hideLoadingProgress();
                    mView.getProductList(productListBean,isRefresh);
                }
            }
        });
        mRxDisposeManager.add(getClass().getName(), disposable);
    }

    /**
     * A refresh restarts at page 1, while a load-more advances one page, e.g. 2 becomes 3.
     */
    private void savePage(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
    }

    private void resetPage(){
        page--;
    }


    /**
     * Closes only the indicator matching the kind of request, so a refresh never ends a pending
     * load-more animation.
     */
    private void refreshComplete(boolean isRefresh) {
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }
}
