/*
 * Loads the welcome screen's banners for the view in mView: showBannerList shows progress,
 * requests the list through APIClient and NetLoader, and passes the received list of
 * BannerListBean to getBannerList. On failure the view gets both the error text and a success(-99)
 * call.
 */
package com.prideza.app.model.login.presenter;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.entity.BannerListBean;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.model.login.contact.WelcomeContract;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class WelcomePresenter extends BasePresenter implements WelcomeContract.WelcomePresenter {
    private WelcomeContract.WelcomeView mView;

    public WelcomePresenter(WelcomeContract.WelcomeView mView){
        super(mView);
        this.mView=mView;
    }

    @Override
    public void showBannerList() {
        mView.showLoadingProgress();
        // The argument 3 is a fixed value passed to showBannerList on every call; this presenter
        // offers no way to vary it.
        Disposable disposable = NetLoader.showRequest(APIClient
                .getInstance().showBannerList(3), new NetLoaderCallBack<List<BannerListBean>>() {
            @Override
            public void onError(String message) {
                if (!mView.isDetach()){
                    mView.hideLoadingProgress();
                    mView.showError(message);
                    // After the error message, the view is also given -99 through success, a
                    // numeric signal on the failure path alongside the text.
                    mView.success(-99);
                }
            }

            @Override
            public void onComplete() {
                if (!mView.isDetach()){
                    mView.hideLoadingProgress();

                }
            }

            @Override
            public void onSuccess(List<BannerListBean> object) {
                if (!mView.isDetach()){
                    mView.hideLoadingProgress();
                    // The list is forwarded as received, so an empty list reaches getBannerList
                    // unchanged.
                    mView.getBannerList(object);
                }
            }
        });

        // Registered under the class name, like the requests in the other presenters.
        mRxDisposeManager.add(getClass().getName(),disposable);
    }
}
