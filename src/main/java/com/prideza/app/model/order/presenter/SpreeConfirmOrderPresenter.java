/*
 * Drives the gift-bag order confirmation screen by chaining network calls and sending the results
 * to the bound view. Creating an order calls the create endpoint first, and only when that
 * succeeds does it fetch the default address. The view then receives the created order and the
 * address together through getCreateGiftBagOrder. Submitting an order is a separate single request
 * whose result goes to getSubmitOrder. Each request's Disposable is registered with
 * mRxDisposeManager under this class's name, and every callback checks isDetach so nothing reaches
 * the view once it reports itself detached.
 */
package com.prideza.app.model.order.presenter;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.entity.CreateOrderBean;
import com.prideza.app.entity.DefUserAddressBean;
import com.prideza.app.entity.SubmitOrderBean;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.model.order.contract.SpreeConfirmOrderContract;

import io.reactivex.disposables.Disposable;

/**
 * @note SpreeOrderDetailsPresenter --礼包订单确认
 * 创建礼包订单presenter
 **/
public class SpreeConfirmOrderPresenter extends BasePresenter implements SpreeConfirmOrderContract.SpreeOrderDetailsPresenter {
    /**
     * Kept with the contract's narrower view type so the presenter can call screen-specific
     * methods such as getCreateGiftBagOrder; the same object is also passed to the base class.
     */
    private SpreeConfirmOrderContract.SpreeConfirmOrderView mView;

    public SpreeConfirmOrderPresenter(SpreeConfirmOrderContract.SpreeConfirmOrderView view) {
        super(view);
        this.mView = view;
    }

    /**
     * @param productNum int 商品数量
     * @param giftbagId  String 礼包ID
     * @note 创建礼包订单
     */
    @Override
    public void showCreateGiftBagOrder(int productNum, String giftbagId) {
        // Shown once for the whole create-then-address chain: onSuccess hides it before the
        // address request starts, and showDefUserAddress does not show it again.
        mView.showLoadingProgress();
        // The client call takes giftbagId before productNum, which is the reverse of this method's
        // parameters, and it passes a constant 1 as the third argument.
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showCreateGiftBagOrder(giftbagId, productNum, 1),
            new NetLoaderCallBack<CreateOrderBean>() {
                @Override
                public void onError(String e) {
                    if (!mView.isDetach()) {
                        mView.showError(e);
                        mView.hideLoadingProgress();
                    }
                }

                @Override
                public void onSuccess(CreateOrderBean createOrderBean) {
                    if (!mView.isDetach()) {
                        mView.hideLoadingProgress();
                        // The created order is passed on rather than shown, so the view hears
                        // about the order only after the address lookup also succeeds; if that
                        // lookup fails, the view gets an error and no order.
                        showDefUserAddress(createOrderBean);
                    }
                }

                @Override
                public void onComplete() {
                }
            });
        // Keyed by class name, so every request from this presenter shares one key in the dispose
        // manager.
        mRxDisposeManager.add(this.getClass().getName(), disposable);
    }

    /**
     * @param createOrderBean 创建订单的实体
     * @note 查询默认收货地址信息，创建礼包订单成功后调用
     */
    private void showDefUserAddress(CreateOrderBean createOrderBean) {
        // The address request sends nothing from the created order; the order is only carried
        // through the closure to the success callback.
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showDefUserAddress(),
            new NetLoaderCallBack<DefUserAddressBean>() {
                @Override
                public void onError(String e) {
                    if (!mView.isDetach()) {
                        mView.showError(e);
                        mView.hideLoadingProgress();
                    }
                }

                @Override
                public void onSuccess(DefUserAddressBean data) {
                    if (!mView.isDetach()) {
                        mView.hideLoadingProgress();
                        // A null created order drops the result: the indicator is hidden but
                        // getCreateGiftBagOrder is not called. The address itself is passed on
                        // without a check.
                        if (createOrderBean != null) {
                            mView.getCreateGiftBagOrder(createOrderBean, data);
                        }
                    }
                }

                @Override
                public void onComplete() {
                    if (!mView.isDetach()) {
                        mView.hideLoadingProgress();
                    }
                }
            });
        mRxDisposeManager.add(this.getClass().getName(), disposable);
    }

    /**
     * @param num       int 商品数量
     * @param addressId int 地址ID
     * @param payType   int 支付方式
     * @param orderMark String 备注信息
     * @param giftbagId String 礼包ID
     * @note 提交订单
     */
    @Override
    public void showSubmitOrder(int num, int addressId, int payType, String orderMark, String giftbagId) {
        mView.showLoadingProgress();
        // Unlike creation, submission passes every parameter straight through, with giftbagId
        // moved to the front.
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showSubmitOrder(giftbagId, num, addressId, payType, orderMark),
            new NetLoaderCallBack<SubmitOrderBean>() {
                @Override
                public void onError(String e) {
                    if (!mView.isDetach()) {
                        mView.showError(e);
                        mView.hideLoadingProgress();
                    }
                }

                @Override
                public void onSuccess(SubmitOrderBean data) {
                    if (!mView.isDetach()) {
                        mView.hideLoadingProgress();
                        // The submit result is handed to the view unchanged.
                        mView.getSubmitOrder(data);
                    }
                }

                @Override
                public void onComplete() {
                    if (!mView.isDetach()) {
                        mView.hideLoadingProgress();
                    }
                }
            });
        mRxDisposeManager.add(this.getClass().getName(), disposable);
    }
}
