/*
 * Loads the gift-bag search list one page at a time, restarting from page 1 on refresh or moving
 * to the next page on load-more. page is the only paging state: it is advanced before each request
 * and rolled back if that request fails, so overlapping requests would all move the same counter.
 * The refresh layout passed in is stored so the callbacks can end the matching refresh or
 * load-more animation. Results and errors reach the view only while it is attached.
 */
package com.prideza.app.model.order.presenter;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.entity.SpreeListBean;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.model.order.contract.SpreeListContract;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.Disposable;

/**
 * @note SpreeListPresenter --礼包列表
 **/
public class SpreeListPresenter extends BasePresenter implements SpreeListContract.SpreeListPresenter {
    private SpreeListContract.SpreeListView mView;
    /**
     * Page numbers start at 1 (page is 0 before the first refresh), and savePage moves this before
     * each request is built.
     */
    private int page = 0;
    /**
     * Sent as the page size with every request and never changed.
     */
    private int pageSize = 20;
    /**
     * Overwritten on each call, so refreshComplete always ends the animation on the layout from
     * the most recent call.
     */
    private SmartRefreshLayout mRefreshLayout;

    public SpreeListPresenter(SpreeListContract.SpreeListView view) {
        super(view);
        this.mView = view;
    }

    /**
     * @note 获取礼包列表
     */
    @Override
    public void showSpreeList(String keywords, boolean isRefresh, SmartRefreshLayout refreshLayout) {
        mRefreshLayout = refreshLayout;
        // Saved before savePage so a failed refresh can restore it; e.g. with page 3 loaded, a
        // refresh sets page to 1, and a failure puts it back to 3.
        int previousPage = page;
        savePage(isRefresh);
        mView.showLoadingProgress();
        // The second argument is a constant 0, and page has already been moved by savePage.
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showGiftbagSearchList(keywords, 0, page, pageSize),
                new NetLoaderCallBack<SpreeListBean>() {
                    @Override
                    public void onError(String e) {
                        if (!mView.isDetach()) {
                            mView.hideLoadingProgress();
                            mView.showError(e);
                            refreshComplete(isRefresh);
                            // Undoes the increment from savePage so the next load-more asks for
                            // the same page again. A failed refresh keeps the page of the list
                            // still shown.
                            if (isRefresh) page = previousPage;
                            else resetPage();
                        }
                    }

                    @Override
                    public void onSuccess(SpreeListBean data) {
                        if (!mView.isDetach()) {
                            mView.hideLoadingProgress();
                            mView.getSpreeList(data, isRefresh);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (!mView.isDetach()) {
                            mView.hideLoadingProgress();
                            mView.success(1);
                            // Successful requests end their animation here, and failed ones end it
                            // in onError; onSuccess does not end it.
                            refreshComplete(isRefresh);
                        }
                    }
                });
        mRxDisposeManager.add(this.getClass().getName(), disposable);
    }

    private void savePage(boolean isRefresh) {
        // A refresh always restarts at 1; a load-more before any refresh goes from 0 to 1, so it
        // also asks for page 1.
        if (isRefresh) page = 1;
        else page++;
    }

    private void refreshComplete(boolean isRefresh) {
        // Refresh and load-more animations are ended by separate calls, so isRefresh must match
        // the gesture that started the request.
        if (isRefresh) mRefreshLayout.finishRefresh();
        else mRefreshLayout.finishLoadMore();
    }

    private void resetPage() {
        // Called only after a failed load-more; e.g. a failed request for page 4 leaves page at 3,
        // so the next load-more asks for 4 again.
        page--;
    }
}
