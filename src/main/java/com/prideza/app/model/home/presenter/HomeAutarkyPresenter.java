/*
 * Pages through the self product list with refresh and load-more, closing the matching indicator
 * on the SmartRefreshLayout when each request ends. page is advanced by savePage before the
 * request and rolled back in onError, so a failed call leaves it unchanged. Unlike the filtered
 * product presenter, it does not show a loading indicator when a request starts, though its
 * callbacks hide one. The request is added to mRxDisposeManager, and every callback checks
 * isDetach.
 */
package com.prideza.app.model.home.presenter;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.entity.GuessYouLike;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.model.home.contract.HomeAutarkyContract;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.Disposable;

public class HomeAutarkyPresenter extends BasePresenter implements HomeAutarkyContract.HomeAutarkyPresenter {

    private HomeAutarkyContract.HomeAutarkyView mView;
    /**
     * Stays 0 until the first call. A refresh sets it to 1, and each load-more adds one.
     */
    private int page = 0;
    /**
     * Each request asks for 20 items.
     */
    private int pageSize = 20;
    /**
     * Replaced on every call and read in the callbacks, so the most recent caller's indicator is
     * the one finished.
     */
    private SmartRefreshLayout mRefreshLayout;

    public HomeAutarkyPresenter(HomeAutarkyContract.HomeAutarkyView mView) {
        super(mView);
        this.mView = mView;
    }

    @Override
    public void showSelfProductList(boolean isRefresh, SmartRefreshLayout mRefreshLayout) {
        this.mRefreshLayout = mRefreshLayout;
        // Lets a failed refresh restore the page that was showing. For example, page 5 goes to 1
        // for the refresh and back to 5 if it fails.
        int previousPage = page;
        savePage(isRefresh);
        // page already holds the requested page, so a load-more after a refresh asks for 2.
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showSelfProductList(page,pageSize),
                new NetLoaderCallBack<GuessYouLike>() {
                    @Override
                    public void onError(String error) {
                        if (!mView.isDetach()) {
                            mView.hideLoadingProgress();
                            mView.showError(error);
                            refreshComplete(isRefresh);
                            // Undoes the increment from savePage. For example, a failed load of
                            // page 4 leaves page at 3, so the next load-more asks for 4 again.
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
                            // The indicator is finished on completion, not in onSuccess.
                            refreshComplete(isRefresh);
                        }
                    }

                    @Override
                    public void onSuccess(GuessYouLike bean) {
                        if (!mView.isDetach()) {
                            mView.hideLoadingProgress();
                            // isRefresh goes back to the view so it can tell a first page from an
                            // added one.
                            mView.getSelfProductList(bean,isRefresh);
                        }
                    }

                });
        mRxDisposeManager.add(this.getClass().getName(), disposable);
    }

    /**
     * Without a prior refresh, a load-more moves page from 0 to 1.
     */
    private void savePage(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
    }

    /**
     * If the layout passed to showSelfProductList was null, this throws.
     */
    private void refreshComplete(boolean isRefresh) {
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Used only on a failed load-more, to undo the increment.
     */
    private void resetPage() {
        page--;
    }

}
