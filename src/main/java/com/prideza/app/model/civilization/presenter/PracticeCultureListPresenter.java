/*
 * Drives a practice-culture list screen. One request fetches the category list; the other pages
 * through the merchants of one category. Merchant paging uses a page counter and a pageSize of 20.
 * The counter is advanced before each request and stepped back on failure. The refresh layout from
 * the latest call is stored so callbacks can end its refresh or load-more animation. All callbacks
 * do nothing once the view is detached, and each Disposable is registered with mRxDisposeManager
 * under this class's name.
 */
package com.prideza.app.model.civilization.presenter;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.entity.PracticeClassifyListBean;
import com.prideza.app.entity.PracticeMerchantListBean;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.model.civilization.contract.PracticeCultureListContract;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 功能：实践文化列表
 */
public class PracticeCultureListPresenter extends BasePresenter implements PracticeCultureListContract.PracticeCultureListPresenter {

    private PracticeCultureListContract.PracticeCultureListView mView;

    /**
     * Overwritten on each merchant request; refreshComplete reads it.
     */
    private SmartRefreshLayout mRefreshLayout;

    /**
     * The page about to be requested, starting at 0. It is advanced before the request and
     * moved back again if the request fails.
     */
    private int page = 0;

    /**
     * Merchants per page.
     */
    private int pageSize = 20;

    public PracticeCultureListPresenter(PracticeCultureListContract.PracticeCultureListView mView) {
        super(mView);
        this.mView = mView;
    }

    @Override
    public void showPracticeClassifyList() {
        // The category request uses neither the page counter nor the refresh layout.
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showPracticeClassifyList(), new NetLoaderCallBack<List<PracticeClassifyListBean>>() {
            @Override
            public void onSuccess(List<PracticeClassifyListBean> data) {
                if (!mView.isDetach()) {
                    // A null list is dropped, and the view is not called at all in that case.
                    if (data != null) {
                        mView.getPracticeClassifyList(data);
                    }
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.showError(errorMsg);
                }
            }

            // Nothing is done on completion, since this request shows no progress and touches no
            // refresh layout.
            @Override
            public void onComplete() {

            }
        });

        mRxDisposeManager.add(getClass().getName(), disposable);
    }

    @Override
    public void showPracticeMerchantList(String id, boolean isRefresh, SmartRefreshLayout refreshLayout) {
        this.mRefreshLayout = refreshLayout;
        // Captured before savePage, so a failed refresh can put it back.
        int previousPage = page;
        // A refresh asks for page 1; a load-more after page 1 asks for page 2.
        savePage(isRefresh);

        // Integer.parseInt throws NumberFormatException for a null or non-numeric id, before any
        // request is sent.
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showPracticeMerchantList(Integer.parseInt(id), page, pageSize), new NetLoaderCallBack<PracticeMerchantListBean>() {
            @Override
            public void onSuccess(PracticeMerchantListBean data) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    // The view receives the same isRefresh flag the caller passed in.
                    mView.getPracticeMerchantList(data, isRefresh);
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.showError(errorMsg);
                    refreshComplete(isRefresh);
                    // Undoes the advance, so a failed load-more of page 2 leaves page at 1 and the
                    // next load-more retries page 2. A failed refresh keeps the page of the list
                    // still shown.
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
                    // onSuccess has delivered the page.
                    mView.success(1);
                    refreshComplete(isRefresh);
                }
            }
        });

        mRxDisposeManager.add(getClass().getName(), disposable);
    }

    /**
     * Sets the page to request: 1 on a refresh, otherwise the next page.
     */
    private void savePage(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
    }

    /**
     * Ends whichever animation matches the kind of load on the most recently stored layout.
     */
    private void refreshComplete(boolean isRefresh) {
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Steps back the increment from savePage when a load-more fails.
     */
    private void resetPage() {
        page--;
    }

}
