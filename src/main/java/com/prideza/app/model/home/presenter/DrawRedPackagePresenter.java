/*
 * Loads a paged red packet list into a view backed by a SmartRefreshLayout and lets the user claim
 * one packet from that list. showRedPacketList shares the page counter and layout fields with the
 * helpers: savePage sets the page before the request, refreshComplete stops the matching animation
 * in the callbacks, and an error rolls the page back. addReceiveRedPacket sends only the packet's
 * id. On success it hands the same ListBean object back to the view, along with true. Each
 * request's Disposable goes into the base presenter's dispose manager under this class's name.
 */
package com.prideza.app.model.home.presenter;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.entity.RedPacketBean;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.model.home.contract.DrawRedPackageContract;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.Disposable;

public class DrawRedPackagePresenter extends BasePresenter implements DrawRedPackageContract.DrawRedPackagePresenter {

    private DrawRedPackageContract.DrawRedPackageView mView;
    /**
     * Counter for the last requested page. It starts at 0, becomes 1 on a refresh and grows by 1
     * with each load-more.
     */
    private int page = 0;
    private int pageSize = 20;
    private SmartRefreshLayout mRefreshLayout;

    public DrawRedPackagePresenter(DrawRedPackageContract.DrawRedPackageView view) {
        super(view);
        this.mView = view;
    }

    @Override
    public void showRedPacketList(boolean isRefresh, SmartRefreshLayout refreshLayout) {
        mRefreshLayout = refreshLayout;
        // Snapshot taken before savePage, so that a failed refresh can restore it.
        int previousPage = page;
        savePage(isRefresh);
        // The page sent is the value savePage just set: for example 1 on a refresh, or 3 on a
        // load-more after page 2.
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showRedPacketList(page, pageSize), new NetLoaderCallBack<RedPacketBean>() {
            @Override
            public void onError(String msg) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.showError(msg);
                    refreshComplete(isRefresh);
                    // Steps the page back after an error, so a failed load-more of page 4 leaves
                    // page at 3 and the next try asks for 4 again. A failed refresh keeps the page
                    // of the list still shown.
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
            public void onSuccess(RedPacketBean data) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.getRedPacketList(data, isRefresh);
                }
            }
        });
        mRxDisposeManager.add(this.getClass().getName(), disposable);
    }

    @Override
    public void addReceiveRedPacket(RedPacketBean.PageInfoBean.ListBean listBean) {
        mView.showLoadingProgress();
        // Uses showRequestWithoutBody with the plain callback, so success arrives as a String.
        // listBean must not be null, because its id is read here before the request starts.
        Disposable disposable = NetLoader.showRequestWithoutBody(APIClient.getInstance().addReceiveRedPacket(listBean.getId()), new NetLoaderCallBack<String>() {
            @Override
            public void onError(String msg) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.showError(msg);
                }
            }

            @Override
            public void onComplete() {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                }

            }

            @Override
            public void onSuccess(String data) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    // Passes back the caller's own listBean rather than anything from the server.
                    // The String body is not used.
                    mView.getReceiveRedPacket(listBean, true);

                }
            }
        });
        mRxDisposeManager.add(getClass().getName(), disposable);
    }

    private void savePage(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
    }

    /**
     * Reads mRefreshLayout, so it relies on showRedPacketList having stored the layout before any
     * callback runs.
     */
    private void refreshComplete(boolean isRefresh) {
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Called only after a failed load-more, to take back the increment made by savePage.
     */
    private void resetPage(){
        page--;
    }

}
