/*
 * Holds the result of an order submission: an order number, the pOrderSn value, the total to pay
 * and the order type. Each private field is read and written only through its getter and setter,
 * which do no checks. Until set, the strings stay null and the total stays 0.0.
 */
package com.prideza.app.entity;

public class SubmitOrderBean {


    private String orderSn;
    private String pOrderSn;
    private double paymentTotalMoney;
    private int orderType;

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getOrderType() {
        return orderType;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public double getPaymentTotalMoney() {
        return paymentTotalMoney;
    }

    public void setPaymentTotalMoney(double paymentTotalMoney) {
        this.paymentTotalMoney = paymentTotalMoney;
    }

    public String getPOrderSn() {
        return pOrderSn;
    }

    public void setPorderSn(String pOrderSn) {
        this.pOrderSn = pOrderSn;
    }
}
