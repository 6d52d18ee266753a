/*
 * Holds a list of content entries, each with an id, an int type, a name, cover URL, content and
 * share URL strings, a publishTime long, a viewNum count and a timeLong long. Fields are read
 * through getters only.
 */
package com.prideza.app.entity;

import java.util.List;

public class PracticeCultureListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private int id;
        private int type;//1 图文, 2 视频, 3 音频
        private String practiceCultureName;
        private String coverUrl;
        private String content;
        private String shareUrl;
        private long publishTime;
        private int viewNum;
        /**
         * A plain long whose unit is not defined in this class; an entry whose data lacks it reads
         * as 0L.
         */
        private long timeLong;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getPracticeCultureName() {
            return practiceCultureName;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getContent() {
            return content;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public long getPublishTime() {
            return publishTime;
        }

        public int getViewNum() {
            return viewNum;
        }

        public long getTimeLong() {
            return timeLong;
        }
    }
}
