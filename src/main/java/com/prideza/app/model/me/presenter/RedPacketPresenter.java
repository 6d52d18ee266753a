/*
 * Drives a paged red packet list and a red packet count for one view. Before each request,
 * showUserRedPacketList moves the page counter and passes the new page, with a fixed size of 20,
 * to the API. On failure it puts the counter back, so paging stays in step with what the view
 * shows. Results, errors and the end of the pull-to-refresh or load-more animation reach the view
 * only while it is attached. Each request's Disposable is registered in mRxDisposeManager under
 * the class name.
 */
package com.prideza.app.model.me.presenter;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.entity.UserRedPacketCountBean;
import com.prideza.app.entity.UserRedPacketListBean;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.model.me.contract.RedPacketContract;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.Disposable;

public class RedPacketPresenter extends BasePresenter implements RedPacketContract.RedPacketPresenter {
    private RedPacketContract.RedPacketView mView;
    /**
     * One-based number of the last requested page, 0 before the first one. savePage steps it and
     * resetPage rolls it back.
     */
    private int page = 0;
    private int pageSize = 20;
    /**
     * Set on each list call and used by refreshComplete, so the callbacks finish whichever layout
     * the latest list call passed in.
     */
    private SmartRefreshLayout mRefreshLayout;

    public RedPacketPresenter(RedPacketContract.RedPacketView view) {
        super(view);
        mView = view;
    }

    @Override
    public void showUserRedPacketList(boolean isRefresh, SmartRefreshLayout refreshLayout) {
        mRefreshLayout = refreshLayout;
        // Captured before savePage so that a failed refresh can restore it. For example, with page
        // 3 a refresh asks for page 1, and an error sets page back to 3.
        final int lastPage = page;
        //翻页
        savePage(isRefresh);
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showUserRedPacketList(page, pageSize), new NetLoaderCallBack<UserRedPacketListBean>() {
            @Override
            public void onError(String errorMsg) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.showError(errorMsg);
                    //刷新出错
                    refreshComplete(isRefresh);
                    // Rolling the page back lets the next load-more ask for the failed page again.
                    // After a failed refresh page returns to the last page shown, so the next
                    // load-more asks for the page after it.
                    if (isRefresh) {
                        page = lastPage;
                    } else {
                        resetPage();
                    }
                }
            }

            @Override
            public void onComplete() {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    // Code 1 marks completion of the list request, while the count request sends
                    // no success code.
                    mView.success(1);
                    //刷新成功
                    refreshComplete(isRefresh);
                }
            }

            @Override
            public void onSuccess(UserRedPacketListBean bean) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.getUserRedPacketList(bean, isRefresh);
                }
            }
        });
        mRxDisposeManager.add(getClass().getName(), disposable);
    }

    @Override
    public void showUserRedPacketCount() {
        mView.showLoadingProgress();
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showUserRedPacketCount(), new NetLoaderCallBack<UserRedPacketCountBean>() {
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
            public void onSuccess(UserRedPacketCountBean bean) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.getUserRedPacketCount(bean);
                }
            }
        });
        mRxDisposeManager.add(getClass().getName(), disposable);
    }

    /**
     * Called only after a failed load-more, where it undoes the increment from savePage: page 4
     * goes back to 3.
     */
    private void resetPage() {
        page--;
    }

    /**
     * A refresh starts again at page 1 and a load-more moves to the next page. Starting from 0,
     * the first load-more asks for page 1 and the next for page 2.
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
