/*
 * Holds one offer's name, describes text, nowPrice and originalPrice, four int counts named
 * totalSales, cumulativeNum, buyRuleNum and inviteNum, and two lists of image strings, all
 * read-only through getters.
 */
package com.prideza.app.entity;

import java.util.List;

public class SpreeDetailBean {

    private String name;
    private String describes;
    private double nowPrice;
    private double originalPrice;
    private int totalSales;
    /**
     * These counts are independent stored values; none is derived from another in this class.
     */
    private int cumulativeNum;
    private int buyRuleNum;
    private int inviteNum;
    private List<String> rotationList;
    private List<String> detailList;

    public String getName() {
        return name;
    }

    public String getDescribes() {
        return describes;
    }

    public double getNowPrice() {
        return nowPrice;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public int getTotalSales() {
        return totalSales;
    }

    public int getCumulativeNum() {
        return cumulativeNum;
    }

    public int getBuyRuleNum() {
        return buyRuleNum;
    }

    public int getInviteNum() {
        return inviteNum;
    }

    public List<String> getRotationList() {
        return rotationList;
    }

    public List<String> getDetailList() {
        return detailList;
    }
}
