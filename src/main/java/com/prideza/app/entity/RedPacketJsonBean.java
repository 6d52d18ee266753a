/*
 * Carries a business id, a use flag and a red packet amount, all set at once through the class's
 * only constructor.
 */
package com.prideza.app.entity;

public class RedPacketJsonBean {

    public int businessId;
    public int isUse;
    public double redPacketAmount;

    public RedPacketJsonBean(int businessId, int isUse, double redPacketAmount) {
        this.businessId = businessId;
        this.isUse = isUse;
        this.redPacketAmount = redPacketAmount;
    }
}
