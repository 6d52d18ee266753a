/*
 * Holds one page of income flow rows, each with an add time as a long and an amount as a double;
 * the shape is the same as UserExtensionListBean.
 */
package com.prideza.app.entity;

import java.util.List;

public class UserIncomeFlowBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private long addTime;
        private double amount;

        public long getAddTime() {
            return addTime;
        }

        public double getAmount() {
            return amount;
        }
    }
}
