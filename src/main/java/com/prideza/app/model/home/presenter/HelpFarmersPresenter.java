/*
 * Loads the top-level classification list and a paged list filtered by three conditions, and feeds
 * both to the view. showHelpFarmerList uses the shared page counter: savePage sets it before the
 * request is built, the callbacks stop the SmartRefreshLayout's refresh or load-more animation
 * through refreshComplete, and an error rolls the counter back. The classification request touches
 * neither the counter nor the layout. Each Disposable is stored in the base presenter's dispose
 * manager under this class's name.
 */
package com.prideza.app.model.home.presenter;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.entity.GuessYouLike;
import com.prideza.app.entity.OneLeaveClassifyBean;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.model.home.contract.HelpFarmersContract;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class HelpFarmersPresenter extends BasePresenter implements HelpFarmersContract.HelpFarmersPresenter {

    private HelpFarmersContract.HelpFarmersView mView;
    /**
     * Last requested page. It is 0 until the first call, becomes 1 after a refresh, and grows by 1
     * with each load-more.
     */
    private int page = 0;
    private int pageSize = 20;
    /**
     * Set by each showHelpFarmerList call and read later by refreshComplete in the callbacks. If
     * calls overlap, the layout from the newest call is the one used.
     */
    private SmartRefreshLayout mRefreshLayout;

    public HelpFarmersPresenter(HelpFarmersContract.HelpFarmersView view) {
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
                    // Skips a null list, so the view is only called with actual data.
                    if (data != null) {
                        mView.getOneLeaveClassifyList(data);
                    }
                }
            }
        });
        mRxDisposeManager.add(this.getClass().getName(), disposable);
    }

    @Override
    public void showHelpFarmerList(boolean isRefresh, SmartRefreshLayout refreshLayout, String condition1, String condition2, String condition3) {
        mRefreshLayout = refreshLayout;
        // Saved before savePage, so that a failed refresh can restore the page of the list on
        // screen.
        int previousPage = page;
        savePage(isRefresh);
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showHelpFarmerList(page, pageSize, condition1, condition2, condition3), new NetLoaderCallBack<GuessYouLike>() {
            @Override
            public void onError(String msg) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.showError(msg);
                    refreshComplete(isRefresh);
                    // Undoes savePage's step, so a failed load-more of page 3 leaves page at 2 and
                    // the next load-more asks for 3 again. A failed refresh keeps the page of the
                    // list still shown.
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
                    // isRefresh tells the view whether this data comes from a refresh or from a
                    // further page.
                    mView.getHelpFarmerList(data, isRefresh);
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
     * Used only after a failed load-more, to take back the increment made by savePage.
     */
    private void resetPage(){
        page--;
    }

}
