/*
 * Read-only detail of one balance payment: order number, beneficiary name, amount, pay time, and
 * the pay type and order type as int codes whose values this class does not define.
 */
package com.prideza.app.entity;

public class UserBalancePayDetailBean {

    private String orderSn;
    private String beneficiaryName;
    private double payMoney;
    private int payType;
    private int orderType;
    private long payTime;

    public String getOrderSn() {
        return orderSn;
    }

    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public int getPayType() {
        return payType;
    }

    public int getOrderType() {
        return orderType;
    }

    public long getPayTime() {
        return payTime;
    }
}
