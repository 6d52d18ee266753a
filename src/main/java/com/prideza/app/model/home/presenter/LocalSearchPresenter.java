/*
 * Runs a merchant keyword search within a county and hands the result to the view. There is no
 * paging state: each call sends the fixed arguments 1 and 20. While the view is attached, the
 * callbacks hide progress, report errors through showError, and pass the result on.
 */
package com.prideza.app.model.home.presenter;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.entity.MerchantListLikeSearchBean;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.model.home.contract.LocalSearchContract;

import io.reactivex.disposables.Disposable;

public class LocalSearchPresenter extends BasePresenter implements LocalSearchContract.LocalSearchPresenter {

    private LocalSearchContract.LocalSearchView mView;

    public LocalSearchPresenter(LocalSearchContract.LocalSearchView mView) {
        super(mView);
        this.mView = mView;
    }

    @Override
    public void showMerchantListLikeSearch(String countyId, String keyword) {
        // The result reaches the view without a null check. Completion only hides progress and
        // sends no success code.
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showMerchantListLikeSearch(countyId,keyword,1,20),
                new NetLoaderCallBack<MerchantListLikeSearchBean>() {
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
            public void onSuccess(MerchantListLikeSearchBean merchantListLikeSearchBean) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.getMerchantListLikeSearch(merchantListLikeSearchBean);
                }
            }
        });
        // Registers the subscription with the inherited manager under this class's name.
        mRxDisposeManager.add(getClass().getName(), disposable);
    }
}
