/*
 * Loads the bundled province/city/district data for address pickers as a mutable list.
 */
package com.prideza.app.util;

import android.content.Context;

import com.prideza.app.entity.AddressSelectionJsonBean;

import java.util.ArrayList;
import java.util.List;

public class AddressSelectionUtils {

    /** Province -> city -> district names from assets/province.json, for the address pickers. */
    public static ArrayList<AddressSelectionJsonBean> getAddressAll(Context context) {
        List<AddressSelectionJsonBean> list = GsonUtil.jsonToList(AddressUtil.getAddressJson(context, "province.json"), AddressSelectionJsonBean.class);
        // A null result from jsonToList becomes an empty list, so callers never get null;
        // otherwise the items are copied into a new ArrayList.
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }
}
