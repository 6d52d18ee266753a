/*
 * Fetches the extension list page by page, 20 records each, for the view. showUserExtensionList
 * keeps the refresh layout and updates the shared page counter, then sends page and pageSize via
 * APIClient and NetLoader, and stores the Disposable in mRxDisposeManager. While the view is
 * attached, success hands over the bean and completion reports success(1) and stops the indicator.
 * An error shows the message, stops the indicator and puts the counter back.
 */
package com.prideza.app.model.wallet.presenter;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.entity.UserExtensionListBean;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.model.wallet.contract.IncomeDetailContract;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.Disposable;

public class IncomeDetailPresenter extends BasePresenter implements IncomeDetailContract.IncomeDetailPresenter {
    private IncomeDetailContract.IncomeDetailView mView;
    /**
     * Most recent page requested; starts at 0, so the first request of either kind asks for page
     * 1.
     */
    private int page = 0;
    private int pageSize = 20;
    private SmartRefreshLayout mRefreshLayout;

    public IncomeDetailPresenter(IncomeDetailContract.IncomeDetailView mView) {
        super(mView);
        this.mView = mView;
    }

    @Override
    public void showUserExtensionList(boolean IsRefresh, SmartRefreshLayout mRefreshLayout) {
        mView.showLoadingProgress();
        this.mRefreshLayout = mRefreshLayout;
        // Kept so that if a refresh fails the old page returns. For example, 2 becomes 1 on
        // refresh, and the error sets it back to 2.
        int previousPage = page;
        savePage(IsRefresh);
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showUserExtensionList(page, pageSize), new NetLoaderCallBack<UserExtensionListBean>() {
            @Override
            public void onSuccess(UserExtensionListBean bean) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    // No null check here; IsRefresh is forwarded so the view knows which load this
                    // page answers.
                    mView.getUserExtensionList(bean, IsRefresh);
                }
            }

            @Override
            public void onError(String s) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.showError(s);
                    refreshComplete(IsRefresh);
                    // Undoes the savePage increment so the next load-more asks for the same page
                    // again. A failed refresh keeps the page of the list still shown.
                    if (IsRefresh) {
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
                    // The indicator is stopped on completion or error, never in onSuccess.
                    refreshComplete(IsRefresh);
                }
            }
        });
        // All of this presenter's requests are stored under its class name.
        mRxDisposeManager.add(this.getClass().getName(), disposable);
    }

    private void savePage(boolean isRefresh){
        if(isRefresh) {
            page = 1;    //刷新页面，则清空页数
        }else {
            // Load more: page 3 becomes 4, asking for records 61–80.
            page++;
        }
    }

    /**
     * Relies on the layout from the latest showUserExtensionList call, which must be non-null.
     */
    private void refreshComplete(boolean isRefresh){
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    private void resetPage(){page--;}
}
