/*
 * Describes a single order in detail: an order number, seller, merchant phone and coupon code; int
 * status and payment method codes; three money amounts; four long time values; its detail lines;
 * and a list of notice title and content pairs. All fields are read-only and stay at defaults
 * unless they are set through reflection. Both lists may be null.
 */
package com.prideza.app.entity;

import java.util.List;

public class LifeOrderOneBean {

    private String orderSn;
    private String sellerName;
    private String merchantPhone;
    private String couponCode;
    private int orderStatus;
    private int paymentMethod;
    /**
     * orderMoney, districtMoney and paymentMoney are stored separately. The bean derives none of
     * them from the others, so each must be read from its own getter.
     */
    private double orderMoney;
    private double districtMoney;
    private double paymentMoney;
    /**
     * addTime, times, systemTime and payTime are longs with no unit fixed by this class. Any
     * difference between them, such as systemTime minus addTime, is left to callers.
     */
    private long addTime;
    private long times;
    private long systemTime;
    private long payTime;
    private List<LifeOrderDetailDTOListBean> lifeOrderDetailDTOList;
    private List<ServiceBuyNoticeListBean> serviceBuyNoticeList;

    public String getOrderSn() {
        return orderSn;
    }

    public String getSellerName() {
        return sellerName;
    }

    public String getMerchantPhone() {
        return merchantPhone;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public int getPaymentMethod() {
        return paymentMethod;
    }

    public double getOrderMoney() {
        return orderMoney;
    }

    public double getDistrictMoney() {
        return districtMoney;
    }

    public double getPaymentMoney() {
        return paymentMoney;
    }

    public long getAddTime() {
        return addTime;
    }

    public long getTimes() {
        return times;
    }

    public long getSystemTime() {
        return systemTime;
    }

    public long getPayTime() {
        return payTime;
    }

    public List<LifeOrderDetailDTOListBean> getLifeOrderDetailDTOList() {
        return lifeOrderDetailDTOList;
    }

    public List<ServiceBuyNoticeListBean> getServiceBuyNoticeList() {
        return serviceBuyNoticeList;
    }

    /**
     * Differs from the LifeOrderListBean type of the same name: this one carries servicePrice and
     * expireTime but no serviceInfoId.
     */
    public static class LifeOrderDetailDTOListBean {

        private String serviceImage;
        private String serviceName;
        private int serviceNum;
        private double servicePrice;
        private long expireTime;

        public String getServiceImage() {
            return serviceImage;
        }

        public String getServiceName() {
            return serviceName;
        }

        public int getServiceNum() {
            return serviceNum;
        }

        public double getServicePrice() {
            return servicePrice;
        }

        public long getExpireTime() {
            return expireTime;
        }
    }

    /**
     * Has the same shape as LocalCreateOrderBean.ServiceBuyNoticeListBean but is a separate type.
     * Values must be copied field by field to move between them.
     */
    public static class ServiceBuyNoticeListBean {

        private String titleName;
        private String content;

        public String getTitleName() {
            return titleName;
        }

        public String getContent() {
            return content;
        }
    }
}
