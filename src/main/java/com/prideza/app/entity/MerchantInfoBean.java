/*
 * Holds one merchant's profile as plain data: a name, phone, image and description, two string
 * lists, and three lists of nested items that each pair an int id with one URL string. Every field
 * is private with a getter and no setter or constructor, so nothing in these classes writes them.
 * Unset strings and lists read as null, and unset ids read as 0. Each list getter returns the
 * stored list itself, so a caller that changes it changes this object.
 */
package com.prideza.app.entity;

import java.util.List;

public class MerchantInfoBean {

    private String merchantName;
    private String merchantPhone;
    private String merchantImage;
    private String merchantDesc;
    private List<String> runTimes;
    private List<String> merchantLabels;
    private List<MerchantBannersBean> merchantBanners;
    private List<MerchantQualificatesBean> merchantQualificates;
    private List<MerchantAlbumsBean> merchantAlbums;

    public String getMerchantName() {
        return merchantName;
    }

    public String getMerchantPhone() {
        return merchantPhone;
    }

    public String getMerchantImage() {
        return merchantImage;
    }

    public String getMerchantDesc() {
        return merchantDesc;
    }

    public List<String> getRunTimes() {
        return runTimes;
    }

    public List<String> getMerchantLabels() {
        return merchantLabels;
    }

    public List<MerchantBannersBean> getMerchantBanners() {
        return merchantBanners;
    }

    public List<MerchantQualificatesBean> getMerchantQualificates() {
        return merchantQualificates;
    }

    public List<MerchantAlbumsBean> getMerchantAlbums() {
        return merchantAlbums;
    }

    /**
     * Banner entry; the id is separate from bannerUrl, and nothing here checks ids for uniqueness.
     */
    public static class MerchantBannersBean {

        private int id;
        private String bannerUrl;

        public int getId() {
            return id;
        }

        public String getBannerUrl() {
            return bannerUrl;
        }
    }

    public static class MerchantQualificatesBean {

        private int id;
        private String qualificateUrl;

        public int getId() {
            return id;
        }

        public String getQualificateUrl() {
            return qualificateUrl;
        }
    }

    public static class MerchantAlbumsBean {

        private int id;
        private String albumUrl;

        public int getId() {
            return id;
        }

        public String getAlbumUrl() {
            return albumUrl;
        }
    }
}
