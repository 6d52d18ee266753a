/*
 * Holds a list of merchant rows, each with an id and merchantName, coverUrl and city strings,
 * exposed through getters only; an absent list reads as null.
 */
package com.prideza.app.entity;

import java.util.List;

public class PracticeMerchantListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private int id;
        private String merchantName;
        private String coverUrl;
        private String city;

        public int getId() {
            return id;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getCity() {
            return city;
        }
    }
}
