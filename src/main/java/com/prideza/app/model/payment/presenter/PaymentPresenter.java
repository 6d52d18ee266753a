/*
 * Drives the payment screen. It looks up user and fund info and the user's bank card list, places
 * payment orders through the Alipay, WeChat, Sxy wallet and Sxy bank channels, queries pay status
 * and pays from balance. Each method issues one request through NetLoader and delivers the result
 * to the bound view inside an isDetach guard. It then registers the subscription with the
 * inherited dispose manager under this class name. Most methods raise a loading indicator first
 * and clear it in their callbacks. The two Sxy wallet channels clear it only on error, and the
 * status query never raises one.
 */
package com.prideza.app.model.payment.presenter;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.entity.FundInfoBean;
import com.prideza.app.entity.PayBean;
import com.prideza.app.entity.PayStatusBean;
import com.prideza.app.entity.SxyAliPayBean;
import com.prideza.app.entity.SxyBankBean;
import com.prideza.app.entity.SxyWechatBean;
import com.prideza.app.entity.UserBankListBean;
import com.prideza.app.entity.UserInfoBean;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.http.rxjava.NetLoaderCallBackForCode;
import com.prideza.app.model.payment.contract.PaymentContract;
import com.prideza.app.util.Des3Util;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 支付界面presenter
 */
public class PaymentPresenter extends BasePresenter implements PaymentContract.PaymentPresenter {
    /**
     * The view goes to the base presenter and is also kept in mView with its contract type for the
     * payment-specific callbacks.
     */
    public PaymentPresenter(PaymentContract.PaymentView view) {
        super(view);
        this.mView = view;
    }

    /**
     * Set once in the constructor. Every callback reads it only after checking isDetach.
     */
    private PaymentContract.PaymentView mView;

    @Override
    public void showUserInfo(int userId) {
        // Raised before the lookup. onError, onComplete and onSuccess each hide it, so the
        // indicator is cleared whichever callback ends the request.
        mView.showLoadingProgress();
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showUserInfoByUserId(userId)
                , new NetLoaderCallBack<UserInfoBean>() {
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
                    public void onSuccess(UserInfoBean bean) {
                        if (!mView.isDetach()) {
                            mView.hideLoadingProgress();
                            // The user info bean is passed as returned, without the null check
                            // used for fund info.
                            mView.getUserInfo(bean);
                        }
                    }
                });
        mRxDisposeManager.add(this.getClass().getName(), disposable);
    }

    @Override
    public void showFundInfo() {
        mView.showLoadingProgress();
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showFundInfo()
                , new NetLoaderCallBack<FundInfoBean>() {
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
                    public void onSuccess(FundInfoBean bean) {
                        if (!mView.isDetach()) {
                            mView.hideLoadingProgress();
                            // A null fund bean is dropped after the indicator is hidden, so
                            // getFundInfo is never called with null.
                            if (bean != null) {
                                mView.getFundInfo(bean);
                            }
                        }
                    }
                });
        mRxDisposeManager.add(this.getClass().getName(), disposable);
    }

    @Override
    public void showAliPay(String token, String remark, double amount, int autoClose) {
        mView.showLoadingProgress();
        // autoClose is not sent to the server. The callback captures the method parameter and
        // hands it to getPay together with the returned PayBean.
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showAliPay(token, remark, amount)
                , new NetLoaderCallBack<PayBean>() {
                    @Override
                    public void onError(String errorMsg) {
                        if (!mView.isDetach()) {
                            mView.showError(errorMsg);
                            mView.hideLoadingProgress();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (!mView.isDetach()) {
                            mView.hideLoadingProgress();
                        }
                    }

                    @Override
                    public void onSuccess(PayBean bean) {
                        if (!mView.isDetach()) {
                            mView.hideLoadingProgress();
                            // Alipay and WeChat orders both end in this same getPay callback. The
                            // view receives the same bean type for either channel.
                            mView.getPay(bean,autoClose);
                        }
                    }
                });
        mRxDisposeManager.add(this.getClass().getName(), disposable);
    }

    @Override
    public void showWeChatPay(String token, String remark, double amount, int autoClose) {
        mView.showLoadingProgress();
        // Same flow as showAliPay, including passing autoClose only to the view, through the
        // WeChat endpoint.
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showWeChatPay(token, remark, amount)
                , new NetLoaderCallBack<PayBean>() {
                    @Override
                    public void onError(String errorMsg) {
                        if (!mView.isDetach()) {
                            mView.showError(errorMsg);
                            mView.hideLoadingProgress();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (!mView.isDetach()) {
                            mView.hideLoadingProgress();
                        }
                    }

                    @Override
                    public void onSuccess(PayBean bean) {
                        if (!mView.isDetach()) {
                            mView.hideLoadingProgress();
                            mView.getPay(bean, autoClose);
                        }
                    }
                });
        mRxDisposeManager.add(this.getClass().getName(), disposable);
    }

    @Override
    public void showSxyAliPay(String token, String account, double amount, int payState) {
        mView.showLoadingProgress();
        // Here payState is forwarded to the API. The indicator raised above is hidden only in
        // onError, because onComplete and onSuccess leave it showing.
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showSxyAliPay(token, account, amount, payState)
                , new NetLoaderCallBack<SxyAliPayBean>() {
                    @Override
                    public void onError(String errorMsg) {
                        if (!mView.isDetach()) {
                            mView.showError(errorMsg);
                            mView.hideLoadingProgress();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (!mView.isDetach()) {
                        }
                    }

                    @Override
                    public void onSuccess(SxyAliPayBean bean) {
                        if (!mView.isDetach()) {
                            // On success the bean goes straight to getSxyAliPay without hiding the
                            // indicator.
                            mView.getSxyAliPay(bean);
                        }
                    }
                });
        mRxDisposeManager.add(this.getClass().getName(), disposable);
    }

    @Override
    public void showSxyWeChatPay(String token, String account, double amount, int payState) {
        mView.showLoadingProgress();
        // Mirrors showSxyAliPay through the showSxyWechat endpoint, with the same indicator
        // handling: it is hidden only on error.
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showSxyWechat(token, account, amount, payState)
                , new NetLoaderCallBack<SxyWechatBean>() {
                    @Override
                    public void onError(String errorMsg) {
                        if (!mView.isDetach()) {
                            mView.showError(errorMsg);
                            mView.hideLoadingProgress();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (!mView.isDetach()) {
                        }
                    }

                    @Override
                    public void onSuccess(SxyWechatBean bean) {
                        if (!mView.isDetach()) {
                            mView.getSxyWeChatPay(bean);
                        }
                    }
                });
        mRxDisposeManager.add(this.getClass().getName(), disposable);
    }

    @Override
    public void showPayStatus(String token) {
        // No indicator is raised for the status query, so its callbacks neither show nor hide one.
        // Errors still reach showError.
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showPayStatus(token)
                , new NetLoaderCallBack<PayStatusBean>() {
                    @Override
                    public void onError(String errorMsg) {
                        if (!mView.isDetach()) {
                            mView.showError(errorMsg);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (!mView.isDetach()) {
                        }
                    }

                    @Override
                    public void onSuccess(PayStatusBean bean) {
                        if (!mView.isDetach()) {
                            // The status bean is delivered without a null check.
                            mView.getPayStatus(bean);
                        }
                    }
                });
        mRxDisposeManager.add(this.getClass().getName(), disposable);
    }

    @Override
    public void showUserBankList() {
        mView.showLoadingProgress();
        // The callback is typed for a list, and the whole list goes to getUserBankList as
        // returned.
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showUserBankList()
                , new NetLoaderCallBack<List<UserBankListBean>>() {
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
                    public void onSuccess(List<UserBankListBean> bean) {
                        if (!mView.isDetach()) {
                            mView.hideLoadingProgress();
                            mView.getUserBankList(bean);
                        }
                    }
                });
        mRxDisposeManager.add(this.getClass().getName(), disposable);
    }

    @Override
    public void showSxyBank(String account, String token, double amount, int bankId, int autoClose) {
        mView.showLoadingProgress();
        // Unlike the Alipay and WeChat orders, autoClose is forwarded to the API here together
        // with the account, amount and bank id.
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showSxyBank(account, token, amount, bankId, autoClose)
                , new NetLoaderCallBack<SxyBankBean>() {
                    @Override
                    public void onError(String errorMsg) {
                        if (!mView.isDetach()) {
                            mView.showError(errorMsg);
                            mView.hideLoadingProgress();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (!mView.isDetach()) {
                            mView.hideLoadingProgress();
                        }
                    }

                    @Override
                    public void onSuccess(SxyBankBean bean) {
                        if (!mView.isDetach()) {
                            mView.hideLoadingProgress();
                            // The returned bank order bean is passed to the view after the
                            // indicator is hidden.
                            mView.getSxyBank(bean);

                        }
                    }
                });
        mRxDisposeManager.add(this.getClass().getName(), disposable);
    }

    @Override
    public void showBalance(String password, String remark, String accountName, int autoClose) {
        mView.showLoadingProgress();
        // The password goes through Des3Util.encode before it is passed to the API call, so the
        // request carries only the encoded form. This request uses the ForCode loader and
        // callback, whose error callback also receives an int code.
        Disposable disposable = NetLoader.showRequestWithoutBodyForCode(APIClient.getInstance().showBalance(Des3Util.encode(password), remark, accountName, autoClose)
                , new NetLoaderCallBackForCode<String>() {
                    // The code is not used here. Only errorMsg reaches the view, as with the other
                    // requests.
                    @Override
                    public void onError(int code, String errorMsg) {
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
                    public void onSuccess(String result) {
                        if (!mView.isDetach()) {
                            mView.hideLoadingProgress();
                            // A fixed 1 tells the view that the balance payment succeeded. The
                            // result string is not read.
                            mView.success(1);
                        }
                    }
                });
        // Stored under the same class-name key as every other request of this presenter.
        mRxDisposeManager.add(this.getClass().getName(), disposable);
    }


}
