/*
 * Serializable read-only holder of a bank card number, a bank name, a payment order id and a
 * request id, with getters but no setters.
 */
package com.prideza.app.entity;

import java.io.Serializable;

public class SxyBankBean implements Serializable {

    private String bankCardNo;
    private String bankName;
    private String paymentOrderId;
    private String requestId;

    public String getBankCardNo() {
        return bankCardNo;
    }

    public String getBankName() {
        return bankName;
    }

    public String getPaymentOrderId() {
        return paymentOrderId;
    }

    public String getRequestId() {
        return requestId;
    }
}
