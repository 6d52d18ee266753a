/* Stand-in for the AMap 3D map SDK (it needs a native map renderer and the vendor's map servers):
 * a point by latitude and longitude, in degrees. */
package com.amap.api.maps.model;

public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
