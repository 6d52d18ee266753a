/*
 * Drives the cart screen by issuing network requests and forwarding results to the view, skipping
 * callbacks once the view is detached. The cart list is paged 50 items at a time, with savePage
 * choosing the page before each request and the page rolled back when a request fails, so a retry
 * asks for the same page. Quantity changes and deletions are separate requests whose outcomes
 * reach the view as success codes 2 and 3, while a finished list load reports code 1. The refresh
 * layout from the latest list call is kept in a field that refreshComplete needs to be set.
 */
package com.prideza.app.model.shopping.presenter;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.entity.MyOrderCartListBean;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.http.rxjava.NetLoaderCallBackForCode;
import com.prideza.app.model.shopping.contract.ShoppingContract;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ShoppingPresenter extends BasePresenter implements ShoppingContract.ShoppingPresenter {
    private ShoppingContract.ShoppingView mView;
    /**
     * Starts at 0 so the first load-more without a refresh requests page 1; a refresh always sets
     * it to 1.
     */
    private int page = 0;
    private int pageSize = 50;
    private SmartRefreshLayout mRefreshLayout;

    public ShoppingPresenter(ShoppingContract.ShoppingView view) {
        super(view);
        mView = view;
    }

    @Override
    public void showMyOrderCartList(boolean isRefresh, SmartRefreshLayout mRefreshLayout) {
        this.mRefreshLayout = mRefreshLayout;
        // Kept so a failed refresh restores the page in use before it; for example, page 2 shown,
        // refresh sets 1, failure puts 2 back.
        int previousPage = page;
        savePage(isRefresh);
        // Requests the page chosen by savePage with a fixed size of 50.
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showMyOrderCartList(page, pageSize), new NetLoaderCallBack<MyOrderCartListBean>() {
            @Override
            public void onError(String message) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.showError(message);
                    refreshComplete(isRefresh);
                    if (isRefresh) {
                        page = previousPage;
                    } else {
                        // Takes back the step made for the failed load-more, so retrying requests
                        // that same page.
                        resetPage();
                    }
                }
            }

            @Override
            public void onComplete() {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    // Code 1 signals the cart list request has finished, separate from the list
                    // bean delivered in onSuccess.
                    mView.success(1);
                    refreshComplete(isRefresh);
                }
            }

            @Override
            public void onSuccess(MyOrderCartListBean bean) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    // A null bean is not passed on, so the view keeps its current list while the
                    // loading state is still ended in onComplete.
                    if (bean != null){
                        mView.getMyOrderCartList(bean, isRefresh);
                    }
                }
            }
        });
        mRxDisposeManager.add(this.getClass().getName(), disposable);
    }

    @Override
    public void showChangeCartNum(int goodsNumber, int productSpecsId) {
        // Uses the callback form that carries a result code, so specific server codes can be
        // handled differently.
        Disposable disposable = NetLoader.showRequestWithoutBodyForCode(APIClient.getInstance().showChangeCartNum(goodsNumber, productSpecsId), new NetLoaderCallBackForCode<String>() {
            @Override
            public void onError(int code, String message) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    // Errors with code -23 only hide progress; any other code reports success(2)
                    // to the view and then shows the message.
                    if (code != -23){
                        mView.success(2);
                        mView.showError(message);
                    }
                }
            }

            @Override
            public void onComplete() {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                }
            }

            @Override
            public void onSuccess(String bean) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    // Echoes the requested quantity and spec id, since the response body itself is
                    // not used.
                    mView.getChangeCartNum(goodsNumber, productSpecsId);
                }
            }
        });
        mRxDisposeManager.add(this.getClass().getName(), disposable);
    }

    @Override
    public void showDeleteOrderCart(List<MyOrderCartListBean.ListBean> mBeans) {
        // Gathers the productSpecsId of every selected child item across all cart groups into one
        // list for a single delete request; if nothing is selected, the request is sent with an
        // empty list.
        List<Integer> specsIds = new ArrayList<>();
        for (MyOrderCartListBean.ListBean mBean : mBeans) {
            for (MyOrderCartListBean.ListBean.CartItemListBean bean : mBean.getCartItemList()) {
                if (bean.isChildSelect()) {
                    specsIds.add(bean.getProductSpecsId());
                }
            }
        }
        // Progress is shown only after the selection is collected, and each callback hides it
        // again.
        mView.showLoadingProgress();
        Disposable disposable = NetLoader.showRequestWithoutBodyForCode(APIClient.getInstance().showDeleteOrderCart(specsIds), new NetLoaderCallBackForCode<String>() {
            @Override
            public void onError(int code, String message) {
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
            public void onSuccess(String bean) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    // Code 3 tells the view the deletion succeeded; no list is returned, so any
                    // reload is left to the view.
                    mView.success(3);
                }
            }
        });
        mRxDisposeManager.add(this.getClass().getName(), disposable);
    }

    /**
     * Refresh resets to page 1; load-more moves to the following page, for example 2 to 3.
     */
    private void savePage(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            ++page;
        }
    }

    /**
     * Ends whichever spinner matches the gesture, using the layout saved by the latest
     * showMyOrderCartList call.
     */
    private void refreshComplete(boolean isRefresh) {
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Only used after a failed load-more, to reverse the increment savePage made for it.
     */
    private void resetPage() {
        --page;
    }


}
