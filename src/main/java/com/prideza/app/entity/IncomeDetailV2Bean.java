/*
 * Holds a user's income details, team sizes, identity type and income ratio as private fields with
 * get/set pairs. Nothing here relates eliteNum to teamNum or computes totalIncome from the ratio;
 * each value is stored as set.
 */
package com.prideza.app.entity;

public class IncomeDetailV2Bean {

    private int eliteNum;//会员团队人数
    private int identityType;
    /**
     * An int, so a ratio can only be a whole number; its unit or scale is not defined here.
     */
    private int incomeRatio;
    private int teamNum;//团队总人数
    private double totalIncome;
    private int userId;

    public int getEliteNum() {
        return eliteNum;
    }

    public void setEliteNum(int eliteNum) {
        this.eliteNum = eliteNum;
    }

    public int getIdentityType() {
        return identityType;
    }

    public void setIdentityType(int identityType) {
        this.identityType = identityType;
    }

    public int getIncomeRatio() {
        return incomeRatio;
    }

    public void setIncomeRatio(int incomeRatio) {
        this.incomeRatio = incomeRatio;
    }

    public int getTeamNum() {
        return teamNum;
    }

    public void setTeamNum(int teamNum) {
        this.teamNum = teamNum;
    }

    public double getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(double totalIncome) {
        this.totalIncome = totalIncome;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
