/*
 * Loads the local category screen's data: child categories for a category, and two paged merchant
 * lists (filtered search results or recommendations). Each call builds request arguments, hands an
 * APIClient request to NetLoader, and registers the returned Disposable with the manager inherited
 * from BasePresenter. The two paged calls share the page counter and the stored refresh layout.
 * Each saves the current page, moves it with savePage and requests that page with pageSize. On
 * failure it puts the counter back and closes the layout's refresh or load-more state. Every
 * callback does nothing once the view reports it is detached.
 */
package com.prideza.app.model.local_classify.presenter;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.entity.LocalMerchantListSearchBean;
import com.prideza.app.entity.OneLeaveAllChildListBean;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.model.local_classify.contract.LocalCategoryContract;
import com.prideza.app.util.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 同城列表Presenter
 */
public class LocalCategoryPresenter extends BasePresenter implements LocalCategoryContract.LocalCategoryPresenter {
    /**
     * Kept with its own contract type so callbacks can reach list-specific methods such as
     * getLocalChildList and getLocalMerchantListSearch.
     */
    private LocalCategoryContract.LocalCategoryView mView;
    /**
     * Overwritten by each paged call, so refreshComplete always acts on the layout passed by the
     * most recent list request; it is null until one of those calls has run.
     */
    private SmartRefreshLayout mRefreshLayout;
    /**
     * page is 1-based, starts at 0 and is changed by savePage before each list request; every
     * request asks for 20 items.
     */
    private int page = 0, pageSize = 20;

    public LocalCategoryPresenter(LocalCategoryContract.LocalCategoryView mView) {
        super(mView);
        this.mView = mView;
    }

    /**
     * 获取同城分类下的全部子分类（categoryId为0时获取全部）
     *
     * @param categoryId
     */
    @Override
    public void showLocalChildList(int categoryId) {
        // A categoryId of 0 selects the overload without an id; any other value, including a
        // negative one, is sent as it is.
        Disposable disposable = NetLoader.showRequest(categoryId == 0 ? APIClient.getInstance().showLocalAllChildList()
                        : APIClient.getInstance().showLocalAllChildList(categoryId),
                new NetLoaderCallBack<List<OneLeaveAllChildListBean>>() {
                    @Override
                    public void onError(String msg) {
                        // This error path hides the progress and passes the message to the view.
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
                    public void onSuccess(List<OneLeaveAllChildListBean> bean) {
                        if (!mView.isDetach()) {
                            mView.hideLoadingProgress();
                            mView.getLocalChildList(bean);
                        }
                    }
                });
        // Registered under the class name, so every request from this presenter shares one key in
        // the dispose manager.
        mRxDisposeManager.add(this.getClass().getName(), disposable);
    }

    @Override
    public void showLocalMerchantListSearch(boolean isNextPage, SmartRefreshLayout refreshLayout, String longitude,
                                            String latitude, String areaCode, int screenDistanceType,
                                            int screenSortType, int selectArea, int selectSortType,
                                            int selectFilterType, String keyWord) {
        mRefreshLayout = refreshLayout;
        // Taken before savePage changes the counter, so onError can put back exactly what was
        // there.
        int previousPage = page;
        savePage(isNextPage);
        String distance = "";
        // Maps the distance choice 0, 1, 2, 3 to "1", "3", "5", "10"; any other value leaves
        // distance empty.
        switch (screenDistanceType) {
            case 0:
                distance = "1";
                break;
            case 1:
                distance = "3";
                break;
            case 2:
                distance = "5";
                break;
            case 3:
                distance = "10";
                break;
        }
        String sort = "";
        // Sort choice 0 sends "1" and 1 sends "2"; anything else sends an empty sort.
        switch (screenSortType) {
            case 0:
                sort = "1";
                break;
            case 1:
                sort = "2";
                break;
        }
        // A selection of 0 and an empty keyword are sent as empty strings, while a selectArea of 4
        // is sent as "4".
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showLocalMerchantListSearch(page,
                pageSize, longitude, latitude, areaCode, distance, sort,
                selectArea == 0 ? "" : String.valueOf(selectArea),
                selectSortType == 0 ? "" : String.valueOf(selectSortType),
                selectFilterType == 0 ? "" : String.valueOf(selectFilterType),
                StringUtils.isEmptys(keyWord) ? "" : keyWord),
                new NetLoaderCallBack<LocalMerchantListSearchBean>() {
                    @Override
                    public void onError(String msg) {
                        if (!mView.isDetach()) {
                            mView.hideLoadingProgress();
                            mView.showError(msg);
                            refreshComplete(isNextPage);
                            // Steps page back by one, so a failed load-more asks for the same page
                            // next time. A failed refresh keeps the page of the list still shown.
                            if (isNextPage) {
                                page = previousPage;
                            } else {
                                resetPage();
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        // The refresh or load-more indicator is closed here and in onError, not in
                        // onSuccess; the flag decides which of the two is finished.
                        if (!mView.isDetach()) {
                            mView.hideLoadingProgress();
                            mView.success(1);
                            refreshComplete(isNextPage);
                        }
                    }

                    @Override
                    public void onSuccess(LocalMerchantListSearchBean bean) {
                        if (!mView.isDetach()) {
                            mView.hideLoadingProgress();
                            mView.getLocalMerchantListSearch(bean, isNextPage);
                        }
                    }
                });
        mRxDisposeManager.add(this.getClass().getName(), disposable);
    }

    @Override
    public void showMerchantRecommendList(boolean isNextPage, SmartRefreshLayout refreshLayout, String longitude, String latitude, String areaCode) {
        // Uses the same page counter as the search list, so a load-more here right after a search
        // continues from the search's page number.
        mRefreshLayout = refreshLayout;
        int previousPage = page;
        savePage(isNextPage);
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showLocalGuessYouLike(page, pageSize,
                longitude, latitude, areaCode),
                new NetLoaderCallBack<LocalMerchantListSearchBean>() {
                    @Override
                    public void onError(String msg) {
                        if (!mView.isDetach()) {
                            mView.hideLoadingProgress();
                            mView.showError(msg);
                            refreshComplete(isNextPage);
                            if (isNextPage) {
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
                            refreshComplete(isNextPage);
                        }
                    }

                    @Override
                    public void onSuccess(LocalMerchantListSearchBean bean) {
                        if (!mView.isDetach()) {
                            mView.hideLoadingProgress();
                            mView.getLocalMerchantListSearch(bean, isNextPage);
                        }
                    }
                });
        mRxDisposeManager.add(this.getClass().getName(), disposable);
    }

    /**
     * true时回到第一页，否则翻到下一页
     */
    private void savePage(boolean isNextPage) {
        // With page at 2, true sets it to 1 and false sets it to 3.
        if (isNextPage) {
            page = 1;
        } else {
            page++;
        }
    }

    private void refreshComplete(boolean isRefresh) {
        // Callers pass their isNextPage flag here, so true finishes the refresh state and false
        // finishes the load-more state.
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    private void resetPage() {
        // Undoes the increment savePage made for the load-more that failed.
        page--;
    }

}
