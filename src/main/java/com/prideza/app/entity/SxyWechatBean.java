/*
 * Read-only holder of one redirect URL, with a getter and no setter.
 */
package com.prideza.app.entity;

public class SxyWechatBean {

    private String redirectUrl;

    public String getRedirectUrl() {
        return redirectUrl;
    }
}
