/*
 * Drives a shop details screen by issuing network requests and forwarding their results to the
 * view, skipping every callback once the view reports it is detached. Product list loads are
 * paged: savePage picks the page before the request, and on failure the page is rolled back so the
 * next try asks for the same page again. The refresh layout passed to the latest list call is kept
 * in a field and closed by refreshComplete, which needs showBusinessList to have run at least
 * once. Completion of the list and follow requests is reported to the view as success codes 1 and
 * 2.
 */
package com.prideza.app.model.shopping.presenter;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.entity.BusinessTemplateInfoBean;
import com.prideza.app.entity.ProductListBean;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.model.shopping.contract.ShopDetailsContract;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.Disposable;

public class ShopDetailsPresenter extends BasePresenter implements ShopDetailsContract.ShopDetailsPresenter {
    private ShopDetailsContract.ShopDetailsView mView;
    /**
     * Page numbers start at 1, with 20 products per page. page is 0 before the first refresh.
     */
    private int page = 0;
    private int pageSize = 20;
    /**
     * Overwritten on every showBusinessList call, so a callback from an older request finishes the
     * layout of the newest call.
     */
    private SmartRefreshLayout mRefreshLayout;

    public ShopDetailsPresenter(ShopDetailsContract.ShopDetailsView view) {
        super(view);
        mView = view;
    }

    @Override
    public void showBusinessTemplateInfo(int templateId) {
        // Each of the three callbacks hides the progress shown here, so whichever of them fires
        // closes it.
        mView.showLoadingProgress();
        NetLoader.showRequest(APIClient.getInstance().showBusinessTemplateInfo(templateId), new NetLoaderCallBack<BusinessTemplateInfoBean>() {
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
            public void onSuccess(BusinessTemplateInfoBean bean) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.getBusinessTemplateInfo(bean);
                }
            }
        });
    }

    @Override
    public void showBusinessList(boolean isRefresh, SmartRefreshLayout mRefreshLayout, int templateId, Integer filterLableId, Integer categoryId, Integer upCategoryId) {
        this.mRefreshLayout = mRefreshLayout;
        // Captured before savePage so a failed refresh can put the page back; for example, with
        // page 3 shown, a refresh sets page to 1, and if it fails the page returns to 3, so the
        // next load-more asks for page 4.
        int previousPage = page;
        savePage(isRefresh);
        // The request uses the page already updated by savePage, so it fetches page 1 on refresh
        // or the next page on load-more.
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showBusinessList(page, pageSize, templateId, filterLableId, categoryId, upCategoryId), new NetLoaderCallBack<ProductListBean>() {
            @Override
            public void onError(String message) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.showError(message);
                    // Ends the spinner that matches the gesture, refresh or load-more, so the
                    // layout does not stay stuck loading after an error.
                    refreshComplete(isRefresh);
                    // A failed refresh keeps the page of the list still shown.
                    if (isRefresh) {
                        page = previousPage;
                    } else {
                        // Undoes the increment from savePage; for example, page 3 goes to 4, the
                        // load fails, and page drops back to 3, so retrying requests 4 again.
                        resetPage();
                    }
                }
            }

            @Override
            public void onComplete() {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    // Code 1 tells the view the product list request finished, apart from the bean
                    // delivered in onSuccess.
                    mView.success(1);
                    refreshComplete(isRefresh);
                }
            }

            @Override
            public void onSuccess(ProductListBean bean) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    // isRefresh is passed along so the view knows whether this bean came from a
                    // refresh or a load-more.
                    mView.getBusinessList(bean, isRefresh);
                }
            }
        });
        // The subscription is registered under this class's name with the shared dispose manager
        // from BasePresenter.
        mRxDisposeManager.add(this.getClass().getName(), disposable);
    }

    @Override
    public void showUserFollow(int followUser, int beFollowUser, int followType) {
        // The response body is not used; onSuccess only hides progress, and the view learns of the
        // follow through success(2) in onComplete.
        Disposable disposable = NetLoader.showRequestWithoutBody(APIClient.getInstance().showUserFollow(followUser, beFollowUser, followType), new NetLoaderCallBack<String>() {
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
                    mView.success(2);
                }
            }

            @Override
            public void onSuccess(String bean) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                }
            }
        });
        mRxDisposeManager.add(this.getClass().getName(), disposable);
    }


    /**
     * A refresh always restarts at page 1; otherwise page steps forward by one, so a load-more
     * before any refresh requests page 1 from the starting 0.
     */
    private void savePage(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            ++page;
        }
    }

    /**
     * Relies on mRefreshLayout having been set by showBusinessList.
     */
    private void refreshComplete(boolean isRefresh) {
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Only called after a failed load-more, to reverse the increment savePage made for it.
     */
    private void resetPage() {
        --page;
    }


}
