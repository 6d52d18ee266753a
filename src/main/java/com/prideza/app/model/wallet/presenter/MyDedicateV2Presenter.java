/*
 * Loads two things for one screen: a single contribution summary bean and a paged contribution
 * list, each through NetLoader with a callback that updates the view only while it is still
 * attached. The list path stores the refresh layout from the latest call and keeps a page counter.
 * It moves the counter before the request and corrects it on failure, then ends the
 * pull-to-refresh or load-more gesture on completion or error. Each request's disposable is added
 * to mRxDisposeManager under this class's name.
 */
package com.prideza.app.model.wallet.presenter;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.entity.UserContributeList;
import com.prideza.app.entity.V2UserContributeSInfoBean;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.model.wallet.contract.MyDedicateV2Contract;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.Disposable;

public class MyDedicateV2Presenter extends BasePresenter implements MyDedicateV2Contract.MyDedicateV2Presenter {
    private MyDedicateV2Contract.MyDedicateV2View mView;
    /**
     * page is the last page requested, 0 before the first one. It moves before each list request
     * and moves back if that request fails while the view is attached.
     */
    private int page = 0, pageSize = 20;
    /**
     * Set by every showUserContributeList call before its request and read by refreshComplete,
     * which runs only inside that request's callbacks.
     */
    private SmartRefreshLayout mRefreshLayout;

    public MyDedicateV2Presenter(MyDedicateV2Contract.MyDedicateV2View mView) {
        super(mView);
        this.mView = mView;
    }

    @Override
    public void showV2UserContributeSInfo() {
        // Each callback below hides this again while the view is attached, so the spinner clears
        // on error, completion or success.
        mView.showLoadingProgress();
        Disposable disposable =
                NetLoader.showRequest(APIClient.getInstance().showV2UserContributeSInfo(), new NetLoaderCallBack<V2UserContributeSInfoBean>() {
                    
                    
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
                    public void onSuccess(V2UserContributeSInfoBean item) {
                        if (!mView.isDetach()) {
                            mView.hideLoadingProgress();
                            // Progress is hidden before this check, so a null bean still clears
                            // the spinner but reaches no view method.
                            if (item != null) {
                                mView.getV2UserContributeSInfo(item);
                            }
                        }
                    }
                });
        // Every request in this presenter is added under the same key, this class's name.
        mRxDisposeManager.add(getClass().getName(), disposable);
    }

    @Override
    public void showUserContributeList(boolean isRefresh, SmartRefreshLayout mRefreshLayout) {
        this.mRefreshLayout = mRefreshLayout;
        // Held so a failed refresh can put it back; e.g. page 3 is loaded, the refresh sets 1, and
        // an error restores 3 so the next load more asks for 4.
        int previousPage = page;
        savePage(isRefresh);
        Disposable disposable =
                NetLoader.showRequest(APIClient.getInstance().showUserContributeList(page, pageSize), new NetLoaderCallBack<UserContributeList>() {
                    
                    
                    @Override
                    public void onError(String message) {
                        if (!mView.isDetach()) {
                            mView.hideLoadingProgress();
                            mView.showError(message);
                            refreshComplete(isRefresh);
                            // A failed refresh keeps the page of the list still shown.
                            if (isRefresh) {
                                page = previousPage;
                            } else {
                                // e.g. a load more from page 2 sets 3, and on failure this brings
                                // it back to 2, so the next load more asks for 3 again.
                                resetPage();
                            }
                        }
                    }
                    
                    @Override
                    public void onComplete() {
                        if (!mView.isDetach()) {
                            mView.hideLoadingProgress();
                            // The success signal and the end of the gesture come from onComplete,
                            // not from onSuccess.
                            mView.success(1);
                            refreshComplete(isRefresh);
                        }
                    }
                    
                    @Override
                    public void onSuccess(UserContributeList item) {
                        if (!mView.isDetach()) {
                            mView.hideLoadingProgress();
                            // The list goes to the view with no null check, along with isRefresh,
                            // which tells the view whether it came from a refresh or a load more.
                            mView.getUserContributeList(item, isRefresh);
                        }
                    }
                });
        mRxDisposeManager.add(getClass().getName(), disposable);
    }
    
    /**
     * A refresh restarts at page 1, so pages count from 1; a load more adds one to whatever page
     * holds, e.g. 0 becomes 1 if no refresh ran first.
     */
    private void savePage(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
    }
    
    /**
     * Chooses finishRefresh or finishLoadMore by isRefresh, so the gesture that started the
     * request is the one ended.
     */
    private void refreshComplete(boolean isRefresh) {
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }
    
    private void resetPage() {
        page--;
    }
}
