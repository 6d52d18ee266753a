/*
 * Holds one page of cash withdrawal records. Each row has a type code, a status code, an amount as
 * a double and an add time as a long. getList may return null when no list was set.
 */
package com.prideza.app.entity;

import java.util.List;

public class UserCashDrawsListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private int cashDrawsType;//1 银行卡, 其他 支付宝
        private int cashStatus;
        private double money;
        private long addTime;

        public int getCashDrawsType() {
            return cashDrawsType;
        }

        public int getCashStatus() {
            return cashStatus;
        }

        public double getMoney() {
            return money;
        }

        public long getAddTime() {
            return addTime;
        }
    }
}
