/*
 * Describes a merchant's home data: an id and isFollow flag, contact and descriptive text, run
 * time, an address with coordinates and distance, share text and base URL, and three lists of
 * banner, qualification and album addresses. The outer class and its three nested element types
 * implement Serializable, so the object can pass through Java serialization.
 */
package com.prideza.app.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding or removing
 * a field makes copies serialized under the older shape fail to load with InvalidClassException.
 */
public class MerchantHomeInfoBean implements Serializable {

    private int id;
    /**
     * isFollow is an int that defaults to 0 when absent. The bean places no limit on its range.
     */
    private int isFollow;
    private String merchantName;
    private String merchantPhone;
    private String merchantImage;
    private String merchantDesc;
    private String merchantLabel;
    private String runTime;
    private String province;
    private String city;
    private String district;
    private String township;
    private String address;
    /**
     * The coordinates are strings while distance is an int. Parse the coordinates before any
     * numeric use.
     */
    private String latitude;
    private String longitude;
    private int distance;
    private String shareWriting;
    private String shareBaseUrl;
    /**
     * The List interface itself is not Serializable. Serializing this object works only when each
     * runtime list, such as an ArrayList, is serializable, and its elements are the Serializable
     * nested types below.
     */
    private List<MerchantBannersBean> merchantBanners;
    private List<MerchantQualificatesBean> merchantQualificates;
    private List<MerchantAlbumsBean> merchantAlbums;

    public int getId() {
        return id;
    }

    public int getIsFollow() {
        return isFollow;
    }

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

    public String getMerchantLabel() {
        return merchantLabel;
    }

    public String getRunTime() {
        return runTime;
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

    public String getTownship() {
        return township;
    }

    public String getAddress() {
        return address;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public int getDistance() {
        return distance;
    }

    public String getShareWriting() {
        return shareWriting;
    }

    public String getShareBaseUrl() {
        return shareBaseUrl;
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

    public static class MerchantBannersBean implements Serializable {

        private String bannerUrl;

        public String getBannerUrl() {
            return bannerUrl;
        }
    }

    public static class MerchantQualificatesBean implements Serializable {

        private String qualificateUrl;

        public String getQualificateUrl() {
            return qualificateUrl;
        }
    }

    public static class MerchantAlbumsBean implements Serializable {

        private String albumUrl;

        public String getAlbumUrl() {
            return albumUrl;
        }
    }
}
