/*
 * Backs a collection screen with two network requests: one loads the red-packet balance and the
 * other submits an order for a merchant. Each request reports to the bound view only while the
 * view is attached. Each also registers its subscription with the inherited dispose manager under
 * this class's name. A failed balance request reaches the view as success(-10) rather than as an
 * error message.
 */
package com.prideza.app.model.payment.presenter;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.entity.RedPacketBalance;
import com.prideza.app.entity.SubmitOrderBean;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.model.payment.contract.CollectionContract;

import io.reactivex.disposables.Disposable;

public class CollectionPresenter extends BasePresenter implements CollectionContract.CollectionPresenter {
    /**
     * super(view) gives the view to the base presenter. mView keeps it with the contract type for
     * the screen-specific callbacks.
     */
    public CollectionPresenter(CollectionContract.CollectionView view) {
        super(view);
        this.mView = view;

    }

    /**
     * Set in the constructor and read by every callback after the isDetach check.
     */
    private CollectionContract.CollectionView mView;

    @Override
    public void showRedPacketBalance() {
        // Raised before the balance request. onError, onComplete and onSuccess each hide it, so it
        // is cleared whichever callback ends the request.
        mView.showLoadingProgress();
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showRedPacketBalance()
                , new NetLoaderCallBack<RedPacketBalance>() {
                    @Override
                    public void onError(String errorMsg) {
                        if (!mView.isDetach()) {
                            mView.hideLoadingProgress();
                            // On failure the error message is dropped. The view receives the code
                            // -10 through success instead of a call to showError.
                            mView.success(-10);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (!mView.isDetach()) {
                            mView.hideLoadingProgress();
                        }
                    }

                    @Override
                    public void onSuccess(RedPacketBalance bean) {
                        if (!mView.isDetach()) {
                            mView.hideLoadingProgress();
                            // A null bean is skipped after the indicator is hidden, so
                            // getRedPacketBalance is only called with a value.
                            if (bean != null) {
                                mView.getRedPacketBalance(bean);
                            }
                        }
                    }
                });
        mRxDisposeManager.add(this.getClass().getName(), disposable);
    }

    @Override
    public void showSubmitToStoreOrder(String merchantInfoId, int isUse, String price, int source) {
        // The merchant id, isUse flag, price (kept as a string) and source are forwarded to the
        // API unchanged.
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showSubmitToStoreOrder(merchantInfoId, isUse, price, source)
                , new NetLoaderCallBack<SubmitOrderBean>() {
                    @Override
                    public void onError(String errorMsg) {
                        if (!mView.isDetach()) {
                            mView.hideLoadingProgress();
                            // Unlike the balance path, a failed order reaches the view as its
                            // message through showError.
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
                    public void onSuccess(SubmitOrderBean bean) {
                        if (!mView.isDetach()) {
                            mView.hideLoadingProgress();
                            // The order bean is passed on with no null check, unlike the balance
                            // bean above.
                            mView.getSubmitToStoreOrder(bean);
                        }
                    }
                });
        // Shares the class-name key with the balance request's subscription.
        mRxDisposeManager.add(this.getClass().getName(), disposable);
    }
}
