/*
 * Backs a view of followed shops with three requests: a paged list of all followed shops, a paged
 * list filtered by province and city, and a follow or unfollow call for one merchant. Both list
 * methods store the refresh layout, move the page counter with savePage before requesting, and
 * undo that move if the request fails. Each request hides the loading indicator and reports to the
 * view only while it is attached. The view tells completions apart by the code passed to success:
 * 1 for the followed list, 2 for the follow call and 3 for the local list. Each Disposable is kept
 * in mRxDisposeManager under the class name.
 */
package com.prideza.app.model.me.presenter;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.entity.MyFollowListBean;
import com.prideza.app.entity.MyLocalFollowListBean;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.model.me.contract.ShopFollowContract;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.Disposable;

public class ShopFollowPresenter extends BasePresenter implements ShopFollowContract.ShopFollowPresenter {
    private ShopFollowContract.ShopFollowView mView;
    /**
     * Overwritten by each list call, so refreshComplete ends the animation on the layout of the
     * latest list request.
     */
    private SmartRefreshLayout mRefreshLayout;
    /**
     * Both paged lists share this counter, so loading one list moves the page of the other.
     * It starts at 0, and starting with a refresh resets it to 1.
     */
    private int page = 0;
    private int pageSize = 20;

    public ShopFollowPresenter(ShopFollowContract.ShopFollowView view) {
        super(view);
        mView = view;
    }

    @Override
    public void showMyFollowList(boolean isRefresh, SmartRefreshLayout refreshLayout) {
        mView.showLoadingProgress();
        mRefreshLayout = refreshLayout;
        //翻页
        int previousPage = page;
        savePage(isRefresh);
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showMyFollowList(page, pageSize), new NetLoaderCallBack<MyFollowListBean>() {
            @Override
            public void onError(String errorMsg) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.showError(errorMsg);
                    //刷新出错
                    refreshComplete(isRefresh);
                    // A failed load-more steps back one page so the next load-more asks for the
                    // same page again. A failed refresh restores the page still shown.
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
            public void onSuccess(MyFollowListBean bean) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.getMyFollowList(bean, isRefresh);
                }
            }
        });
        mRxDisposeManager.add(getClass().getName(), disposable);
    }

    @Override
    public void showUserFollow(int merchantId, int type, int state) {
        // Uses showRequestWithoutBody, so the result is a String. merchantId, type and state pass
        // straight to the API, and the page counter and refresh layout are left unchanged.
        Disposable disposable = NetLoader.showRequestWithoutBody(APIClient.getInstance().showUserFollow(merchantId, type, state), new NetLoaderCallBack<String>() {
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
                    // The follow call reports code 2 to the view on completion, not in onSuccess.
                    mView.success(2);
                }
            }

            @Override
            public void onSuccess(String result) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                }
            }
        });
        mRxDisposeManager.add(getClass().getName(), disposable);
    }

    /**
     * Shares page with showMyFollowList. After a refresh here (page 1) and a load-more (page 2), a
     * load-more of the followed list asks for page 3.
     */
    public void showMyLocalFollowList(String province, String city, boolean isRefresh, SmartRefreshLayout refreshLayout) {
        mView.showLoadingProgress();
        mRefreshLayout = refreshLayout;
        //翻页
        int previousPage = page;
        savePage(isRefresh);
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showMyLocalFollowList(province,city, page, pageSize),new NetLoaderCallBack<MyLocalFollowListBean>() {
            @Override
            public void onError(String errorMsg) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.showError(errorMsg);
                    //刷新出错
                    refreshComplete(isRefresh);
                    // Undoes savePage so a failed load-more can be retried on the same page. A
                    // failed refresh keeps the page of the list still shown.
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
                    // Code 3 marks completion of the local list request.
                    mView.success(3);
                    //刷新成功
                    refreshComplete(isRefresh);
                }
            }

            @Override
            public void onSuccess(MyLocalFollowListBean bean) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.getMyLocalFollowList(bean, isRefresh);
                }
            }
        });
        mRxDisposeManager.add(getClass().getName(), disposable);
    }

    private void resetPage() {
        page--;
    }

    /**
     * A refresh restarts at 1 and a load-more adds one, so starting from 0 a first load-more also
     * lands on page 1.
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
