/*
 * Holds a dataList of offer rows with id, name, mainUrl, nowPrice, originalPrice and totalSurplus,
 * read through getters only.
 */
package com.prideza.app.entity;

import java.util.List;

public class SpreeListBean {

    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public static class DataListBean {

        private int id;
        private String name;
        private String mainUrl;
        /**
         * A String here although originalPrice is a double, so it must be parsed before any
         * arithmetic or comparison with that value.
         */
        private String nowPrice;
        private double originalPrice;
        private int totalSurplus;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getMainUrl() {
            return mainUrl;
        }

        public String getNowPrice() {
            return nowPrice;
        }

        public double getOriginalPrice() {
            return originalPrice;
        }

        public int getTotalSurplus() {
            return totalSurplus;
        }
    }
}
