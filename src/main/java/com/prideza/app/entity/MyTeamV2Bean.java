/*
 * Holds one user's team figures: member and elite counts, team income, identity type and ids. The
 * private fields are reached only through the paired getters and setters. These store and return
 * values unchanged with no checks, so zero or negative counts pass through as given.
 */
package com.prideza.app.entity;

public class MyTeamV2Bean {

    private int eliteNum;
    private int id;
    private int identityType;
    /**
     * Income is a double, so summing amounts can show binary rounding; for example, 0.1 + 0.2
     * gives 0.30000000000000004.
     */
    private double teamIncome;
    private int teamNum;
    private int userId;

    public int getEliteNum() {
        return eliteNum;
    }

    public void setEliteNum(int eliteNum) {
        this.eliteNum = eliteNum;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIdentityType() {
        return identityType;
    }

    public void setIdentityType(int identityType) {
        this.identityType = identityType;
    }

    public double getTeamIncome() {
        return teamIncome;
    }

    public void setTeamIncome(double teamIncome) {
        this.teamIncome = teamIncome;
    }

    public int getTeamNum() {
        return teamNum;
    }

    public void setTeamNum(int teamNum) {
        this.teamNum = teamNum;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
