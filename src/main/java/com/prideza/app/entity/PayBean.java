/*
 * Holds payment parameters as eight strings: a payurl and fields named appid, partnerid, prepayid,
 * packageValue, noncestr, timestamp and sign, each read through a getter only.
 */
package com.prideza.app.entity;

public class PayBean {

    private String payurl;
    private String appid;
    private String partnerid;
    private String prepayid;
    private String packageValue;
    private String noncestr;
    /**
     * Kept as a String rather than a number, so its text is returned exactly as stored, with no
     * parsing.
     */
    private String timestamp;
    private String sign;

    public String getPayurl() {
        return payurl;
    }

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
