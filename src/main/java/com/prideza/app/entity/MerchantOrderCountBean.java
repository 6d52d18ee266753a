/*
 * Holds order counts by state plus a total; no code checks that the parts sum to totalNum.
 */
package com.prideza.app.entity;

public class MerchantOrderCountBean {


    /**
     * expireNum : 0
     * finishNum : 0
     * pendingPayNum : 0
     * pendingUseNum : 0
     * totalNum : 0
     */

    public int expireNum;
    public int finishNum;
    public int pendingPayNum;
    public int pendingUseNum;
    public int totalNum;
}
