/*
 * Read-only record of twelve string fields about a business: a phone, the business name, a contact
 * name and phone, a four-level address plus street address, a license, and start and end times.
 * There is no constructor or setter, so every field stays null unless it is assigned through
 * reflection. Any getter may therefore return null.
 */
package com.prideza.app.entity;

public class BusinessBusinessApplymentInfoBean {

    private String phone;
    private String businessName;
    private String contactsName;
    private String contactsPhone;
    private String province;
    private String city;
    private String area;
    private String township;
    private String address;
    private String license;
    /**
     * The start and end times are raw strings. To compare or order them, parse them first, because
     * string order matches time order only for fixed-width formats.
     */
    private String businessStartTime;
    private String businessEndTime;

    public String getPhone() {
        return phone;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getContactsName() {
        return contactsName;
    }

    public String getContactsPhone() {
        return contactsPhone;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getTownship() {
        return township;
    }

    public String getAddress() {
        return address;
    }

    public String getLicense() {
        return license;
    }

    public String getBusinessStartTime() {
        return businessStartTime;
    }

    public String getBusinessEndTime() {
        return businessEndTime;
    }
}
