/*
 * Holds a merchant's available, frozen and total balances, with a parallel discount set; nothing
 * here checks that parts add up to totals.
 */
package com.prideza.app.entity;

public class MerchantBalanceBean {


    public double discountAvailableBalance;
    public double discountFreezeBalance;
    public double discountTotalBalance;
    /**
     * availableBalance : 0
     * availableTotalBalance : 0
     * freezeBalance : 0
     * totalBalance : 0
     */

    public double availableBalance;
    public double availableTotalBalance;
    public double freezeBalance;
    public double totalBalance;
}
