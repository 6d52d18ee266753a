/*
 * Feeds the home screen with banners, a spree list, an update check, a category list, nearby
 * merchant recommendations and a paged recommendation feed. Each one is fetched by its own method
 * and returned through a matching view callback. The methods share no state except the page
 * counter and refresh layout, which only showGuessYouLike uses through savePage, refreshComplete
 * and resetPage. Every callback checks isDetach before it touches the view. Every subscription is
 * added to the inherited manager under the class name.
 */
package com.prideza.app.model.home.presenter;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.entity.BannerListBean;
import com.prideza.app.entity.GuessYouLike;
import com.prideza.app.entity.HomeSpreeBean;
import com.prideza.app.entity.LocalMerchantListSearchBean;
import com.prideza.app.entity.OneLeaveClassifyListBean;
import com.prideza.app.entity.UpdateInfoBean;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.model.home.contract.HomeContract;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class HomePresenter extends BasePresenter implements HomeContract.HomePresenter {

    private HomeContract.HomeView mView;
    /**
     * Set by showGuessYouLike and read only by refreshComplete, so only the paged feed drives the
     * refresh indicator.
     */
    private SmartRefreshLayout mRefreshLayout;
    /**
     * The last feed page requested. It starts at 0, so the first request asks for page 1, and
     * pageSize 30 goes with every feed request.
     */
    private int page = 0;
    private int pageSize = 30;

    public HomePresenter(HomeContract.HomeView mView) {
        super(mView);
        this.mView = mView;
    }

    @Override
    public void showSpreeList(String userId) {
        // An unpaged request keyed by user. On completion the view gets success(1), which differs
        // from the 2 and 3 sent by the merchant and feed requests.
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showHomePageList(userId),
                new NetLoaderCallBack<List<HomeSpreeBean>>() {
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
                    mView.success(1);
                }
            }

            @Override
            public void onSuccess(List<HomeSpreeBean> homeSpreeBeans) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.getSpreeList(homeSpreeBeans);
                }
            }
        });
        mRxDisposeManager.add(getClass().getName(), disposable);
    }

    @Override
    public void showBannerList() {
        // The argument 1 is fixed. Completion only hides progress and sends no success code. A
        // null list is dropped, so getBannerList never receives null.
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showBannerList(1),
                new NetLoaderCallBack<List<BannerListBean>>() {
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
            public void onSuccess(List<BannerListBean> bannerListBean) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    if (bannerListBean != null) {
                        mView.getBannerList(bannerListBean);
                    }
                }
            }
        });
        mRxDisposeManager.add(getClass().getName(), disposable);
    }

    @Override
    public void showUpdate(int version, String terminal) {
        // Failures are silent here. onError only hides progress and never calls showError, and a
        // null result is not passed on.
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showUpdate(version, terminal, 1),
                new NetLoaderCallBack<UpdateInfoBean>() {
            @Override
            public void onError(String errorMsg) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                }
            }

            @Override
            public void onComplete() {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                }
            }

            @Override
            public void onSuccess(UpdateInfoBean updateInfoBean) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    if (updateInfoBean != null) {
                        mView.getUpdate(updateInfoBean);
                    }
                }
            }
        });
        mRxDisposeManager.add(getClass().getName(), disposable);
    }

    @Override
    public void showLocalOneLeaveClassifyList() {
        // As with the update check, errors hide progress without showError. Unlike it, onSuccess
        // passes the list on without a null check.
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showLocalOneLeaveClassifyList(),
                new NetLoaderCallBack<List<OneLeaveClassifyListBean>>() {
            @Override
            public void onError(String errorMsg) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                }
            }

            @Override
            public void onComplete() {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                }
            }

            @Override
            public void onSuccess(List<OneLeaveClassifyListBean> oneLeaveClassifyListBeans) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.getLocalOneLeaveClassifyList(oneLeaveClassifyListBeans);
                }
            }
        });
        mRxDisposeManager.add(getClass().getName(), disposable);
    }

    @Override
    public void showMerchantRecommendList(String longitude, String latitude, String countyId) {
        // Sends the fixed arguments 1 and 6 with the coordinates and county instead of the page
        // counter, so this request never changes page.
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showLocalGuessYouLike(1, 6, longitude, latitude, countyId),
                new NetLoaderCallBack<LocalMerchantListSearchBean>() {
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
                    mView.success(2);
                }
            }

            @Override
            public void onSuccess(LocalMerchantListSearchBean localMerchantListSearchBean) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    if (localMerchantListSearchBean != null) {
                        mView.getMerchantRecommendList(localMerchantListSearchBean);
                    }
                }
            }
        });
        mRxDisposeManager.add(getClass().getName(), disposable);
    }

    @Override
    public void showGuessYouLike(boolean isRefresh, SmartRefreshLayout refreshLayout, Integer categoryId, Integer sortType, Integer sortOrder) {
        // Assigned before the request so refreshComplete ends the indicator on this layout. A
        // later call replaces it for any callbacks still pending.
        mRefreshLayout = refreshLayout;
        // Kept so a failed refresh can put page back to the value from before this call.
        int previousPage = page;
        savePage(isRefresh);
        // Sends the page just set by savePage. categoryId, sortType and sortOrder are boxed
        // Integers, are passed through unchanged, and may be null.
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showGuessYouLike(categoryId, sortType, sortOrder, page, pageSize),
                new NetLoaderCallBack<GuessYouLike>() {
            @Override
            public void onError(String errorMsg) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.showError(errorMsg);
                    refreshComplete(isRefresh);
                    // Steps back after a failed load-more. For example, a load-more that asked for page 4
                    // returns page to 3, so the next attempt asks for page 4 again.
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
                    // The feed reports success(3), then stops the indicator that matches
                    // isRefresh.
                    mView.success(3);
                    refreshComplete(isRefresh);
                }
            }

            @Override
            public void onSuccess(GuessYouLike guessYouLike) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    // A null result is skipped, so the view receives only non-null feeds together
                    // with the isRefresh flag.
                    if (guessYouLike != null) {
                        mView.getGuessYouLike(guessYouLike, isRefresh);
                    }
                }
            }
        });
        mRxDisposeManager.add(getClass().getName(), disposable);
    }

    /**
     * A refresh restarts at page 1. Otherwise it asks for the next page, so page 2 becomes 3.
     */
    private void savePage(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            page += 1;
        }
    }

    /**
     * Chooses finishRefresh or finishLoadMore to match the kind of request, because each one stops
     * a different indicator.
     */
    private void refreshComplete(boolean isRefresh) {
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Called only after a failed load-more, to undo the increment savePage made.
     */
    private void resetPage() {
        page -= 1;
    }
}
