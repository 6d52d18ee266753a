package com.prideza.app.model.order.presenter;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.entity.LifeOrderListBean;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.model.order.contract.OrderLocalOrderContract;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.Disposable;

/**
 * @ClassName: OrderLocalOrderPresenter
 * @Description: 同城订单
 */
public class OrderLocalOrderPresenter extends BasePresenter implements OrderLocalOrderContract.OrderLocalOrderPresenter {

    private OrderLocalOrderContract.OrderLocalOrderView mView;
    /**
     * Page number of the most recently requested list page, 0 before the first request.
     */
    private int page = 0;
    private int pageSize = 20;
    /**
     * Taken from the latest showLifeOrderList call; refreshComplete finishes its animation, so it
     * must not be null.
     */
    private SmartRefreshLayout mRefreshLayout;

    public OrderLocalOrderPresenter(OrderLocalOrderContract.OrderLocalOrderView view) {
        super(view);
        this.mView = view;
    }

    @Override
    public void showLifeOrderList(boolean isRefresh, SmartRefreshLayout refreshLayout,int status) {
        mRefreshLayout = refreshLayout;
        // The page is advanced before the request is sent; the error path puts it back if the
        // request fails.
        int previousPage = page;
        savePage(isRefresh);
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showLifeOrderList(page,pageSize,status), new NetLoaderCallBack<LifeOrderListBean>() {

            @Override
            public void onError(String msg) {
                if(!mView.isDetach()){
                    mView.hideLoadingProgress();
                    mView.showError(msg);
                    refreshComplete(isRefresh);
                    // Undoes the savePage step so a retry asks for the same page: page 3 loaded,
                    // load more moves to 4, failure brings it back to 3, and the next load more
                    // asks for 4 again. A failed refresh keeps the page of the list still shown.
                    if(isRefresh){
                        page = previousPage;
                    }else{
                        resetPage();
                    }
                }
            }

            @Override
            public void onComplete() {
                if(!mView.isDetach()){
                    mView.hideLoadingProgress();
                    // Code 1 marks a finished list load; showOrderDelete reports 2.
                    mView.success(1);
                    refreshComplete(isRefresh);
                }
            }

            @Override
            public void onSuccess(LifeOrderListBean data) {
                if(!mView.isDetach()){
                    mView.hideLoadingProgress();
                    // isRefresh is passed on so the view knows whether this is page 1 or a
                    // following page.
                    mView.getLifeOrderList(data,isRefresh);
                }
            }
        });
        mRxDisposeManager.add(this.getClass().getName(), disposable);
    }

    @Override
    public void showOrderDelete(int id) {
        mView.showLoadingProgress();
        Disposable disposable = NetLoader.showRequestWithoutBody(APIClient.getInstance().showDelOrder(id), new NetLoaderCallBack<String>() {

            @Override
            public void onError(String msg) {
                if(!mView.isDetach()){
                    mView.hideLoadingProgress();
                    mView.showError(msg);
                }
            }

            @Override
            public void onComplete() {
                if(!mView.isDetach()){
                    mView.hideLoadingProgress();
                    mView.success(2);
                }
            }

            @Override
            public void onSuccess(String bean) {
                if(!mView.isDetach()){
                    mView.hideLoadingProgress();
                    // The success text also goes through showError.
                    mView.showError("订单删除成功");
                }
            }
        });
        mRxDisposeManager.add(this.getClass().getName(),disposable);
    }

    /**
     * Refresh always restarts at page 1; load more moves to the next page.
     */
    private void savePage(boolean isRefresh){
        if(isRefresh){
            page = 1;
        }else{
            page ++;;
        }
    }

    /**
     * Stops whichever refresh layout animation matches the kind of request, and only on error or
     * completion.
     */
    private void refreshComplete(boolean isRefresh){
        if(isRefresh){
            mRefreshLayout.finishRefresh();
        }else{
            mRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Only called after a failed load more, to step back over the page that savePage advanced.
     */
    private void resetPage(){
        page --;
    }
}
