/*
 * List of red packets, each with an int use status, a name and a received amount. The amount is
 * kept as a String, so any arithmetic needs parsing first.
 */
package com.prideza.app.entity;

import java.util.List;

public class UserRedPacketListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private int useStatus;
        private String receiveMoney;
        private String redPacketName;

        public int getUseStatus() {
            return useStatus;
        }

        public String getReceiveMoney() {
            return receiveMoney;
        }

        public String getRedPacketName() {
            return redPacketName;
        }
    }
}
