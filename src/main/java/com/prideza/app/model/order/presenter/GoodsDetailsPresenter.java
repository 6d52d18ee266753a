/*
 * Serves the product details screen. It loads a product's details, sends the add-or-cancel request
 * for a business, loads the default address and checks whether a product can be bought for a
 * company name. Each call shows the loading indicator, sends one request through NetLoader, skips
 * its callbacks once the view is detached, and adds its disposable to the inherited
 * mRxDisposeManager under the class name. Results reach the view either through data callbacks or
 * through success codes. Code 1 follows the details load, code 2 follows the add-or-cancel call,
 * and codes 3 and 4 come from the purchase check.
 */
package com.prideza.app.model.order.presenter;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.entity.DefUserAddressBean;
import com.prideza.app.entity.GoodsDetailsBean;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.model.order.contract.GoodsDetailsContract;

import io.reactivex.disposables.Disposable;

public class GoodsDetailsPresenter extends BasePresenter implements GoodsDetailsContract.GoodsDetailsPresenter {

    private GoodsDetailsContract.GoodsDetailsView mView;

    public GoodsDetailsPresenter(GoodsDetailsContract.GoodsDetailsView mView) {
        super(mView);
        this.mView = mView;
    }

    /**
     * The details go to getGoodsDetails from onSuccess, and onComplete then adds success(1) for
     * the same request.
     */
    @Override
    public void showGoodsDetails(int productId) {
        mView.showLoadingProgress();
        Disposable disposable = NetLoader.showRequest(
                APIClient.getInstance().showGoodsDetails(productId)
                , new NetLoaderCallBack<GoodsDetailsBean>() {
                    @Override
                    public void onError(String msg) {
                        if (mView.isDetach()) return;
                        mView.hideLoadingProgress();
                        mView.showError(msg);
                    }

                    @Override
                    public void onComplete() {
                        if (mView.isDetach()) return;
                        mView.hideLoadingProgress();
                        mView.success(1);
                    }

                    @Override
                    public void onSuccess(GoodsDetailsBean response) {
                        if (mView.isDetach()) return;

                        mView.hideLoadingProgress();
                        mView.getGoodsDetails(response);
                    }
                });
        mRxDisposeManager.add(getClass().getName(), disposable);
    }

    @Override
    public void showAddOrCancel(int businessId) {
        mView.showLoadingProgress();
        Disposable disposable = NetLoader.showRequestWithoutBody(
                APIClient.getInstance().showAddOrCancel(businessId)
                , new NetLoaderCallBack<String>() {
                    @Override
                    public void onError(String msg) {
                        if (mView.isDetach()) return;
                        mView.hideLoadingProgress();
                        mView.showError(msg);
                    }

                    @Override
                    public void onComplete() {
                        if (mView.isDetach()) return;
                        mView.hideLoadingProgress();
                        mView.success(2);
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (mView.isDetach()) return;

                        mView.hideLoadingProgress();
                    }
                });
        mRxDisposeManager.add(getClass().getName(), disposable);
    }

    @Override
    public void showDefUserAddress() {
        mView.showLoadingProgress();
        Disposable disposable = NetLoader.showRequest(
                APIClient.getInstance().showDefUserAddress()
                , new NetLoaderCallBack<DefUserAddressBean>() {
                    @Override
                    public void onError(String msg) {
                        if (mView.isDetach()) return;
                        mView.hideLoadingProgress();
                        mView.showError(msg);
                    }

                    // An empty onComplete, as in CommitOrderPresenter, so the indicator is hidden
                    // only by onError or onSuccess.
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSuccess(DefUserAddressBean response) {
                        if (mView.isDetach()) return;
                        mView.hideLoadingProgress();
                        mView.getDefUserAddress(response);
                    }
                });
        mRxDisposeManager.add(getClass().getName(), disposable);
    }

    @Override
    public void showCheckAddressIsBuyProduct(int productId, String companyName) {
        mView.showLoadingProgress();
        Disposable disposable = NetLoader.showRequestWithoutBody(
                APIClient.getInstance().showCheckAddressIsBuyProduct(productId, companyName)
                , new NetLoaderCallBack<String>() {
                    @Override
                    public void onError(String msg) {
                        if (mView.isDetach()) return;
                        mView.hideLoadingProgress();
                        mView.success(4);
                    }

                    @Override
                    public void onComplete() {
                        if (mView.isDetach()) return;
                        mView.hideLoadingProgress();
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (mView.isDetach()) return;

                        mView.hideLoadingProgress();
                        mView.success(3);
                    }
                });
        mRxDisposeManager.add(getClass().getName(), disposable);
    }
}
