/*
 * Drives the store-management screen: it loads the merchant's store info and sends edits to the
 * store name, service phone, cover images, banner images, qualification images and album images
 * through APIClient. Every method follows the same path: it shows the loading indicator, starts a
 * request with NetLoader, and registers the returned Disposable in the inherited mRxDisposeManager
 * under this class's name. Callbacks touch the view only while mView.isDetach() is false. When an
 * edit succeeds, its callback shows a success message and then calls showMerchantInfo, so the
 * screen reloads the store info from the server after a change instead of patching its own copy.
 */
package com.prideza.app.model.business_services.presenter;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.entity.MerchantInfoBean;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.model.business_services.contract.StoreManageContract;
import com.prideza.app.util.StringUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

/**
 * State is shared through two fields: the view, passed both to BasePresenter and kept here as
 * mView, and the subscription manager inherited from BasePresenter that every request is added to.
 */
public class StoreManagePresenter extends BasePresenter implements StoreManageContract.StoreManagePresenter {

    /**
     * Typed as the contract's view so the screen-specific callbacks such as getMerchantInfo and
     * showSuccess can be called on it.
     */
    private StoreManageContract.StoreManageView mView;

    public StoreManagePresenter(StoreManageContract.StoreManageView view) {
        super(view);
        this.mView = view;
    }


    @Override
    public void showMerchantInfo() {
        mView.showLoadingProgress();

        Disposable sub = NetLoader.showRequest(APIClient.getInstance().showMerchantInfo(),
                new NetLoaderCallBack<MerchantInfoBean>() {
                    @Override
                    public void onError(String msg) {
                        // Each callback is guarded by the detach check because a response can
                        // arrive after the screen has gone; without it, hideLoadingProgress or
                        // showError would be called on a view that is no longer shown.
                        if (!mView.isDetach()){
                            mView.hideLoadingProgress();
                            mView.showError(msg);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (!mView.isDetach()){
                            // onComplete hides the indicator as well, so it is cleared whichever
                            // end callback the loader delivers; when both onSuccess and onComplete
                            // arrive, the indicator is hidden twice.
                            mView.hideLoadingProgress();
                        }
                    }

                    @Override
                    public void onSuccess(MerchantInfoBean bean) {
                        if (!mView.isDetach()){
                            mView.hideLoadingProgress();
                            mView.getMerchantInfo(bean);
                        }
                    }
                });
        // All subscriptions from this presenter go in under one key, the class name, so they are
        // grouped together in mRxDisposeManager rather than kept apart per request.
        mRxDisposeManager.add(getClass().getName(), sub);
    }

    @Override
    public void showUpdateMerchantName(String params) {
        mView.showLoadingProgress();
        Disposable sub = NetLoader.showRequestWithoutBody(APIClient.getInstance().showUpdateMerchantName(params),
                new NetLoaderCallBack<String>() {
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
                    public void onSuccess(String bean) {
                        if (!mView.isDetach()){
                            mView.hideLoadingProgress();
                            mView.showSuccess("店铺名称修改成功");
                            // The reload starts right after hideLoadingProgress, and
                            // showMerchantInfo shows the indicator again at once, so the spinner
                            // comes back until the fresh store info arrives.
                            showMerchantInfo();
                        }
                    }
                });
        mRxDisposeManager.add(getClass().getName(), sub);
    }

    @Override
    public void showUpdateMerchantPhone(String params) {
        mView.showLoadingProgress();
        Disposable sub = NetLoader.showRequestWithoutBody(APIClient.getInstance().showUpdateMerchantPhone(params),
                new NetLoaderCallBack<String>() {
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
                    public void onSuccess(String bean) {
                        if (!mView.isDetach()){
                            mView.hideLoadingProgress();
                            mView.showSuccess("店铺客服热线修改成功");
                            showMerchantInfo();
                        }
                    }
                });
        mRxDisposeManager.add(getClass().getName(), sub);
    }

    @Override
    public void showUpdateMerchantImage(ArrayList<String> file) {
        mView.showLoadingProgress();
        Disposable sub = NetLoader.showRequestWithoutBody(APIClient.getInstance().showUpdateMerchantImage(StringUtils.ListToString(file)),
                new NetLoaderCallBack<String>() {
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
                    public void onSuccess(String bean) {
                        if (!mView.isDetach()){
                            mView.hideLoadingProgress();
                            mView.showSuccess("店铺封面图上传成功");
                            showMerchantInfo();
                        }
                    }
                });
        mRxDisposeManager.add(getClass().getName(), sub);
    }

    @Override
    public void showDelMerchantImage(ArrayList<String> file) {
        mView.showLoadingProgress();
        Disposable sub = NetLoader.showRequestWithoutBody(APIClient.getInstance().showDelMerchantImage(StringUtils.ListToString(file)),
                new NetLoaderCallBack<String>() {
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
                    public void onSuccess(String bean) {
                        if (!mView.isDetach()){
                            mView.hideLoadingProgress();
                            mView.showSuccess("店铺封面图删除成功");
                            showMerchantInfo();
                        }
                    }
                });
        mRxDisposeManager.add(getClass().getName(), sub);
    }

    @Override
    public void showUpdateMerchantBanner(ArrayList<String> file) {
        mView.showLoadingProgress();
        Disposable sub = NetLoader.showRequestWithoutBody(APIClient.getInstance().showUpdateMerchantBanner(StringUtils.ListToString(file)),
                new NetLoaderCallBack<String>() {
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
                    public void onSuccess(String bean) {
                        if (!mView.isDetach()){
                            mView.hideLoadingProgress();
                            mView.showSuccess("店铺轮播图上传成功");
                            showMerchantInfo();
                        }
                    }
                });
        mRxDisposeManager.add(getClass().getName(), sub);
    }

    @Override
    public void showDelMerchantBanner(int params) {
        mView.showLoadingProgress();
        Disposable sub = NetLoader.showRequestWithoutBody(APIClient.getInstance().showDelMerchantBanner(params),
                new NetLoaderCallBack<String>() {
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
                    public void onSuccess(String bean) {
                        if (!mView.isDetach()){
                            mView.hideLoadingProgress();
                            mView.showSuccess("店铺轮播图删除成功");
                            showMerchantInfo();
                        }
                    }
                });
        mRxDisposeManager.add(getClass().getName(), sub);
    }

    @Override
    public void showUpdateMerchantQualificates(ArrayList<String> file) {
        mView.showLoadingProgress();
        Disposable sub = NetLoader.showRequestWithoutBody(APIClient.getInstance().showUpdateMerchantQualificates(StringUtils.ListToString(file)),
                new NetLoaderCallBack<String>() {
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
                    public void onSuccess(String bean) {
                        if (!mView.isDetach()){
                            mView.hideLoadingProgress();
                            mView.showSuccess("店铺资质上传成功");
                            showMerchantInfo();
                        }
                    }
                });
        mRxDisposeManager.add(getClass().getName(), sub);
    }

    @Override
    public void showDelMerchantQualificate(int params) {
        mView.showLoadingProgress();
        Disposable sub = NetLoader.showRequestWithoutBody(APIClient.getInstance().showDelMerchantQualificate(params),
                new NetLoaderCallBack<String>() {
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
                    public void onSuccess(String bean) {
                        if (!mView.isDetach()){
                            mView.hideLoadingProgress();
                            mView.showSuccess("店铺资质删除成功");
                            showMerchantInfo();
                        }
                    }
                });
        mRxDisposeManager.add(getClass().getName(), sub);
    }

    @Override
    public void showUpdateMerchantAlbums(ArrayList<String> file) {
        mView.showLoadingProgress();
        Disposable sub = NetLoader.showRequestWithoutBody(APIClient.getInstance().showUpdateMerchantAlbums(StringUtils.ListToString(file)),
                new NetLoaderCallBack<String>() {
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
                    public void onSuccess(String bean) {
                        if (!mView.isDetach()){
                            mView.hideLoadingProgress();
                            mView.showSuccess("店铺相册上传成功");
                            showMerchantInfo();
                        }
                    }
                });
        mRxDisposeManager.add(getClass().getName(), sub);
    }

    @Override
    public void showDelMerchantAlbum(int file) {
        mView.showLoadingProgress();
        Disposable sub = NetLoader.showRequestWithoutBody(APIClient.getInstance().showDelMerchantAlbum(file),
                new NetLoaderCallBack<String>() {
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
                    public void onSuccess(String bean) {
                        if (!mView.isDetach()){
                            mView.hideLoadingProgress();
                            mView.showSuccess("店铺相册删除成功");
                            showMerchantInfo();
                        }
                    }
                });
        mRxDisposeManager.add(getClass().getName(), sub);
    }
}
