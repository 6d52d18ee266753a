/*
 * Holds one page of system notices as NotifiPresenter receives it from showSystemNoticeList,
 * before passing it to the view's getSystemNoticeList together with the refresh flag. Each row
 * carries an id, a title, a short description, a publish time and an int read flag.
 */
package com.prideza.app.entity;

import java.util.List;

public class SystemNoticeListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private int id;
        private String title;
        private String noticeDesc;
        private long publishTime;
        private int isRead;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getNoticeDesc() {
            return noticeDesc;
        }

        public long getPublishTime() {
            return publishTime;
        }

        public int getIsRead() {
            return isRead;
        }
    }
}
