package com.prideza.app.entity.address;

/**
 * One entry of assets/cities.json: {"code":"1101","name":"市辖区","provinceCode":"11"}.
 * status is not in the JSON; it marks the entry picked in AddressPickerDialog.
 */
public class CityEntity {

    private String code;
    private String name;
    private String provinceCode;
    private boolean status;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
