/*
 * Loads a practice merchant's details, pages through its culture list and reports a view count,
 * passing each result or error to the contract view. Each request goes through NetLoader with a
 * callback that first checks the view is still attached, and its Disposable is filed in
 * mRxDisposeManager under this class's name. The list request keeps paging state between calls.
 * The page number and the refresh layout stored on each call are shared with the callbacks, which
 * stop the layout's refresh or load-more indicator when the request completes or fails.
 */
package com.prideza.app.model.civilization.presenter;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.entity.PracticeCultureListBean;
import com.prideza.app.entity.PracticeMerchantInfoBean;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.model.civilization.contract.PracticeMerchantInfoContract;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.Disposable;

public class PracticeMerchantInfoPresenter extends BasePresenter implements PracticeMerchantInfoContract.PracticeMerchantInfoPresenter {
    private PracticeMerchantInfoContract.PracticeMerchantInfoView mView;
    /**
     * Replaced on every showPracticeCultureList call, and refreshComplete uses whichever layout
     * was stored last, so it must be set before a list callback can fire.
     */
    private SmartRefreshLayout mRefreshLayout;
    /**
     * Page of the culture list, starting at 0. savePage moves it before each request and the error
     * path rolls it back when a request fails.
     */
    private int page = 0;
    /**
     * Rows asked for per page, passed unchanged with each list request.
     */
    private int pageSize = 20;

    public PracticeMerchantInfoPresenter(PracticeMerchantInfoContract.PracticeMerchantInfoView view) {
        super(view);
        this.mView = view;
    }

    @Override
    public void showPracticeMerchantInfo(int id) {
        // Only this detail request shows the progress indicator, and its success, error and
        // completion paths each hide it again.
        mView.showLoadingProgress();
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showPracticeMerchantInfo(id), new NetLoaderCallBack<PracticeMerchantInfoBean>() {
            @Override
            public void onSuccess(PracticeMerchantInfoBean result) {
                // Callbacks can arrive after the screen is gone, so nothing touches the view once
                // isDetach reports true.
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.getPracticeMerchantInfo(result);
                }
            }

            @Override
            public void onError(String error) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.showError(error);
                }
            }

            @Override
            public void onComplete() {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                }
            }
        });
        mRxDisposeManager.add(this.getClass().getName(), disposable);
    }

    @Override
    public void showPracticeCultureList(int practiceClassifyId, int merchantId, String title, boolean isRefresh, SmartRefreshLayout refreshLayout) {
        this.mRefreshLayout = refreshLayout;
        // Taken before savePage so that a failed refresh can put back the page that was in use
        // before it.
        int previousPage = page;
        savePage(isRefresh);
        // page already holds the value savePage just chose, so that page is the one requested.
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showPracticeCultureList(practiceClassifyId, merchantId, title, page, pageSize), new NetLoaderCallBack<PracticeCultureListBean>() {
            @Override
            public void onSuccess(PracticeCultureListBean result) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.getPracticeCultureList(result, isRefresh);
                }
            }

            @Override
            public void onError(String error) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.showError(error);
                    refreshComplete(isRefresh);
                    // Undoes the savePage step so the same page is asked for again. For example,
                    // page 3 fails, page goes back to 2, and the next load more asks for 3. A
                    // failed refresh keeps the page of the list still shown.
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
                    // The refresh or load-more indicator is stopped here and in onError, not in
                    // onSuccess.
                    refreshComplete(isRefresh);
                }
            }
        });
        mRxDisposeManager.add(this.getClass().getName(), disposable);
    }

    @Override
    public void showUpdateViewNum(int id, int type) {
        // Success and completion change nothing on screen, and only an error reaches the view.
        Disposable disposable = NetLoader.showRequestWithoutBody(APIClient.getInstance().showUpdateViewNum(id, type), new NetLoaderCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                mView.isDetach();
            }

            @Override
            public void onError(String error) {
                if (!mView.isDetach()) {
                    mView.showError(error);
                }
            }

            @Override
            public void onComplete() {
                mView.isDetach();
            }
        });
        mRxDisposeManager.add(this.getClass().getName(), disposable);
    }

    /**
     * A refresh always restarts at page 1, and a load more advances by one. From the initial 0, a
     * load more before any refresh asks for page 1, and after a refresh the next load more asks
     * for page 2.
     */
    private void savePage(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
    }

    /**
     * Stops the indicator that matches the kind of request, on the layout stored by
     * showPracticeCultureList.
     */
    private void refreshComplete(boolean isRefresh) {
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Steps back one page after a failed load more, undoing the increment in savePage.
     */
    private void resetPage() {
        page--;
    }

}
