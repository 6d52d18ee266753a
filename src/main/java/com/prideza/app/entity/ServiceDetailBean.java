/*
 * Carries one service's detail: an id and names, a description, an image and share URL, a sold
 * count, two prices, purchase limits, two image URL lists and a list of notice entries with a
 * title and content. Only the notice entries have setters; the outer fields are read through
 * getters alone.
 */
package com.prideza.app.entity;

import java.util.List;

public class ServiceDetailBean {

    private int id;
    private String merchantName;
    private String serviceName;
    private String serviceDesc;
    private String serviceImage;
    private String shareUrl;
    private int soldUnit;
    private double nowPrice;
    private double originalPrice;
    private int maxBuyNum;//-1 不限购
    /**
     * Stored beside maxBuyNum but not checked against it here, so the no-limit value must be
     * handled before any numeric test; with maxBuyNum -1 and buyNum 2, a plain buyNum < maxBuyNum
     * check gives false.
     */
    private int buyNum;
    private List<String> carouselImgList;
    private List<String> detailImgList;
    private List<ServiceBuyNoticeListBean> serviceBuyNoticeList;

    public int getId() {
        return id;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getServiceDesc() {
        return serviceDesc;
    }

    public String getServiceImage() {
        return serviceImage;
    }

    public String getShareUrl() {
        return shareUrl;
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

    public int getMaxBuyNum() {
        return maxBuyNum;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public List<String> getCarouselImgList() {
        return carouselImgList;
    }

    public List<String> getDetailImgList() {
        return detailImgList;
    }

    public List<ServiceBuyNoticeListBean> getServiceBuyNoticeList() {
        return serviceBuyNoticeList;
    }

    public static class ServiceBuyNoticeListBean {

        private String titleName;
        private String content;

        public String getTitleName() {
            return titleName;
        }

        public void setTitleName(String titleName) {
            this.titleName = titleName;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
