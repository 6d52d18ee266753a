/*
 * Holds a list of after-sale records, each tying an after-sale number and status to an order, an
 * order detail line and the product involved. The records are plain public fields. An after-sale
 * price and an actual price are kept side by side, and the type and status are raw ints with no
 * mapping in this class.
 */
package com.prideza.app.entity;

import java.util.List;

public class OrderAftersaleListBean {

    public List<ListBean> list;

    public static class ListBean {

        public double aftersaleActualPrice;
        public int aftersaleNumber;
        public double aftersalePrice;
        public String aftersaleSn;
        public int aftersaleStatus;
        public int aftersaleType;
        public long applyTime;
        public String businessName;
        public int id;
        public int orderDetailId;
        public int orderId;
        public String orderSn;
        public String productDesc;
        public int productId;
        public String productImage;
        public String productName;
        public double productPrice;
        public String productSpecs;
        public String reason;
        public int sellerId;
    }
}
