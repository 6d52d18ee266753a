/*
 * Groups service entries under one classifyName; each entry gives an id, an image, a name, a sold
 * count, two prices and a stock count. The class is read-only through its API, but it returns the
 * stored list itself, so edits to that list change this object.
 */
package com.prideza.app.entity;

import java.util.List;

public class MerchantSeiveceHomeInfoBean {

    private String classifyName;
    private List<MerchantServiceHomeResListBean> merchantServiceHomeResList;

    public String getClassifyName() {
        return classifyName;
    }

    public List<MerchantServiceHomeResListBean> getMerchantServiceHomeResList() {
        return merchantServiceHomeResList;
    }

    public static class MerchantServiceHomeResListBean {

        private int id;
        private String serviceImage;
        private String serviceName;
        private int soldUnit;
        /**
         * nowPrice and originalPrice are separate doubles; neither is derived from the other here,
         * and no order between them is enforced.
         */
        private double nowPrice;
        private double originalPrice;
        private int serviceNun;//库存, 0 已售罄

        public int getId() {
            return id;
        }

        public String getServiceImage() {
            return serviceImage;
        }

        public String getServiceName() {
            return serviceName;
        }

        public int getSoldUnit() {
            return soldUnit;
        }

        public double getNowPrice() {
            return nowPrice;
        }

        public double getOriginalPrice() {
            return originalPrice;
        }

        public int getServiceNun() {
            return serviceNun;
        }
    }
}
