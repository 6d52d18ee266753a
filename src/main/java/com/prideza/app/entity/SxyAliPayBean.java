/*
 * Read-only holder of one redirect URL string, with a getter only.
 */
package com.prideza.app.entity;

public class SxyAliPayBean {

    private String redirectUrl;

    public String getRedirectUrl() {
        return redirectUrl;
    }
}
