/* Stand-in for the AMap 3D map SDK (it needs a native map renderer and the vendor's map servers):
 * where the map looks: the centre (target) and zoom level. */
package com.amap.api.maps.model;

public class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
