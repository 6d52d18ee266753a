/*
 * Holds an available balance, a fee amount and a bank card number as public fields.
 */
package com.prideza.app.entity;

public class AvailableBalanceBean {


    /**
     * availableBalance : 0
     * poundageMoney : 400
     */

    public double availableBalance;
    public String bankCardNo;
    public double poundageMoney;
}
