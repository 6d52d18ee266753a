/*
 * Represents order summaries: each row has an id, an orderSn string, int orderType and orderStatus
 * codes, a paymentMoney double, a business name and a list of item lines with image, name and
 * specs strings. All classes expose only getters, so the data is read-only through this API,
 * though the returned lists are the stored objects.
 */
package com.prideza.app.entity;

import java.util.List;

public class MyOrderBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private int id;
        private String orderSn;
        /**
         * orderType and orderStatus are raw ints; this class defines no meaning for their values,
         * and unset values read as 0.
         */
        private int orderType;
        private int orderStatus;
        private double paymentMoney;
        private String businessName;
        private List<OrderDescListBean> orderDescList;

        public int getId() {
            return id;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public int getOrderType() {
            return orderType;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public double getPaymentMoney() {
            return paymentMoney;
        }

        public String getBusinessName() {
            return businessName;
        }

        public List<OrderDescListBean> getOrderDescList() {
            return orderDescList;
        }

        public static class OrderDescListBean {

            private String productImage;
            private String productName;
            private String productSpecs;

            public String getProductImage() {
                return productImage;
            }

            public String getProductName() {
                return productName;
            }

            public String getProductSpecs() {
                return productSpecs;
            }
        }
    }
}
