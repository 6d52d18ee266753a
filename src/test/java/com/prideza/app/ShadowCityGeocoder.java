package com.prideza.app;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Geocoder for every test (robolectric.properties): each Geocoder names the city a test set.
 * Robolectric's own keeps its answer per instance, and the AMap stand-in makes one per fix.
 */
@Implements(Geocoder.class)
public class ShadowCityGeocoder {
    private static final List<Address> addresses = new ArrayList<>();

    /** The city every position lies in from now on (null: no place is known). */
    public static void setCity(String city) {
        addresses.clear();
        if (city != null) {
            Address address = new Address(Locale.CHINA);
            address.setLocality(city);
            addresses.add(address);
        }
    }

    /** The places every look-up finds from now on. */
    public static void setPlaces(List<Address> places) {
        addresses.clear();
        addresses.addAll(places);
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        return new ArrayList<>(addresses.subList(0, Math.min(maxResults, addresses.size())));
    }
}
