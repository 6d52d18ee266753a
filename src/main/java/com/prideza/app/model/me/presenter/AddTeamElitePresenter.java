/*
 * Loads a paged list of leaders into a pull-to-refresh view and submits a list of ids to add as
 * elites. Each method builds a request through APIClient, runs it with NetLoader, and registers
 * the returned Disposable with mRxDisposeManager. Each callback first checks mView.isDetach() and
 * touches the view only while it is attached. The list call shares state between calls: page,
 * changed by savePage before the request and rolled back on error, and mRefreshLayout, stored on
 * each call and read by refreshComplete in the callbacks.
 */
package com.prideza.app.model.me.presenter;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.entity.LeagueListBean;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.model.me.contract.AddTeamEliteContract;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

/**
 * 描述：添加团队精英Presenter
 */
public class AddTeamElitePresenter extends BasePresenter implements AddTeamEliteContract.AddTeamElitePresenter {

    private AddTeamEliteContract.AddTeamEliteView mView;
    private SmartRefreshLayout mRefreshLayout; //刷新控件
    /**
     * Last requested page number. It starts at 0, so a load-more before any refresh asks for page
     * 1, and a refresh always asks for page 1.
     */
    private int page = 0;//当前页
    private int pageSize = 20;//每页的条数

    public AddTeamElitePresenter(AddTeamEliteContract.AddTeamEliteView view) {
        super(view);
        mView = view;
    }

    /**
     * 获取首领列表
     *
     * @param isRefresh
     * @param refreshLayout
     * @param keyword
     * @param excludeType   排除团队的类型
     */
    @Override
    public void showLeagueList(boolean isRefresh, SmartRefreshLayout refreshLayout, String keyword, int excludeType) {
        // Kept in a field so the callbacks can stop the animation on the layout that started this
        // load. refreshComplete reads it, so showLeagueList must run before any callback fires.
        this.mRefreshLayout = refreshLayout;
        // Saved before savePage changes page, so a failed refresh can put it back. With page 3
        // shown, a refresh sets page to 1; if it fails, page returns to 3.
        int previousPage = page;
        savePage(isRefresh);
        // page is read here, after savePage, so the request carries the new number, for example 4
        // after a load-more from 3.
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showLeagueList(excludeType, keyword, page, pageSize)
                , new NetLoaderCallBack<LeagueListBean>() {
                    @Override
                    public void onError(String error) {
                        if (!mView.isDetach()) { //判断view是否销毁
                            mView.hideLoadingProgress();
                            mView.showError(error);
                            refreshComplete(isRefresh);
                            // A failed load steps the page back one. If load-more for page 3
                            // fails, the next load-more asks for page 3 again.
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
                        if (!mView.isDetach()) { //判断view是否销毁
                            mView.hideLoadingProgress();
                            // The list load reports code 1 from onComplete. showAddElite reports
                            // code 2, so the view can tell the two requests apart.
                            mView.success(1);
                            refreshComplete(isRefresh);
                        }
                    }

                    @Override
                    public void onSuccess(LeagueListBean result) {
                        if (!mView.isDetach()) { //判断view是否销毁
                            mView.hideLoadingProgress();
                            mView.getLeagueList(result, isRefresh);
                        }
                    }
                });

        // Every request's disposable goes under the same key, the class name.
        mRxDisposeManager.add(this.getClass().getName(), disposable);
    }

    /**
     * 添加精英
     *
     * @param idList
     */
    @Override
    public void showAddElite(ArrayList<Integer> idList) {
        Disposable disposable = NetLoader.showRequestWithoutBody(APIClient.getInstance().showAddElite(idList)
                , new NetLoaderCallBack<String>() {
                    @Override
                    public void onError(String error) {
                        if (!mView.isDetach()) { //判断view是否销毁
                            mView.hideLoadingProgress();
                            mView.showError(error);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (!mView.isDetach()) { //判断view是否销毁
                            mView.hideLoadingProgress();
                            // Success code 2 is sent from onComplete. onSuccess only hides the
                            // loading indicator.
                            mView.success(2);
                        }
                    }

                    @Override
                    public void onSuccess(String result) {
                        if (!mView.isDetach()) { //判断view是否销毁
                            mView.hideLoadingProgress();

                        }
                    }
                });

        mRxDisposeManager.add(this.getClass().getName(), disposable);

    }


    /**
     * 保存当前页
     *
     * @param isRefresh
     */
    private void savePage(boolean isRefresh) {
        // From page 2, a load-more asks for 3 and a refresh asks for 1.
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
    }

    /**
     * 刷新完成
     *
     * @param isRefresh
     */
    private void refreshComplete(boolean isRefresh) {
        if (isRefresh) {
            // isRefresh picks the matching finish call, so the animation that was started is the
            // one that stops.
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    /**
     * 请求失败，重置page
     */
    private void resetPage() {
        // Undoes one savePage increment, so the next load-more repeats the same page number.
        page--;
    }
}
