/*
 * Read-only address record with an id, consignee, phone, three region levels, a street address and
 * an isDefault value. No setters exist, so the values come from reflection or deserialization.
 */
package com.prideza.app.entity;

public class DefUserAddressBean {

    private int id;
    private String consignee;
    private String phone;
    private String province;
    private String city;
    private String area;
    private String address;
    /**
     * isDefault is an int, not a boolean, and defaults to 0 when unset. The bean itself does not
     * restrict it to any range.
     */
    private int isDefault;

    public int getId() {
        return id;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getPhone() {
        return phone;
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

    public String getAddress() {
        return address;
    }

    public int getIsDefault() {
        return isDefault;
    }
}
