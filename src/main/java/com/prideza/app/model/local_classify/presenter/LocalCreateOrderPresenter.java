/*
 * Sends the two calls that place a local service order: a confirmation request returning
 * LocalCreateOrderBean and the order request itself returning SubmitOrderBean. Both take the same
 * service id, remark and quantity and report through NetLoader callbacks that hide the view's
 * progress and forward the result or error. Nothing in this presenter links the second call to the
 * first one's result. Each subscription is registered under the class name for disposal.
 */
package com.prideza.app.model.local_classify.presenter;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.entity.LocalCreateOrderBean;
import com.prideza.app.entity.SubmitOrderBean;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.model.local_classify.contract.LocalCreateOrderContract;

import io.reactivex.disposables.Disposable;

/**
 * 同城创建订单Presenter
 */
public class LocalCreateOrderPresenter extends BasePresenter implements LocalCreateOrderContract.LocalCreateOrderPresenter {
    /**
     * Typed to this screen's contract so success callbacks can call getConfirmCreateLifeOrder and
     * getCreateLifeOrder.
     */
    private LocalCreateOrderContract.LocalCreateOrderView mView;

    public LocalCreateOrderPresenter(LocalCreateOrderContract.LocalCreateOrderView mView) {
        super(mView);
        this.mView = mView;
    }

    /**
     * 立即下单二次确认
     *
     * @param serviceId
     * @param remark
     * @param productNum
     */
    @Override
    public void showConfirmCreateLifeOrder(int serviceId, String remark, int productNum) {
        // No progress is shown before this request, yet every callback hides it; the arguments go
        // to the server as given, with no check on productNum or remark.
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showConfirmCreateLifeOrder(serviceId, remark, productNum),
                new NetLoaderCallBack<LocalCreateOrderBean>() {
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
                    public void onSuccess(LocalCreateOrderBean bean) {
                        if (!mView.isDetach()) {
                            mView.hideLoadingProgress();
                            mView.getConfirmCreateLifeOrder(bean);
                        }
                    }
                });
        mRxDisposeManager.add(this.getClass().getName(), disposable);
    }

    /**
     * 正式下单
     *
     * @param serviceId
     * @param remark
     * @param productNum
     */
    @Override
    public void showCreateLifeOrder(int serviceId, String remark, int productNum) {
        // Same arguments and callback pattern as the confirmation request, but the result type is
        // SubmitOrderBean and it goes to getCreateLifeOrder.
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showCreateLifeOrder(serviceId, remark,
                productNum), new NetLoaderCallBack<SubmitOrderBean>() {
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
            public void onSuccess(SubmitOrderBean bean) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.getCreateLifeOrder(bean);
                }
            }
        });
        mRxDisposeManager.add(this.getClass().getName(), disposable);
    }
}
