/*
 * Loads service counts, switches a service's publish status, and pages through the service list
 * for the sell-service view. List requests set page through savePage and record the
 * SmartRefreshLayout so that refreshComplete can end its refresh or load-more animation. The
 * onError path puts page back after a failure. The fields are shared across calls, so a new list
 * request replaces the layout that earlier callbacks will finish. Every callback acts only while
 * the view is attached, and each Disposable is registered under this class's name.
 */
package com.prideza.app.model.business_services.presenter;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.entity.ServiceCountBean;
import com.prideza.app.entity.ServiceListBean;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.http.rxjava.NetLoaderCallBackForCode;
import com.prideza.app.model.business_services.contract.SellServiceListContract;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.Disposable;

public class SellServiceListPresenter extends BasePresenter implements SellServiceListContract.SellServiceListPresenter {


    /**
     * View
     */
    private SellServiceListContract.SellServiceListView mView;

    public SellServiceListPresenter(SellServiceListContract.SellServiceListView view) {
        super(view);
        mView = view;
    }


    /**
     * Next page to request. It starts at 0 and is moved by savePage before each list request and
     * moved back after a failed one.
     */
    private int page = 0;
    /**
     * Number of items asked for in each list request. It is sent unchanged with every page.
     */
    private int pageSize = 20;
    /**
     * Set by each showServiceList call and read later by refreshComplete from the callbacks.
     */
    private SmartRefreshLayout mRefreshLayout;



    @Override
    public void showServiceCount() {
        mView.showLoadingProgress();

        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showServiceCount(), new NetLoaderCallBack<ServiceCountBean>() {
            @Override
            public void onError(String throwable) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.showError(throwable);
                }
            }

            @Override
            public void onComplete() {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                }
            }

            @Override
            public void onSuccess(ServiceCountBean data) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.getServiceCount(data);
                }
            }
        });
        mRxDisposeManager.add(getClass().getName(), disposable);
    }

    @Override
    public void showUpdatePublishStatus(ServiceListBean.ListBean item, int runStatus) {
        mView.showLoadingProgress();
        // The new status is the opposite of item.publishStatus: 1 sends 0, and any other value
        // sends 1. Only item.id and item.publishStatus are read from item.
        Disposable disposable = NetLoader.showRequestWithoutBodyForCode(APIClient.getInstance().showUpdatePublishStatus( item.id, item.publishStatus == 1 ? 0: 1), new NetLoaderCallBackForCode<String >() {
            @Override
            public void onError(int i, String throwable) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.showError(throwable);
                }
            }

            @Override
            public void onComplete() {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                }
            }

            @Override
            public void onSuccess(String o) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    // The view receives the caller's runStatus argument, not the status sent to
                    // the server.
                    mView.getUpdatePublishStatus(runStatus);
                }
            }
        });
        mRxDisposeManager.add(getClass().getName(), disposable);
    }

    @Override
    public void showServiceList(int publishStatus, boolean isRefresh, SmartRefreshLayout refreshLayout) {
        mRefreshLayout = refreshLayout;
        // Kept before savePage changes page, because a refresh overwrites it with 1.
        int previousPage = page;
        savePage(isRefresh);
        // page is read after savePage, so a refresh asks for page 1, and a load-more after page 3
        // asks for 4.
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showServiceList(publishStatus,page,pageSize), new NetLoaderCallBack<ServiceListBean>() {
            @Override
            public void onError(String throwable) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.showError(throwable);
                    refreshComplete(isRefresh);
                    // Rolls back the increment from savePage, so the next load-more asks for the
                    // same page again. For example, 3 goes to 4, the request fails, and it returns
                    // to 3. A failed refresh keeps the page of the list still shown.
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
                    // Completion reports 1 to the view and ends the animation that matches
                    // isRefresh.
                    mView.success(1);
                    refreshComplete(isRefresh);
                }
            }

            @Override
            public void onSuccess(ServiceListBean data) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.getServiceList(data,isRefresh);
                }
            }
        });
        mRxDisposeManager.add(getClass().getName(), disposable);
    }


    /* 保存分页数据 */
    private void savePage(boolean isRefresh) {
        // A refresh restarts at 1, while load-more steps forward from the current value. From the
        // starting 0, a first load-more would also ask for page 1.
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
    }

    /* 加载完成 */
    private void refreshComplete(boolean isRefresh) {
        // Relies on mRefreshLayout having been set by showServiceList. It ends the refresh
        // animation for a refresh and the load-more animation otherwise.
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();

        }
    }


    /* 页数回退 */
    private void resetPage() {
        // Reverses exactly one savePage increment, so it is meant to run once per failed
        // load-more.
        page--;
    }
}
