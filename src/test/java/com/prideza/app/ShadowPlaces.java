package com.prideza.app;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's Geocoder, answering every instance alike (Robolectric's own answers each instance
 * apart, and the app makes a new one for each look-up): the places a test puts in PLACES.
 */
@Implements(Geocoder.class)
public class ShadowPlaces {
    public static final List<Address> PLACES = new ArrayList<>();

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        return new ArrayList<>(PLACES.subList(0, Math.min(maxResults, PLACES.size())));
    }

    @Implementation
    protected void getFromLocationName(String name, int maxResults, Geocoder.GeocodeListener listener) {
        List<Address> found = new ArrayList<>();
        for (Address place : PLACES) {
            if (found.size() < maxResults && String.valueOf(place.getFeatureName()).contains(name)) {
                found.add(place);
            }
        }
        listener.onGeocode(found);
    }
}
