/*
 * Wraps a list of product entries, each with an id, cover image, name, soldUnit count, and current
 * and original double prices. The list is null until assigned.
 */
package com.prideza.app.entity;

import java.util.List;

public class GuessYouLike {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * This ListBean is a distinct type from the same-named nested classes in other beans. Its
     * entries cannot be passed where, for example, CourseListBean.ListBean is expected.
     */
    public static class ListBean {

        private int id;
        private String coverImage;
        private String productName;
        private int soldUnit;
        private double price;
        private double originalPrice;

        public int getId() {
            return id;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public String getProductName() {
            return productName;
        }

        public int getSoldUnit() {
            return soldUnit;
        }

        public double getPrice() {
            return price;
        }

        public double getOriginalPrice() {
            return originalPrice;
        }
    }
}
