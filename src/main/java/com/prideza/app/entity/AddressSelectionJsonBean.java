/*
 * Model of one province with its cities and each city's area names. It also serves as a picker
 * row, using the province name as the text shown.
 */
package com.prideza.app.entity;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * One province of assets/province.json:
 * {"name":"北京市","city":[{"name":"北京市","area":["东城区","西城区"]}]}.
 */
public class AddressSelectionJsonBean implements IPickerViewData {
    private String name;
    private List<CityBean> city;

    @Override
    public String getPickerViewText() {
        return name;
    }

    /**
     * Returns null when the province has no city array.
     */
    public List<CityBean> getCityList() {
        return city;
    }

    public static class CityBean {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
