/*
 * Holds a list of news rows with an id, a name, an image URL string, an isTop int and a viewNum
 * count, all read through getters only.
 */
package com.prideza.app.entity;

import java.util.List;

public class NewsListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private int id;
        private String name;
        private String imgUrl;
        /**
         * An int rather than a boolean; this class defines no meaning for its values.
         */
        private int isTop;
        private int viewNum;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public int getIsTop() {
            return isTop;
        }

        public int getViewNum() {
            return viewNum;
        }
    }
}
