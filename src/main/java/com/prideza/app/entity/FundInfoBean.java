/*
 * Holds a user's fund summary, income figures, withdrawal switch and identity type as private
 * fields behind get/set pairs. Amounts are doubles and flags are ints; nothing here validates
 * ranges, compares withdrawableAmount with the totals, or derives one figure from another. Every
 * field reads 0 until its setter is called.
 */
package com.prideza.app.entity;

public class FundInfoBean {

    private double extensionMoney;//推广基金
    private double totalAmount;//总收益
    private double totalIncome;//今日收益
    private double withdrawableAmount;//可提现金额
    /**
     * A double, so a fractional value is kept rather than truncated.
     */
    private double surplusNum;//剩余积分
    /**
     * An int rather than a boolean, so any integer is accepted; the class does not define which
     * values mean on or off.
     */
    private int isOpenWithdraw;//是否开启提现
    private double teamIncome;//团队收益
    private int identityType;//用户身份类型

    public void setIdentityType(int identityType) {
        this.identityType = identityType;
    }

    public int getIdentityType() {
        return identityType;
    }

    public void setTeamIncome(double teamIncome) {
        this.teamIncome = teamIncome;
    }

    public double getTeamIncome() {
        return teamIncome;
    }

    public void setIsOpenWithdraw(int isOpenWithdraw) {
        this.isOpenWithdraw = isOpenWithdraw;
    }

    public int getIsOpenWithdraw() {
        return isOpenWithdraw;
    }

    public void setSurplusNum(double surplusNum) {
        this.surplusNum = surplusNum;
    }

    public double getSurplusNum() {
        return surplusNum;
    }

    public double getExtensionMoney() {
        return extensionMoney;
    }

    public void setExtensionMoney(double extensionMoney) {
        this.extensionMoney = extensionMoney;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public double getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(double totalIncome) {
        this.totalIncome = totalIncome;
    }

    public double getWithdrawableAmount() {
        return withdrawableAmount;
    }

    public void setWithdrawableAmount(double withdrawableAmount) {
        this.withdrawableAmount = withdrawableAmount;
    }
}
