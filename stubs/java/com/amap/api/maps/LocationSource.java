/* Stand-in for the AMap 3D map SDK (it needs a native map renderer and the vendor's map servers):
 * where the map gets the device's position for its my-location dot. */
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
