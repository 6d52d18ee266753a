package com.prideza.app.entity.address;

/**
 * One entry of assets/provinces.json: {"code":"11","name":"北京市"}.
 * status is not in the JSON; it marks the entry picked in AddressPickerDialog.
 */
public class ProvinceEntity {

    private String code;
    private String name;
    private boolean status;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
