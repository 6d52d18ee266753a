/*
 * Fetches an income summary and a paged income list for a team benefits screen. showIncomeDetail
 * is a single request, with the loading indicator shown while it runs. showIncomeList stores the
 * refresh layout, moves the page counter with savePage and requests that page with a size of 20.
 * On error it undoes the move so the next request asks for the right page. The callbacks update
 * the view only while it is attached, and each Disposable goes into mRxDisposeManager under the
 * class name.
 */
package com.prideza.app.model.me.presenter;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.entity.IncomeDetailV2Bean;
import com.prideza.app.entity.IncomeListV2Bean;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.model.me.contract.TeamBenefitsDetailedContract;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.Disposable;

public class TeamBenefitsDetailedPresenter extends BasePresenter implements TeamBenefitsDetailedContract.TeamBenefitsDetailedPresenter  {
    private TeamBenefitsDetailedContract.TeamBenefitsDetailedView mView;
    /**
     * One-based, and 0 before the first refresh. It is set to 1 on refresh, incremented on
     * load-more, decremented after a failed load-more and put back after a failed refresh.
     */
    private int page = 0;
    private int pageSize = 20;
    /**
     * Replaced on each showIncomeList call and used by refreshComplete to end the matching
     * animation.
     */
    private SmartRefreshLayout mRefreshLayout;

    public TeamBenefitsDetailedPresenter(TeamBenefitsDetailedContract.TeamBenefitsDetailedView view) {
        super(view);
        mView = view;
    }

    @Override
    public void showIncomeDetail() {
        mView.showLoadingProgress();
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showIncomeDetail(), new NetLoaderCallBack<IncomeDetailV2Bean>() {
            @Override
            public void onError(String errorMsg) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.showError(errorMsg);
                }
            }

            @Override
            public void onComplete() {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                }
            }

            @Override
            public void onSuccess(IncomeDetailV2Bean bean) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.getIncomeDetail(bean);
                }
            }
        });
        mRxDisposeManager.add(getClass().getName(), disposable);
    }

    @Override
    public void showIncomeList(boolean isRefresh, SmartRefreshLayout refreshLayout) {
        mRefreshLayout = refreshLayout;
        //翻页
        int previousPage = page;
        savePage(isRefresh);
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().getIncomeList(page,pageSize), new NetLoaderCallBack<IncomeListV2Bean>() {
            @Override
            public void onError(String errorMsg) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.showError(errorMsg);
                    //刷新出错
                    refreshComplete(isRefresh);
                    // Rolling back keeps the next load-more on the page that failed.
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
                    // Code 1 tells the view the income list request is done, while
                    // showIncomeDetail sends no success code.
                    mView.success(1);
                    //刷新成功
                    refreshComplete(isRefresh);
                }
            }

            @Override
            public void onSuccess(IncomeListV2Bean bean) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.getIncomeList(bean, isRefresh);
                }
            }
        });
        mRxDisposeManager.add(getClass().getName(), disposable);
    }

    /**
     * Reverses a load-more increment, for example from 3 back to 2. From 1 it gives 0, and the
     * next load-more asks for page 1 again.
     */
    private void resetPage() {
        page--;
    }

    /**
     * A refresh asks for page 1, and a load-more asks for the page after the last one requested.
     */
    private void savePage(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
    }

    /**
     * finishRefresh ends a pull-to-refresh and finishLoadMore ends a load-more on the
     * SmartRefreshLayout, so only the animation that matches the request type stops.
     */
    private void refreshComplete(boolean isRefresh) {
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

}
