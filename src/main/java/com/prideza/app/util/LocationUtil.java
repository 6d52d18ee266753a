package com.prideza.app.util;

/**
 * Reverse geocoding: getAddress(Context, LatLng) is LatLngUtils.getAddress.
 */
public class LocationUtil extends LatLngUtils {
}
