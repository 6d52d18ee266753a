/*
 * Loads the favourite categories and a paged favourites list for one category, and toggles or
 * batch-removes favourites. Every request goes through NetLoader and adds its Disposable to
 * mRxDisposeManager under the class name. Each callback acts only while mView is attached. The
 * list call shares state with its callbacks: page, set by savePage before the request and rolled
 * back on error, and mRefreshLayout, stored on each call and used by refreshComplete. Both
 * changing calls report success code 2 from onComplete, while the list load reports code 1.
 */
package com.prideza.app.model.me.presenter;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.entity.ProductCollectClassifyListBean;
import com.prideza.app.entity.ProductCollectListBean;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.model.me.contract.MyCollectionContract;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class MyCollectionPresenter extends BasePresenter implements MyCollectionContract.MyCollectionPresenter {

    private MyCollectionContract.MyCollectionView mView;
    /**
     * Set on every showProductCollectList call. refreshComplete reads it, so a list load must have
     * started before it runs.
     */
    private SmartRefreshLayout mRefreshLayout; //刷新控件
    /**
     * The page last requested. It starts at 0 and is changed only by savePage and the request's
     * error path.
     */
    private int page = 0;//当前页
    /**
     * Sent as the page size on every list request. Nothing in this presenter changes it.
     */
    private int pageSize = 20;//每页的条数

    public MyCollectionPresenter(MyCollectionContract.MyCollectionView view) {
        super(view);
        mView = view;
    }

    /**
     * 收藏分类
     */
    @Override
    public void showProductCollectClassifyList() {
        // Shown before the request so the callbacks can hide it.
        mView.showLoadingProgress();
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showProductCollectClassifyList()
                , new NetLoaderCallBack<List<ProductCollectClassifyListBean>>() {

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
                        }
                    }

                    @Override
                    public void onSuccess(List<ProductCollectClassifyListBean> result) {
                        if (!mView.isDetach()) { //判断view是否销毁
                            mView.hideLoadingProgress();
                            // The category list is passed on unchanged, with no null check.
                            mView.getProductCollectClassifyList(result);

                        }

                    }
                });

        mRxDisposeManager.add(this.getClass().getName(), disposable);
    }

    /**
     * 收藏商品列表
     *
     * @param isRefresh
     * @param refreshLayout
     * @param productClassify 商品分类
     */
    @Override
    public void showProductCollectList(boolean isRefresh, SmartRefreshLayout refreshLayout, int productClassify) {
        // The loading indicator is shown on every list load, including pull-to-refresh and
        // load-more.
        mView.showLoadingProgress();
        this.mRefreshLayout = refreshLayout;
        // Holds the page from before savePage, so a failed refresh can restore it. With page 5
        // shown, a refresh sets page to 1, and a failure sets it back to 5.
        int previousPage = page;
        savePage(isRefresh);

        // page is read after savePage, so a load-more from page 2 asks for page 3, filtered by
        // productClassify.
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showProductCollectList(page, pageSize, productClassify)
                , new NetLoaderCallBack<ProductCollectListBean>() {
                    @Override
                    public void onError(String error) {
                        if (!mView.isDetach()) { //判断view是否销毁
                            mView.hideLoadingProgress();
                            mView.showError(error);
                            refreshComplete(isRefresh);
                            // Steps back one page so a failed load-more is retried with the same
                            // number. If page 4 fails, the next load-more asks for page 4 again.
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
                            // Code 1 marks a finished list load; showAddOrCancel and
                            // showBatchCancel report code 2.
                            mView.success(1);
                            refreshComplete(isRefresh);
                        }
                    }

                    @Override
                    public void onSuccess(ProductCollectListBean result) {
                        if (!mView.isDetach()) { //判断view是否销毁
                            mView.hideLoadingProgress();
                            mView.getProductCollectList(result, isRefresh);
                        }
                    }
                });

        mRxDisposeManager.add(this.getClass().getName(), disposable);
    }

    /**
     * 收藏/取消收藏
     *
     * @param productId 商品id
     */
    @Override
    public void showAddOrCancel(int productId) {
        // One productId is sent and the server toggles its favourite state. No loading indicator
        // is shown first, but the callbacks hide one.
        Disposable disposable = NetLoader.showRequestWithoutBody(APIClient.getInstance().showAddOrCancel(productId)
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
                            // Sent from onComplete, so the view gets code 2 only after a request
                            // that did not fail.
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
     * @param idList 收藏列表的id
     */
    @Override
    public void showBatchCancel(List<Integer> idList) {
        // The whole id list goes out in one request. Success gives the same code 2 as
        // showAddOrCancel, so the view cannot tell the two apart by the code.
        Disposable disposable = NetLoader.showRequestWithoutBody(APIClient.getInstance().showBatchCancel(idList)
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
        // From the starting value 0, the first load-more asks for page 1; a refresh always resets
        // to 1.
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
            // The finish call must match the gesture that started the load, or the layout's
            // animation keeps running.
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    /**
     * 请求失败，重置page
     */
    private void resetPage() {
        // Undoes one savePage increment. If page 4 fails, page drops back to 3, and the next
        // savePage asks for 4 again.
        page--;
    }

}
