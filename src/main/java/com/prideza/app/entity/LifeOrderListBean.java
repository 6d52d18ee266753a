/*
 * Wraps a list of orders. Each order has an id, seller name, a double paymentMoney, an int
 * orderStatus and a list of detail lines naming a service, its image and quantity. Data nests as
 * list, then order, then detail lines, and any level may be null when absent.
 */
package com.prideza.app.entity;

import java.util.List;

public class LifeOrderListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private int id;
        private String sellerName;
        private double paymentMoney;
        /**
         * orderStatus defaults to 0 when missing, so a real 0 is indistinguishable from an absent
         * value.
         */
        private int orderStatus;
        private List<LifeOrderDetailDTOListBean> lifeOrderDetailDTOList;

        public int getId() {
            return id;
        }

        public String getSellerName() {
            return sellerName;
        }

        public double getPaymentMoney() {
            return paymentMoney;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public List<LifeOrderDetailDTOListBean> getLifeOrderDetailDTOList() {
            return lifeOrderDetailDTOList;
        }

        /**
         * Despite the shared name, this type is distinct from
         * LifeOrderOneBean.LifeOrderDetailDTOListBean. It has serviceInfoId and lacks price and
         * expiry fields.
         */
        public static class LifeOrderDetailDTOListBean {

            private int serviceInfoId;
            private String serviceImage;
            private String serviceName;
            private int serviceNum;

            public int getServiceInfoId() {
                return serviceInfoId;
            }

            public String getServiceImage() {
                return serviceImage;
            }

            public String getServiceName() {
                return serviceName;
            }

            public int getServiceNum() {
                return serviceNum;
            }
        }
    }
}
