/* Stand-in for the AMap location SDK (it needs the vendor's location servers and device services):
 * told each position the client finds, or its failure (getErrorCode() != 0). */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
