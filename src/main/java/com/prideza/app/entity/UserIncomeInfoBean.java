/*
 * Holds a user's income summary: stock counts as ints, income amounts as strings, and a list of
 * daily income points in a nested class. The accessors store and return values unchanged. Because
 * the income amounts are text, a caller that sums or compares them must parse them first, while
 * the stock counts can be used as numbers directly.
 */
package com.prideza.app.entity;

import java.util.List;

public class UserIncomeInfoBean {

    private int consumeStock;
    /**
     * The estimated, frozen, total, usable and yesterday income values are all Strings, so a value
     * such as "12.50" keeps its formatting exactly as set.
     */
    private String estimateIncome;
    private String freezeIncome;
    private int operationStock;
    private int originalStock;
    private int toBeExpiredStock;
    private String totalIncome;
    private String usableIncome;
    private String yesterdayIncome;
    /**
     * Each entry pairs a time with an income value. The getter returns this same list object
     * rather than a copy, so changes made through the returned list show in this bean.
     */
    private List<SevenIncomeListBean> sevenIncomeList;

    public int getConsumeStock() {
        return consumeStock;
    }

    public void setConsumeStock(int consumeStock) {
        this.consumeStock = consumeStock;
    }

    public String getYesterdayIncome() {
        return yesterdayIncome;
    }

    public void setYesterdayIncome(String yesterdayIncome) {
        this.yesterdayIncome = yesterdayIncome;
    }

    public String getEstimateIncome() {
        return estimateIncome;
    }

    public void setEstimateIncome(String estimateIncome) {
        this.estimateIncome = estimateIncome;
    }

    public String getFreezeIncome() {
        return freezeIncome;
    }

    public void setFreezeIncome(String freezeIncome) {
        this.freezeIncome = freezeIncome;
    }

    public int getOperationStock() {
        return operationStock;
    }

    public void setOperationStock(int operationStock) {
        this.operationStock = operationStock;
    }

    public int getOriginalStock() {
        return originalStock;
    }

    public void setOriginalStock(int originalStock) {
        this.originalStock = originalStock;
    }

    public int getToBeExpiredStock() {
        return toBeExpiredStock;
    }

    public void setToBeExpiredStock(int toBeExpiredStock) {
        this.toBeExpiredStock = toBeExpiredStock;
    }

    public String getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(String totalIncome) {
        this.totalIncome = totalIncome;
    }

    public String getUsableIncome() {
        return usableIncome;
    }

    public void setUsableIncome(String usableIncome) {
        this.usableIncome = usableIncome;
    }

    public List<SevenIncomeListBean> getSevenIncomeList() {
        return sevenIncomeList;
    }

    public void setSevenIncomeList(List<SevenIncomeListBean> sevenIncomeList) {
        this.sevenIncomeList = sevenIncomeList;
    }

    public static class SevenIncomeListBean {

        private double incomeValue;
        /**
         * Entries keep whatever order the list had when it was set; nothing here sorts them by
         * time.
         */
        private long time;

        public double getIncomeValue() {
            return incomeValue;
        }

        public void setIncomeValue(int incomeValue) {
            this.incomeValue = incomeValue;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }
    }
}
