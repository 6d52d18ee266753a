/*
 * Holds cash-withdrawal limits and fees as doubles; no code here checks that money falls between
 * the minimum and maximum.
 */
package com.prideza.app.entity;

public class AvailCashDrawsBean {

    /**
     * maxCashDrawsMoney : 500000
     * minCashDrawsMoney : 1
     * taxMoney : 0
     * poundageMoney : 0
     * money : 50
     */

    public double maxCashDrawsMoney;
    public double minCashDrawsMoney;
    public double taxMoney;
    public double poundageMoney;
    public double money;
}
