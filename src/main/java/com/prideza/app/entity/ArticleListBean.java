/*
 * Model of a page of article summaries. Each entry holds an id, type, title, top flag, publish
 * time, comment count and image, read through getters.
 */
package com.prideza.app.entity;

import java.util.List;

public class ArticleListBean {

    /**
     * Null unless filled in, not an empty list.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private int id;
        private int articleType;
        private String articleTitle;
        private int isTop;
        private long publishTime;
        private int commentNum;
        private String articleImg;

        public int getId() {
            return id;
        }

        public int getArticleType() {
            return articleType;
        }

        public String getArticleTitle() {
            return articleTitle;
        }

        public int getIsTop() {
            return isTop;
        }

        public long getPublishTime() {
            return publishTime;
        }

        public int getCommentNum() {
            return commentNum;
        }

        public String getArticleImg() {
            return articleImg;
        }
    }
}
