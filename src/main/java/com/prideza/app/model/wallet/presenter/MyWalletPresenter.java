/*
 * Backs a wallet screen: it fetches a fund summary, two paged lists and a list of explanation
 * strings, each through NetLoader with callbacks that touch the view only while it is attached.
 * Each of the two list methods saves the current page and moves it with savePage, then requests
 * page and pageSize. On error it ends the refresh gesture and restores or decrements the page; on
 * completion it reports success(1) and ends the gesture. The single-result calls only hide
 * progress, show errors and pass on non-null results. Every disposable goes to mRxDisposeManager
 * under this class's name.
 */
package com.prideza.app.model.wallet.presenter;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.entity.FundInfoBean;
import com.prideza.app.entity.UserBalancePayBean;
import com.prideza.app.entity.UserCashDrawsListBean;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.model.wallet.contract.MyWalletContract;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class MyWalletPresenter extends BasePresenter implements MyWalletContract.MyWalletPresenter {
    private MyWalletContract.MyWalletView mView;
    /**
     * page and mRefreshLayout are shared by showUserCashDrawsList and showUserBalancePay, so
     * whichever ran last sets them. page is 0 before the first refresh.
     */
    private int page = 0, pageSize = 20;
    private SmartRefreshLayout mRefreshLayout;

    public MyWalletPresenter(MyWalletContract.MyWalletView mView) {
        super(mView);
        this.mView = mView;
    }

    @Override
    public void showFundInfo() {
        // Cleared again by whichever callback runs while the view is attached.
        mView.showLoadingProgress();
        Disposable disposable =
                NetLoader.showRequest(APIClient.getInstance().showFundInfo(), new NetLoaderCallBack<FundInfoBean>() {


                    @Override
                    public void onError(String message) {
                        if (!mView.isDetach()) {
                            mView.hideLoadingProgress();
                            mView.showError(message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (!mView.isDetach()) {
                            mView.hideLoadingProgress();
                        }
                    }

                    @Override
                    public void onSuccess(FundInfoBean item) {
                        if (!mView.isDetach()) {
                            mView.hideLoadingProgress();
                            // A null summary is ignored after the spinner is hidden.
                            if (item != null) {
                                mView.getFundInfo(item);
                            }
                        }
                    }
                });
        mRxDisposeManager.add(getClass().getName(), disposable);
    }

    @Override
    public void showUserCashDrawsList(boolean isRefresh, SmartRefreshLayout mRefreshLayout) {
        this.mRefreshLayout = mRefreshLayout;
        // Held for a failed refresh: e.g. page 2 is loaded, the refresh sets 1, and an error
        // restores 2 so the next load more asks for 3.
        int previousPage = page;
        savePage(isRefresh);
        Disposable disposable =
                NetLoader.showRequest(APIClient.getInstance().showUserCashDrawsList(page, pageSize), new NetLoaderCallBack<UserCashDrawsListBean>() {


                    @Override
                    public void onError(String message) {
                        if (!mView.isDetach()) {
                            mView.hideLoadingProgress();
                            mView.showError(message);
                            // The gesture is ended on error too, before the page is corrected.
                            refreshComplete(isRefresh);
                            // Rolls back the advance so a failed load more retries the same page.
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
                            // Completion, not onSuccess, reports success(1) and ends the gesture.
                            mView.success(1);
                            refreshComplete(isRefresh);
                        }
                    }

                    @Override
                    public void onSuccess(UserCashDrawsListBean item) {
                        if (!mView.isDetach()) {
                            mView.hideLoadingProgress();
                            if (item != null) {
                                // isRefresh tells the view whether this bean came from a refresh
                                // or from a load more.
                                mView.getUserCashDrawsList(item, isRefresh);
                            }
                        }
                    }
                });
        mRxDisposeManager.add(getClass().getName(), disposable);
    }

    @Override
    public void showUserBalancePay(boolean isRefresh, SmartRefreshLayout mRefreshLayout) {
        this.mRefreshLayout = mRefreshLayout;
        // Same page steps as the cash draws list, on the same counter; e.g. a load more here after
        // that list reached page 3 requests page 4.
        int previousPage = page;
        savePage(isRefresh);
        Disposable disposable =
                NetLoader.showRequest(APIClient.getInstance().showUserBalancePay(page, pageSize), new NetLoaderCallBack<UserBalancePayBean>() {


                    @Override
                    public void onError(String message) {
                        if (!mView.isDetach()) {
                            mView.hideLoadingProgress();
                            mView.showError(message);
                            refreshComplete(isRefresh);
                            // A failed refresh restores the page held before it, a failed load
                            // more steps back by one, e.g. 4 back to 3.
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
                    public void onSuccess(UserBalancePayBean item) {
                        if (!mView.isDetach()) {
                            mView.hideLoadingProgress();
                            if (item != null) {
                                // A null bean is skipped, as in the cash draws list.
                                mView.getUserBalancePay(item, isRefresh);
                            }
                        }
                    }
                });
        mRxDisposeManager.add(getClass().getName(), disposable);
    }

    @Override
    public void showWithdrawExplain() {
        // Takes no page or layout, so page and mRefreshLayout stay as they were; it shows no
        // progress of its own, though each callback hides it.
        Disposable disposable =
                NetLoader.showRequest(APIClient.getInstance().showUserBalancePay(), new NetLoaderCallBack<List<String>>() {


                    @Override
                    public void onError(String message) {
                        if (!mView.isDetach()) {
                            mView.hideLoadingProgress();
                            mView.showError(message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (!mView.isDetach()) {
                            mView.hideLoadingProgress();
                        }
                    }

                    @Override
                    public void onSuccess(List<String> item) {
                        if (!mView.isDetach()) {
                            mView.hideLoadingProgress();
                            if (item != null) {
                                // The strings reach the view whenever the list is non-null,
                                // including when it is empty.
                                mView.getWithdrawExplain(item);
                            }
                        }
                    }
                });
        mRxDisposeManager.add(getClass().getName(), disposable);
    }

    private void savePage(boolean isRefresh) {
        // A refresh always restarts at 1; a load more adds one, so one made before any refresh
        // asks for page 1 from the starting 0.
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
    }

    /**
     * Acts on the stored layout; both list methods set it before requesting, so it is set whenever
     * a callback reaches here.
     */
    private void refreshComplete(boolean isRefresh) {
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Only called from onError after a failed load more, to undo the increment made by savePage.
     */
    private void resetPage() {
        page--;
    }
}
