/*
 * Loads the top-level classification list and a paged deal list filtered by a classification id,
 * and hands both to the view. showOneLeaveClassifyList is a single request that shows no loading
 * indicator. showDirectDealList moves the shared page counter through savePage before the request.
 * Its callbacks stop the SmartRefreshLayout's refresh or load-more animation through
 * refreshComplete and roll the counter back on error. The layout is stored in a field so callbacks
 * that run later can reach it. All requests register their Disposable with the base presenter's
 * dispose manager under this class's name.
 */
package com.prideza.app.model.home.presenter;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.entity.GuessYouLike;
import com.prideza.app.entity.OneLeaveClassifyBean;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.model.home.contract.DirectDealContract;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class DirectDealPresenter extends BasePresenter implements DirectDealContract.DirectDealPresenter {

    private DirectDealContract.DirectDealView mView;
    /**
     * Number of the last requested page. A refresh sets it to 1 and each load-more adds 1, so from
     * the initial 0 a first load-more requests page 1.
     */
    private int page = 0;
    /**
     * Fixed page size sent with every page request.
     */
    private int pageSize = 20;
    private SmartRefreshLayout mRefreshLayout;

    public DirectDealPresenter(DirectDealContract.DirectDealView view) {
        super(view);
        mView = view;
    }

    @Override
    public void showOneLeaveClassifyList() {
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showOneLeaveClassifyList(), new NetLoaderCallBack<List<OneLeaveClassifyBean>>() {
            @Override
            public void onError(String msg) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.showError(msg);
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSuccess(List<OneLeaveClassifyBean> data) {
                if (!mView.isDetach()) {
                    // A null list is skipped, so the view never receives null from this call.
                    if (data != null) {
                        mView.getOneLeaveClassifyList(data);
                    }
                }
            }
        });
        mRxDisposeManager.add(this.getClass().getName(), disposable);
    }

    @Override
    public void showDirectDealList(boolean isRefresh, SmartRefreshLayout refreshLayout, String classifyId) {
        mRefreshLayout = refreshLayout;
        // Kept so that a failed refresh can restore the page number of the list still on screen.
        int previousPage = page;
        savePage(isRefresh);
        // At this point page already holds the new value from savePage: for example 1 on a
        // refresh, or 5 on a load-more after page 4.
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showDirectDealList(classifyId, page, pageSize), new NetLoaderCallBack<GuessYouLike>() {
            @Override
            public void onError(String msg) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.showError(msg);
                    refreshComplete(isRefresh);
                    // This undoes savePage's step, so a failed load-more asks for the same page
                    // number on the next try. A failed refresh keeps the page of the list still
                    // shown.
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
            public void onSuccess(GuessYouLike data) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.getDirectDealList(data, isRefresh);
                }
            }
        });
        mRxDisposeManager.add(this.getClass().getName(), disposable);
    }

    private void savePage(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            page++;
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
     * Called only after a failed load-more, where it undoes the increment made by savePage.
     */
    private void resetPage(){
        page--;
    }

}
