/*
 * Holds two unread counts, one for order notices and one for system notices, behind plain getters
 * and setters; a count that is never set reads as 0.
 */
package com.prideza.app.entity;

public class UnreadNumBean {

    private int orderNoticeNum;
    private int systemNoticeNum;

    public int getOrderNoticeNum() {
        return orderNoticeNum;
    }

    public void setOrderNoticeNum(int orderNoticeNum) {
        this.orderNoticeNum = orderNoticeNum;
    }

    public int getSystemNoticeNum() {
        return systemNoticeNum;
    }

    public void setSystemNoticeNum(int systemNoticeNum) {
        this.systemNoticeNum = systemNoticeNum;
    }
}
