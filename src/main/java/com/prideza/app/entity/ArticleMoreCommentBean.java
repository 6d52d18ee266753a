/*
 * Model of a page of article comments. Each entry holds img, username, phone, add time and
 * content.
 */
package com.prideza.app.entity;

import java.util.List;

public class ArticleMoreCommentBean {

    /**
     * Null unless filled in, not an empty list.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String img;
        private String username;
        private String phone;
        private long addTime;
        private String content;

        public String getImg() {
            return img;
        }

        public String getUsername() {
            return username;
        }

        public String getPhone() {
            return phone;
        }

        public long getAddTime() {
            return addTime;
        }

        public String getContent() {
            return content;
        }
    }
}
