/*
 * Carries two read-only strings, bannerUrl and jumpUrl. Each stays null unless it is assigned
 * through reflection or deserialization.
 */
package com.prideza.app.entity;

public class BannerListBean {

    private String bannerUrl;
    private String jumpUrl;

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }
}
