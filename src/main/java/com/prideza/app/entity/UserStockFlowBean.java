/*
 * Holds one page of stock flow rows. Each row holds an add time as a long, a source as a String,
 * and the ints stockNum, expireType and surplusDay. All values are read-only through getters, and
 * getList may return null.
 */
package com.prideza.app.entity;

import java.util.List;

public class UserStockFlowBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private long addTime;
        private String stockSource;
        private int stockNum;
        private int expireType;
        private int surplusDay;

        public long getAddTime() {
            return addTime;
        }

        public String getStockSource() {
            return stockSource;
        }

        public int getStockNum() {
            return stockNum;
        }

        public int getExpireType() {
            return expireType;
        }

        public int getSurplusDay() {
            return surplusDay;
        }
    }
}
