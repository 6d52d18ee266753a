package com.prideza.app.entity.address;

/**
 * One entry of assets/streets.json:
 * {"code":"110101001","name":"东华门街道","areaCode":"110101"}.
 * status is not in the JSON; it marks the entry picked in AddressPickerDialog.
 */
public class TownEntity {

    private String code;
    private String name;
    private String areaCode;
    private boolean status;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
