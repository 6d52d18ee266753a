/*
 * Holds data for creating an order: a nested service summary, double orderMoney and payMoney, a
 * phone, two red-packet amounts held as strings, and a list of notice pairs. All fields are
 * read-only.
 */
package com.prideza.app.entity;

import java.util.List;

public class LocalCreateOrderBean {

    private BuyServiceInfoDTOBean buyServiceInfoDTO;
    private double orderMoney;
    private double payMoney;
    private String phone;
    /**
     * The red-packet amounts are Strings while orderMoney and payMoney are doubles. Arithmetic
     * with them needs Double.parseDouble, which throws NumberFormatException on non-numeric text
     * and NullPointerException on null.
     */
    private String redPacketTotalMoney;
    private String redPacketUseMoney;
    private List<ServiceBuyNoticeListBean> serviceBuyNoticeList;

    public BuyServiceInfoDTOBean getBuyServiceInfoDTO() {
        return buyServiceInfoDTO;
    }

    public double getOrderMoney() {
        return orderMoney;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public String getPhone() {
        return phone;
    }

    public String getRedPacketTotalMoney() {
        return redPacketTotalMoney;
    }

    public String getRedPacketUseMoney() {
        return redPacketUseMoney;
    }

    public List<ServiceBuyNoticeListBean> getServiceBuyNoticeList() {
        return serviceBuyNoticeList;
    }

    public static class BuyServiceInfoDTOBean {

        private String serviceName;
        private double nowPrice;
        private double subtotalMoney;
        /**
         * minBuyNum defaults to 0 when absent. The bean does not check subtotalMoney against
         * nowPrice times any quantity.
         */
        private int minBuyNum;

        public String getServiceName() {
            return serviceName;
        }

        public double getNowPrice() {
            return nowPrice;
        }

        public double getSubtotalMoney() {
            return subtotalMoney;
        }

        public int getMinBuyNum() {
            return minBuyNum;
        }
    }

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
