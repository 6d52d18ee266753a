/*
 * Holds a list of collected products with ids, a name, a cover image, a specsJson string, price,
 * collectNum and publishStatus, plus a select flag. Only select has a setter, so it is the one
 * field that can change after loading.
 */
package com.prideza.app.entity;

import java.util.List;

public class ProductCollectListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private int id;
        private int businessId;
        private String productName;
        private String coverImage;
        /**
         * Kept as a raw string; nothing here parses it.
         */
        private String specsJson;
        private double price;
        private int collectNum;
        private int publishStatus;
        /**
         * Starts false unless the source data sets it, and setSelect changes only this entry.
         */
        private boolean select;

        public int getId() {
            return id;
        }

        public int getBusinessId() {
            return businessId;
        }

        public String getProductName() {
            return productName;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public String getSpecsJson() {
            return specsJson;
        }

        public double getPrice() {
            return price;
        }

        public int getCollectNum() {
            return collectNum;
        }

        public int getPublishStatus() {
            return publishStatus;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
