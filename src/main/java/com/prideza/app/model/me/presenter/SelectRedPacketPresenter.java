/*
 * Loads a paged list of red packets filtered by a list of type ids, for a view that picks one.
 * Each showOptionalList call moves the page counter with savePage, shows the loading indicator and
 * requests that page with a size of 20. On error it rolls the counter back so paging matches the
 * list on screen. The callbacks reach the view only while it is attached, and they also end the
 * refresh or load-more animation on the stored layout.
 */
package com.prideza.app.model.me.presenter;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.entity.UserRedPacketListBean;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.model.me.contract.SelectRedPacketContract;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class SelectRedPacketPresenter extends BasePresenter implements SelectRedPacketContract.SelectRedPacketPresenter {
    private SelectRedPacketContract.SelectRedPacketView mView;
    private SmartRefreshLayout mRefreshLayout;
    /**
     * Starts at 1, so a load-more issued before any refresh requests page 2; a refresh resets it
     * to 1 either way.
     */
    private int page = 1;
    private int pageSize = 20;

    public SelectRedPacketPresenter(SelectRedPacketContract.SelectRedPacketView view) {
        super(view);
        mView = view;
    }

    @Override
    public void showOptionalList(boolean isRefresh, SmartRefreshLayout refreshLayout, List<Integer> typeIds) {
        mRefreshLayout = refreshLayout;
        //翻页
        int previousPage = page;
        savePage(isRefresh);
        mView.showLoadingProgress();
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showOptionalList(page, pageSize, typeIds), new NetLoaderCallBack<UserRedPacketListBean>() {
            @Override
            public void onError(String errorMsg) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.showError(errorMsg);
                    //刷新出错
                    refreshComplete(isRefresh);
                    // Steps back the page advanced by savePage, so a retried load-more requests
                    // the same page. A failed refresh keeps the page of the list still shown.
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
                    //刷新成功
                    refreshComplete(isRefresh);
                }
            }

            @Override
            public void onSuccess(UserRedPacketListBean bean) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.getOptionalList(bean, isRefresh);
                }
            }
        });
        // Registered under the class name, so this subscription is held with the presenter's other
        // requests.
        mRxDisposeManager.add(getClass().getName(), disposable);
    }

    private void resetPage() {
        page--;
    }

    /**
     * A refresh restarts at 1 and a load-more steps to the next page.
     */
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
}
