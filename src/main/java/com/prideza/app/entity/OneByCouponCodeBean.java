/*
 * Describes one order found by coupon code: its times, buyer phone, money amounts, payment method,
 * status and the single service bought. It implements Serializable, so an instance can be passed
 * whole wherever Java serialization is used, and all fields are public with no logic.
 */
package com.prideza.app.entity;

import java.io.Serializable;

public class OneByCouponCodeBean implements Serializable {

    public long addTime;
    public String buyerPhone;
    public double districtMoney;
    public long expireTime;
    public int id;
    public double orderMoney;
    public String orderSn;
    public int orderStatus;
    public long payTime;
    public int paymentMethod;
    public double paymentMoney;
    public double redPacketAmount;
    public String serviceName;
    public int serviceNum;
    public double servicePrice;
}
