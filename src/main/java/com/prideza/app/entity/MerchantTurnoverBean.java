/*
 * Carries a merchant's turnover split into scan and online amounts for today and yesterday, with
 * today and yesterday totals, a run status and a name.
 */
package com.prideza.app.entity;

/**
 * 商家营业额
 */
public class MerchantTurnoverBean {

    public double yesterdayTotalTurnover;
    public double todayTotalTurnover;
    public double todayScanTurnover;
    public double todayOnlineTurnover;
    public double yesterdayScanTurnover;
    public double yesterdayOnlineTurnover;
    public int runStatus;
    public String name;

}
