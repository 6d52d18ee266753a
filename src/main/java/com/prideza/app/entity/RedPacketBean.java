/*
 * Summarises red packets with total and used money, surplusNum and usedNum counts, and a pageInfo
 * object whose list holds the individual packets. Reaching an item takes getPageInfo().getList(),
 * and either step can yield null when the data lacks that level. The summary numbers are stored,
 * not computed from the list, so they need not match its length or its sums.
 */
package com.prideza.app.entity;

import java.util.List;

public class RedPacketBean {

    private double totalRedPacketMoney;
    private double usedRedPacketMoney;
    private int surplusNum;
    private int usedNum;
    private PageInfoBean pageInfo;

    public double getTotalRedPacketMoney() {
        return totalRedPacketMoney;
    }

    public double getUsedRedPacketMoney() {
        return usedRedPacketMoney;
    }

    public int getSurplusNum() {
        return surplusNum;
    }

    public int getUsedNum() {
        return usedNum;
    }

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    public static class PageInfoBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private int id;
            private int userId;//0 系统红包
            private String userAvatar;
            private String redPacketName;
            /**
             * One packet's amount as a double; this class does not add it into totalRedPacketMoney
             * or usedRedPacketMoney.
             */
            private double eachMoney;
            private int isReceive;//2 已领取
            private long addTime;

            public int getId() {
                return id;
            }

            public int getUserId() {
                return userId;
            }

            public String getUserAvatar() {
                return userAvatar;
            }

            public String getRedPacketName() {
                return redPacketName;
            }

            public double getEachMoney() {
                return eachMoney;
            }

            public int getIsReceive() {
                return isReceive;
            }

            public long getAddTime() {
                return addTime;
            }
        }
    }
}
