/*
 * Fetches logistics information for one order detail and hands it to the view. showLogisticsQuery
 * sends the detail ID and type through NetLoader and registers the returned Disposable with
 * mRxDisposeManager under this class's name. Its callbacks deliver the data or an error only while
 * the view is attached.
 */
package com.prideza.app.model.order.presenter;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.entity.LogisticsQueryBean;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.model.order.contract.ViewLogisticsContract;

/**
 * @note ViewLogisticsPresenter --查询物流
 **/
public class ViewLogisticsPresenter extends BasePresenter implements ViewLogisticsContract.ViewLogisticsPresenter {
    /**
     * Narrow contract view type, needed for getLogisticsQuery; the same object is also given to
     * the base class.
     */
    private ViewLogisticsContract.ViewLogisticsView mView;

    public ViewLogisticsPresenter(ViewLogisticsContract.ViewLogisticsView view) {
        super(view);
        this.mView = view;
    }

    /**
     * @param detailId int 详情ID
     * @param type     int 类型
     * @note 查询物流
     */
    @Override
    public void showLogisticsQuery(int detailId, int type) {
        // The returned Disposable is added to mRxDisposeManager, and ViewLogisticsActivity cancels
        // it in onDestroy.
        // The loading indicator is not shown here, but every callback hides it.
        mRxDisposeManager.add(this.getClass().getName(), NetLoader.showRequest(APIClient.getInstance().showLogisticsQuery(detailId, type),
                new NetLoaderCallBack<LogisticsQueryBean>() {
                    @Override
                    public void onError(String e) {
                        // The error arrives as a message string and is shown as is.
                        if (!mView.isDetach()) {
                            mView.hideLoadingProgress();
                            mView.showError(e);
                        }
                    }

                    @Override
                    public void onSuccess(LogisticsQueryBean data) {
                        if (!mView.isDetach()) {
                            mView.hideLoadingProgress();
                            mView.getLogisticsQuery(data);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Only hides the indicator and sends no success code, unlike the gift-bag
                        // detail and list presenters.
                        if (!mView.isDetach()) {
                            mView.hideLoadingProgress();
                        }
                    }
                }));
    }
}
