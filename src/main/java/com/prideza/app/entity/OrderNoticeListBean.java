/*
 * Holds a list of order notices, each tying an id to an orderId and carrying a title, content, an
 * addTime long and an isRead int, all read-only through getters.
 */
package com.prideza.app.entity;

import java.util.List;

public class OrderNoticeListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private int id;
        private int orderId;
        private String title;
        private String content;
        private long addTime;
        /**
         * An int code rather than a boolean; this class defines no values for it.
         */
        private int isRead;

        public int getId() {
            return id;
        }

        public int getOrderId() {
            return orderId;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public long getAddTime() {
            return addTime;
        }

        public int getIsRead() {
            return isRead;
        }
    }
}
