/*
 * Wraps a public list of ListBean income entries, each with a long addTime and a double amount.
 */
package com.prideza.app.entity;

import java.util.List;

public class IncomeDetailsBean {

    public List<ListBean> list;

    public static class ListBean {
        public long addTime;
        public int settleType;
        public int paymentMethod;
        public double settleMoney;
    }
}
