package com.prideza.app.entity.address;

/**
 * One entry of assets/areas.json: {"code":"110101","name":"东城区","cityCode":"1101"}.
 * status is not in the JSON; it marks the entry picked in AddressPickerDialog.
 */
public class AreaEntity {

    private String code;
    private String name;
    private String cityCode;
    private boolean status;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getCityCode() {
        return cityCode;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
