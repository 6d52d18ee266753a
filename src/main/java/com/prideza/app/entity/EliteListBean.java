/*
 * Describes one user entry with a userId, userName, phone and a double incomeRatio. All fields are
 * read-only.
 */
package com.prideza.app.entity;

public class EliteListBean {

    private int userId;
    private String userName;
    private String phone;
    /**
     * The ratio is held as a double so that a value such as 2.5 keeps its fraction. It defaults to
     * 0.0 when absent.
     */
    private double incomeRatio;//分佣比例(%)

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getPhone() {
        return phone;
    }

    public double getIncomeRatio() {
        return incomeRatio;
    }
}
