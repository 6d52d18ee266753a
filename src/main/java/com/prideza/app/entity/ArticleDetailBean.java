/*
 * Read-only model of one article's detail: title, flags, counts, media, body, a share base link
 * and its comments. Fields have getters only, so nothing in this class changes them.
 */
package com.prideza.app.entity;

import java.util.List;

public class ArticleDetailBean {

    /**
     * Numeric fields not filled in keep Java's default of 0.
     */
    private int id;
    private String articleTitle;
    private int isTop;//2 置顶
    private long publishTime;
    private int commentNum;
    private int isPraise;//1 已点赞
    private int praiseNum;
    private String articleImg;
    private String articleVideo;
    private String articleContent;
    private String shareBaseUrl;
    /**
     * Null unless filled in; nothing here defaults it to an empty list.
     */
    private List<CommentListBean> commentList;

    public int getId() {
        return id;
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

    public int getIsPraise() {
        return isPraise;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public String getArticleImg() {
        return articleImg;
    }

    public String getArticleVideo() {
        return articleVideo;
    }

    public String getArticleContent() {
        return articleContent;
    }

    public String getShareBaseUrl() {
        return shareBaseUrl;
    }

    public List<CommentListBean> getCommentList() {
        return commentList;
    }

    /**
     * Has the same fields as ArticleMoreCommentBean.ListBean but is a separate type.
     */
    public static class CommentListBean {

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
