/*
 * Pairs a view and a presenter for bank payment. The presenter starts a receipt or bank payment
 * and asks for an order's payment status, and the view receives that status through getPayStatus.
 */
package com.prideza.app.model.payment.contract;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;
import com.prideza.app.entity.PayStatusBean;

public interface BankPaymentContract {

    interface BankPaymentView extends NetAccessView {
        void getPayStatus(PayStatusBean dataBean);
    }

    interface BankPaymentPresenter extends Presenter {
        void showReceiptPayment(String orderSn, String moneyBag, String payWord, int paymentType);

        /**
         * @param orderSn  订单ID
         * @param amount   金额
         */
        void showSxyBank(String orderSn, String wayCode, double amount, int storeType, int OrderType);

        void showPayStatus(String orderSn);
    }
}
