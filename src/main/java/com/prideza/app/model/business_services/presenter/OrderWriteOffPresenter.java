/*
 * Looks up one coupon by its code for the order write-off view. showOneByCouponCode shows the
 * loading indicator and sends the request through NetLoader. Each callback then hides the
 * indicator and passes on the coupon data or the error message, but only while the view reports it
 * is still attached.
 */
package com.prideza.app.model.business_services.presenter;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.entity.OneByCouponCodeBean;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.model.business_services.contract.OrderWriteOffContract;

public class OrderWriteOffPresenter  extends BasePresenter implements OrderWriteOffContract.OrderWriteOffPresenter  {


    /**
     * View
     */
    private OrderWriteOffContract.OrderWriteOffilsView mView;

    public OrderWriteOffPresenter(OrderWriteOffContract.OrderWriteOffilsView view) {
        super(view);
        mView = view;
    }



    @Override
    public void showOneByCouponCode(String couponCode) {
        mView.showLoadingProgress();

        NetLoader.showRequest(APIClient.getInstance().showOneByCouponCode(couponCode), new NetLoaderCallBack<OneByCouponCodeBean>() {
            @Override
            public void onError(String throwable) {
                // Without this check, an error arriving after the screen closed would still try to
                // update the view.
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.showError(throwable);
                }
            }

            @Override
            public void onComplete() {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                }
            }

            // A successful request can reach both this method and onComplete, so the view may be
            // asked to hide the indicator twice.
            @Override
            public void onSuccess(OneByCouponCodeBean data) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.getOneByCouponCode(data);
                }
            }
        });
    }
}
