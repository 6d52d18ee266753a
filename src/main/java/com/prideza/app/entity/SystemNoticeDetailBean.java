/*
 * Read-only title, content and long publish time of one system notice, as handed to
 * SystemNotifiDetailsView.getSystemNoticeDetail.
 */
package com.prideza.app.entity;

public class SystemNoticeDetailBean {

    private String title;
    private String content;
    private long publishTime;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public long getPublishTime() {
        return publishTime;
    }
}
