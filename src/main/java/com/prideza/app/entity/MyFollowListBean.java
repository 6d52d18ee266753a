/*
 * Holds a list of followed-business rows, each with an id, a name, a logo string, an addTime long
 * and a list of product image strings; unset fields read as null, 0 or 0L.
 */
package com.prideza.app.entity;

import java.util.List;

public class MyFollowListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private int businessId;
        private String businessName;
        private String businessLogo;
        private long addTime;
        /**
         * Returned as stored, so it may be null, and its length is whatever the data held.
         */
        private List<String> productImgList;

        public int getBusinessId() {
            return businessId;
        }

        public String getBusinessName() {
            return businessName;
        }

        public String getBusinessLogo() {
            return businessLogo;
        }

        public long getAddTime() {
            return addTime;
        }

        public List<String> getProductImgList() {
            return productImgList;
        }
    }
}
