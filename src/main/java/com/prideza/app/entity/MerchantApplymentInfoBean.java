/*
 * Read-only record of a merchant's details: account and name, contacts, three classify levels each
 * stored as an int id and a name, a five-part address with latitude and longitude, a license, and
 * start and end times.
 */
package com.prideza.app.entity;

public class MerchantApplymentInfoBean {

    private String loginAccount;
    private String merchantName;
    private String contactsName;
    private String contactsPhone;
    /**
     * Each classify level keeps its id and its name separately, and nothing links them. An id of
     * 0, the int default, can sit beside a non-null name.
     */
    private int oneClassifyId;
    private int twoClassifyId;
    private int threeClassifyId;
    private String oneClassifyName;
    private String twoClassifyName;
    private String threeClassifyName;
    private String province;
    private String city;
    private String district;
    private String township;
    private String address;
    /**
     * latitude and longitude are Strings. Numeric use needs Double.parseDouble, which throws
     * NumberFormatException on non-numeric text and NullPointerException on null.
     */
    private String latitude;
    private String longitude;
    private String license;
    /**
     * The start and end times are raw strings with no format enforced here, so callers must parse
     * them before any comparison.
     */
    private String merchantStartTime;
    private String merchantEndTime;

    public String getLoginAccount() {
        return loginAccount;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getContactsName() {
        return contactsName;
    }

    public String getContactsPhone() {
        return contactsPhone;
    }

    public int getOneClassifyId() {
        return oneClassifyId;
    }

    public int getTwoClassifyId() {
        return twoClassifyId;
    }

    public int getThreeClassifyId() {
        return threeClassifyId;
    }

    public String getOneClassifyName() {
        return oneClassifyName;
    }

    public String getTwoClassifyName() {
        return twoClassifyName;
    }

    public String getThreeClassifyName() {
        return threeClassifyName;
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

    public String getLicense() {
        return license;
    }

    public String getMerchantStartTime() {
        return merchantStartTime;
    }

    public String getMerchantEndTime() {
        return merchantEndTime;
    }
}
