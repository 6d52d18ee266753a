/*
 * Reverse-geocodes a map coordinate into at most one platform Address, using the device's default
 * locale.
 */
package com.prideza.app.util;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import com.amap.api.maps.model.LatLng;

import java.util.List;
import java.util.Locale;

public class LatLngUtils {
    public static List<Address> getAddress(Context context, LatLng latlng) {
        Geocoder g = new Geocoder(context, Locale.getDefault());
        try {
            // Requests a single result; any exception is printed and becomes a null return, so
            // callers must handle null.
            return g.getFromLocation(latlng.latitude, latlng.longitude, 1);
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }
}
