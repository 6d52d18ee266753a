/*
 * Loads products one page at a time, filtered by up to three category ids and a sort mode, and
 * closes the caller's refresh or load-more indicator when each request ends. page is shared state:
 * savePage moves it before the request is built, and onError puts it back, so a failed call leaves
 * page where it was. The layout passed in is kept in a field so the callbacks can finish it later.
 */
package com.prideza.app.model.classify.present;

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
     * Pages are 1-based; page is 0 until the first refresh. A refresh always restarts at 1.
     */
    private int page = 0;
    /**
     * Each request asks for 20 items.
     */
    private int pageSize = 20;
    /**
     * Replaced on every call, and read when the callbacks run, so the indicator that gets finished
     * belongs to the most recent call.
     */
    private SmartRefreshLayout mRefreshLayout;

    public ClassifyResultPresenter(ClassifyResultContract.ClassifyResultView mView) {
        super(mView);
        this.mView = mView;
    }

    /**
     * 分类商品列表
     *
     * @param isRefresh
     * @param sort           排序方式
     * @param mRefreshLayout
     * @param oneId          一级分类id
     * @param twoId          二级分类id
     * @param threeId        三级分类id
     */
    @Override
    public void showProductList(boolean isRefresh, SmartRefreshLayout mRefreshLayout, int sort, Integer oneId, Integer twoId, Integer threeId) {
        mView.showLoadingProgress();
        this.mRefreshLayout = mRefreshLayout;
        // Captured before savePage so a failed refresh can restore it. For example, if page 3 is
        // shown, the refresh sets page to 1 and a failure puts it back to 3.
        int previousPage = page;
        savePage(isRefresh);
        // page is already advanced here, so the first load-more after a refresh requests page 2.
        Disposable disposable = NetLoader.showRequest(
                APIClient.getInstance().showProductList(page, pageSize, oneId, twoId, threeId, sort),
                new NetLoaderCallBack<ProductListBean>() {
                    @Override
                    public void onError(final String error) {
                        if (!mView.isDetach()) {
                            mView.hideLoadingProgress();
                            mView.showError(error);
                            refreshComplete(isRefresh);
                            // Undoes the increment from savePage. For example, a failed load of
                            // page 3 leaves page at 2, so the next load-more asks for 3 again.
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
                            // The indicator is closed on completion rather than in onSuccess, so
                            // it stays visible until the stream ends.
                            refreshComplete(isRefresh);
                        }
                    }

                    @Override
                    public void onSuccess(ProductListBean mProductListBean) {
                        if (!mView.isDetach()) {
                            mView.hideLoadingProgress();
                            // isRefresh is passed through so the view knows whether this page came
                            // from a refresh or a load-more.
                            mView.getProductList(mProductListBean, isRefresh);
                        }
                    }
                });
        mRxDisposeManager.add(this.getClass().getName(), disposable);
    }

    /**
     * A refresh sets page to 1, and any other call adds one. Starting from 0, a load-more with no
     * prior refresh also asks for page 1.
     */
    private void savePage(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
    }

    /**
     * The finish call must match the gesture that started the load. If the layout given to
     * showProductList was null, this throws.
     */
    private void refreshComplete(boolean isRefresh) {
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Called only after a failed load-more, to cancel the increment made by savePage.
     */
    private void resetPage() {
        page--;
    }
}
