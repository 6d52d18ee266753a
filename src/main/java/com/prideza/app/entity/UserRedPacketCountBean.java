/*
 * Holds two red packet amounts, available and accumulated, as doubles behind plain accessors; the
 * class does not enforce that the available amount stays at or below the accumulated one.
 */
package com.prideza.app.entity;

/**
 * 用户可用红包统计信息
 */
public class UserRedPacketCountBean {
    private double availAmount;//可用红包金额
    private double totalAmount;//累计红包金额

    public double getAvailAmount() {
        return availAmount;
    }

    public void setAvailAmount(double availAmount) {
        this.availAmount = availAmount;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }
}
