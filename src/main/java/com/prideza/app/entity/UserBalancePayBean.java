/*
 * Holds one page of balance payments. Each row has an id, an order number, an amount as a double
 * and an add time as a long. getList returns the stored list itself, or null when none was set.
 */
package com.prideza.app.entity;

import java.util.List;

public class UserBalancePayBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private int id;
        private String orderSn;
        private double payMoney;
        private long addTime;

        public int getId() {
            return id;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public double getPayMoney() {
            return payMoney;
        }

        public long getAddTime() {
            return addTime;
        }
    }
}
