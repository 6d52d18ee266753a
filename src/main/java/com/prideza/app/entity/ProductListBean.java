/*
 * Holds a list of product rows with product and business ids, business and product names, a cover
 * image, a specsJson string, price, originalPrice and soldUnit. Every field is read through a
 * getter only, and the list getter returns the stored list itself.
 */
package com.prideza.app.entity;

import java.util.List;

public class ProductListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private int id;
        private int businessId;
        private String businessName;
        private String productName;
        private String coverImage;
        /**
         * Held as unparsed text; no structure is read from it here.
         */
        private String specsJson;
        private double price;
        /**
         * price and originalPrice are separate doubles, and no relation between them is enforced.
         */
        private double originalPrice;
        private int soldUnit;

        public int getId() {
            return id;
        }

        public int getBusinessId() {
            return businessId;
        }

        public String getBusinessName() {
            return businessName;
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

        public double getOriginalPrice() {
            return originalPrice;
        }

        public int getSoldUnit() {
            return soldUnit;
        }
    }
}
