/*
 * Loads one merchant order for the order-detail screen: showMerchantOrderGetOne shows the loading
 * indicator, requests the order through APIClient with NetLoader, and passes the parsed
 * MerchantOrderGetOneBan to mView.getMerchantOrderGetOne. Callbacks act only while the view is
 * attached, and the Disposable is registered in mRxDisposeManager under the class name.
 */
package com.prideza.app.model.business_services.presenter;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.entity.MerchantOrderGetOneBan;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.model.business_services.contract.StoreOrderManageDetailsContract;

import io.reactivex.disposables.Disposable;

public class StoreOrderManageDetailsPresenter extends BasePresenter implements StoreOrderManageDetailsContract.StoreOrderManageDetailsPresenter{

    private StoreOrderManageDetailsContract.StoreOrderManageDetailsView mView;

    public StoreOrderManageDetailsPresenter(StoreOrderManageDetailsContract.StoreOrderManageDetailsView view) {
        super(view);
        this.mView = view;
    }

    @Override
    public void showMerchantOrderGetOne(int params) {
        mView.showLoadingProgress();

        Disposable sub = NetLoader.showRequest(APIClient.getInstance().showMerchantOrderGetOne(params),
                new NetLoaderCallBack<MerchantOrderGetOneBan>() {
                    @Override
                    public void onError(String msg) {
                        if (!mView.isDetach()){
                            mView.hideLoadingProgress();
                            mView.showError(msg);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (!mView.isDetach()){
                            mView.hideLoadingProgress();
                        }
                    }

                    @Override
                    public void onSuccess(MerchantOrderGetOneBan bean) {
                        if (!mView.isDetach()){
                            // The indicator is hidden before the bean is handed over, so it is
                            // already gone when the view renders the order.
                            mView.hideLoadingProgress();
                            mView.getMerchantOrderGetOne(bean);
                        }
                    }
                });
        mRxDisposeManager.add(getClass().getName(), sub);
    }
}
