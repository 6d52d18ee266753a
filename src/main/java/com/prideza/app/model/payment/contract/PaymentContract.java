/*
 * Declares the contract for the payment screen. Each show method on the presenter asks for one
 * thing, such as a payment through showSxyBank, showSxyAliPay or showSxyWeChatPay, a balance
 * payment, fund or user info, the user's bank cards or an order's payment status. The answer comes
 * back on the matching get method of the view, and bank cards arrive as a list.
 */
package com.prideza.app.model.payment.contract;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;
import com.prideza.app.entity.FundInfoBean;
import com.prideza.app.entity.PayBean;
import com.prideza.app.entity.PayStatusBean;
import com.prideza.app.entity.SxyAliPayBean;
import com.prideza.app.entity.SxyBankBean;
import com.prideza.app.entity.SxyWechatBean;
import com.prideza.app.entity.UserBankListBean;
import com.prideza.app.entity.UserInfoBean;

import java.util.List;

public interface PaymentContract {

    interface PaymentView extends NetAccessView {
        void getSxyBank(SxyBankBean payBean);

        void getSxyAliPay(SxyAliPayBean payBean);

        void getSxyWeChatPay(SxyWechatBean payBean);

        void getFundInfo(FundInfoBean infoBean);

        void getUserInfo(UserInfoBean userInfoBean);

        void getUserBankList(List<UserBankListBean> userBankListBean);

        /**
         * The payType argument lets the view tell which payment request produced this PayBean.
         */
        void getPay(PayBean payBean, int payType);

        void getPayStatus(PayStatusBean dataBean);

    }

    /**
     * Amounts are passed as double in every method here that takes one, while showBalance takes a
     * payment password instead of an amount.
     */
    interface PaymentPresenter extends Presenter {
        /**
         * @param orderSn  订单Id
         * @param amount   金额
         */
        void showSxyBank(String orderSn, String moneyBag, double amount, int payType,int OrderType);

        /**
         * @param orderSn     订单Id
         * @param payWord     支付密码
         */
        void showBalance(String orderSn, String wayCode, String payWord, int storeType);

        /**
         * 微信支付
         *
         * @param orderSn  订单Id
         * @param stringBuffer 金额
         */
        void showSxyWeChatPay(String orderSn, String wayCode, double stringBuffer, int storeFlag);

        /**
         * 支付宝支付
         *
         * @param orderSn  订单Id
         * @param amount 金额
         */
        void showSxyAliPay(String orderSn, String wayCode, double amount, int storeFlag);

        void showFundInfo();

        void showUserInfo(int type);

        void showUserBankList();

        void showPayStatus(String orderSn);

        void showWeChatPay(String orderSn, String wayCode, double amount, int storeFlag);

        void showAliPay(String orderSn, String wayCode, double amount, int storeFlag);
    }
}
