/*
 * Carries the full detail of one order: identifiers and int codes, business and contact strings,
 * four money doubles, five long time values, one logistics object and a list of item lines. The
 * outer class and the logistics class expose only getters. OrderDescListBean also has setters for
 * its fields and implements Serializable, so single item lines can be edited and handed on by
 * themselves. No value is computed from another in these classes; each getter returns the stored
 * field exactly, with unset numbers as 0 and unset references as null.
 */
package com.prideza.app.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable is declared only on OrderDescListBean; this class and OrderlogisticsInfoBean do not
 * implement it.
 */
public class OrderDescBean {

    private String orderSn;
    /**
     * orderType, orderStatus and paymentMethod are raw int codes whose values get no meaning in
     * this class.
     */
    private int orderType;
    private int orderStatus;
    private int paymentMethod;
    private String businessName;
    private String businessImUsername;
    private String kfPhone;
    /**
     * The four amounts are independent doubles and none is derived from the others here, so a
     * shown total comes straight from whichever getter is used, not from a sum.
     */
    private double orderMoney;
    private double districtMoney;
    private double shippingMoney;
    private double paymentMoney;
    /**
     * addTime, payTime, times, systemTime and receiveTime are plain longs with no unit or
     * conversion applied here; an unset one reads as 0L and cannot be told apart from a real zero.
     */
    private long addTime;
    private long payTime;
    private long times;
    private long systemTime;
    private long receiveTime;
    /**
     * Null when the data carries no logistics object, so check it before reading its fields.
     */
    private OrderlogisticsInfoBean orderlogisticsInfo;
    private List<OrderDescListBean> orderDescList;

    public String getOrderSn() {
        return orderSn;
    }

    public int getOrderType() {
        return orderType;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public int getPaymentMethod() {
        return paymentMethod;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getBusinessImUsername() {
        return businessImUsername;
    }

    public String getKfPhone() {
        return kfPhone;
    }

    public double getOrderMoney() {
        return orderMoney;
    }

    public double getDistrictMoney() {
        return districtMoney;
    }

    public double getShippingMoney() {
        return shippingMoney;
    }

    public double getPaymentMoney() {
        return paymentMoney;
    }

    public long getAddTime() {
        return addTime;
    }

    public long getPayTime() {
        return payTime;
    }

    public long getTimes() {
        return times;
    }

    public long getSystemTime() {
        return systemTime;
    }

    public long getReceiveTime() {
        return receiveTime;
    }

    public OrderlogisticsInfoBean getOrderlogisticsInfo() {
        return orderlogisticsInfo;
    }

    public List<OrderDescListBean> getOrderDescList() {
        return orderDescList;
    }

    /**
     * Holds the shipping number, carrier name, consignee name and phone, plus a province, city,
     * district and address split, all as plain strings with getters only.
     */
    public static class OrderlogisticsInfoBean {

        private String shippingSn;
        private String shippingCompName;
        private String consigneeRealname;
        private String consigneeTelphone;
        private String province;
        private String city;
        private String district;
        private String address;

        public String getShippingSn() {
            return shippingSn;
        }

        public String getShippingCompName() {
            return shippingCompName;
        }

        public String getConsigneeRealname() {
            return consigneeRealname;
        }

        public String getConsigneeTelphone() {
            return consigneeTelphone;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }

        public String getAddress() {
            return address;
        }
    }

    /**
     * Every field is a primitive or a String, so serializing an item needs no other serializable
     * types.
     */
    public static class OrderDescListBean implements Serializable {

        private int id;
        private int productId;
        private String productDesc;
        private String productImage;
        private String productName;
        private String productSpecs;
        private int productNum;
        private double productPrice;
        /**
         * detailStatus, isApplyAftersale, aftersaleStatus and aftersaleType are int codes with no
         * values defined here; each has a setter, so an item's status can be changed after
         * loading.
         */
        private int detailStatus;
        private int isApplyAftersale;
        private int aftersaleStatus;
        private int aftersaleType;
        private int orderAftersaleId;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public void setProductDesc(String productDesc) {
            this.productDesc = productDesc;
        }

        public String getProductImage() {
            return productImage;
        }

        public void setProductImage(String productImage) {
            this.productImage = productImage;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProductSpecs() {
            return productSpecs;
        }

        public void setProductSpecs(String productSpecs) {
            this.productSpecs = productSpecs;
        }

        public int getProductNum() {
            return productNum;
        }

        public void setProductNum(int productNum) {
            this.productNum = productNum;
        }

        public double getProductPrice() {
            return productPrice;
        }

        public void setProductPrice(double productPrice) {
            this.productPrice = productPrice;
        }

        public int getDetailStatus() {
            return detailStatus;
        }

        public void setDetailStatus(int detailStatus) {
            this.detailStatus = detailStatus;
        }

        public int getIsApplyAftersale() {
            return isApplyAftersale;
        }

        public void setIsApplyAftersale(int isApplyAftersale) {
            this.isApplyAftersale = isApplyAftersale;
        }

        public int getAftersaleStatus() {
            return aftersaleStatus;
        }

        public void setAftersaleStatus(int aftersaleStatus) {
            this.aftersaleStatus = aftersaleStatus;
        }

        public int getAftersaleType() {
            return aftersaleType;
        }

        public void setAftersaleType(int aftersaleType) {
            this.aftersaleType = aftersaleType;
        }

        public int getOrderAftersaleId() {
            return orderAftersaleId;
        }

        public void setOrderAftersaleId(int orderAftersaleId) {
            this.orderAftersaleId = orderAftersaleId;
        }
    }
}
