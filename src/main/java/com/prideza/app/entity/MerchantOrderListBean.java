/*
 * Holds a list of merchant orders, and each order carries its own list of service line items in a
 * nested class. The outer list, each order and each line item are plain public fields with no
 * logic. Unset fields keep Java defaults, so a missing list reads as null and callers must check
 * it before iterating.
 */
package com.prideza.app.entity;

import java.util.List;

public class MerchantOrderListBean {

    public List<ListBean> list;

    public static class ListBean {

        public long addTime;
        public String couponCode;
        public int id;
        public double orderMoney;
        public String orderSn;
        public int orderStatus;
        public double paymentMoney;
        public int sellerId;
        public String sellerName;
        /**
         * One order can hold several line items, each with its own service count and unit price.
         */
        public List<LifeOrderDetailDTOListBean> lifeOrderDetailDTOList;

        public static class LifeOrderDetailDTOListBean {

            public long expireTime;
            public String serviceDesc;
            public String serviceImage;
            public int serviceInfoId;
            public String serviceName;
            public int serviceNum;
            public double servicePrice;
        }
    }
}
