/*
 * Holds a user's contribution amounts of three kinds (charity, red packet and tax), each as a
 * today figure and a running total, plus a today total. The values are doubles, stored and
 * returned unchanged by the paired accessors. Nothing here adds the parts together, so
 * todayTotalContribute is whatever was set.
 */
package com.prideza.app.entity;

public class UserContributeSInfoBean {

    private double todayCharityContribute;
    private double todayRedPacketContribute;
    private double todayTaxContribute;
    /**
     * This total is stored, not computed: with today charity 1.5, red packet 2.0 and tax 0.5, the
     * getter returns whatever was set, not 4.0 unless it was set to 4.0.
     */
    private double todayTotalContribute;
    /**
     * There is no overall grand-total field, only the per-kind running totals.
     */
    private double totalCharityContribute;
    private double totalRedPacketContribute;
    private double totalTaxContribute;

    public double getTodayCharityContribute() {
        return todayCharityContribute;
    }

    public void setTodayCharityContribute(double todayCharityContribute) {
        this.todayCharityContribute = todayCharityContribute;
    }

    public double getTodayRedPacketContribute() {
        return todayRedPacketContribute;
    }

    public void setTodayRedPacketContribute(double todayRedPacketContribute) {
        this.todayRedPacketContribute = todayRedPacketContribute;
    }

    public double getTodayTaxContribute() {
        return todayTaxContribute;
    }

    public void setTodayTaxContribute(double todayTaxContribute) {
        this.todayTaxContribute = todayTaxContribute;
    }

    public double getTodayTotalContribute() {
        return todayTotalContribute;
    }

    public void setTodayTotalContribute(double todayTotalContribute) {
        this.todayTotalContribute = todayTotalContribute;
    }

    public double getTotalCharityContribute() {
        return totalCharityContribute;
    }

    public void setTotalCharityContribute(double totalCharityContribute) {
        this.totalCharityContribute = totalCharityContribute;
    }

    public double getTotalRedPacketContribute() {
        return totalRedPacketContribute;
    }

    public void setTotalRedPacketContribute(double totalRedPacketContribute) {
        this.totalRedPacketContribute = totalRedPacketContribute;
    }

    public double getTotalTaxContribute() {
        return totalTaxContribute;
    }

    public void setTotalTaxContribute(double totalTaxContribute) {
        this.totalTaxContribute = totalTaxContribute;
    }
}
