/*
 * Serves the local shop page with three independent requests: merchant home info, the merchant's
 * service list, and a follow change. The two loading calls show progress first; every callback
 * hides it again once the view is confirmed attached, then forwards the bean or the error message.
 * The follow call uses NetLoader's request variant without a body and reports completion through
 * success(2), not through a data callback. Each Disposable is registered under the class name with
 * the inherited dispose manager.
 */
package com.prideza.app.model.local_classify.presenter;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.entity.MerchantHomeInfoBean;
import com.prideza.app.entity.MerchantSeiveceHomeInfoBean;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.model.local_classify.contract.LocalShopContract;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 同城店铺Presenter
 */
public class LocalShopPresenter extends BasePresenter implements LocalShopContract.LocalShopPresenter {
    private LocalShopContract.LocalShopView mView;

    public LocalShopPresenter(LocalShopContract.LocalShopView mView) {
        super(mView);
        this.mView = mView;
    }

    /**
     * 获取商家信息
     *
     * @param merchantId
     * @param longitude
     * @param latitude
     */
    @Override
    public void showMerchantHomeInfo(int merchantId, String longitude, String latitude) {
        // Longitude and latitude are passed as strings without any parsing or range check.
        mView.showLoadingProgress();
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showMerchantHomeInfo(merchantId, longitude, latitude),
                new NetLoaderCallBack<MerchantHomeInfoBean>() {
                    @Override
                    public void onError(String msg) {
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
                    public void onSuccess(MerchantHomeInfoBean bean) {
                        if (!mView.isDetach()) {
                            mView.hideLoadingProgress();
                            mView.getMerchantHomeInfo(bean);
                        }
                    }
                });
        mRxDisposeManager.add(this.getClass().getName(), disposable);

    }

    /**
     * 获取商家服务信息
     *
     * @param merchantId
     */
    @Override
    public void showMerchantSeiveceHomeInfo(int merchantId) {
        mView.showLoadingProgress();
        // The callback is typed to a List, so the view receives the whole list of services at
        // once.
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showMerchantSeiveceHomeInfo(merchantId),
                new NetLoaderCallBack<List<MerchantSeiveceHomeInfoBean>>() {
                    @Override
                    public void onError(String msg) {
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
                    public void onSuccess(List<MerchantSeiveceHomeInfoBean> bean) {
                        if (!mView.isDetach()) {
                            mView.hideLoadingProgress();
                            mView.getMerchantSeiveceHomeInfo(bean);
                        }
                    }
                });
        mRxDisposeManager.add(this.getClass().getName(), disposable);
    }

    /**
     * 进店点击关注
     *
     * @param userId
     * @param merchantId
     * @param isFollow
     */
    @Override
    public void showUserFollow(int userId, int merchantId, int isFollow) {
        // Uses showRequestWithoutBody with a String callback; the value of isFollow is forwarded
        // unchanged, and no progress is shown before the call.
        Disposable disposable = NetLoader.showRequestWithoutBody(APIClient.getInstance().showUserFollow(userId, merchantId, isFollow),
                new NetLoaderCallBack<String>() {

                    @Override
                    public void onError(String msg) {
                        if (!mView.isDetach()) {
                            mView.hideLoadingProgress();
                            mView.showError(msg);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (!mView.isDetach()) {
                            mView.hideLoadingProgress();
                            // Completion, not onSuccess, is what tells the view the follow request
                            // finished, using code 2.
                            mView.success(2);
                        }
                    }

                    @Override
                    public void onSuccess(String bean) {
                        // The returned String is ignored; only the progress indicator is hidden
                        // here.
                        if (!mView.isDetach()) {
                            mView.hideLoadingProgress();
                        }
                    }
                });
        mRxDisposeManager.add(this.getClass().getName(), disposable);
    }
}
