/*
 * Read-only income summary: the total, yesterday and today amounts as doubles, plus
 * sevenIncomeList, a list of value and time points. This class does not check the size of that
 * list, and getSevenIncomeList returns the list itself.
 */
package com.prideza.app.entity;

import java.util.List;

public class UserExtensionInfoBean {

    private double totalIncome;
    private double yesterdayIncome;
    private double todayIncome;
    private List<SevenIncomeListBean> sevenIncomeList;

    public double getTotalIncome() {
        return totalIncome;
    }

    public double getYesterdayIncome() {
        return yesterdayIncome;
    }

    public double getTodayIncome() {
        return todayIncome;
    }

    public List<SevenIncomeListBean> getSevenIncomeList() {
        return sevenIncomeList;
    }

    /**
     * One point of the income series: a double value and a long time.
     */
    public static class SevenIncomeListBean {

        private double incomeValue;
        private long time;

        public double getIncomeValue() {
            return incomeValue;
        }

        public long getTime() {
            return time;
        }
    }
}
