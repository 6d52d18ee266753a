/* Stand-in for the AMap 3D map SDK (it needs a native map renderer and the vendor's map servers):
 * an icon, given as a drawable resource or a bitmap. */
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public class BitmapDescriptor {
    final int resId;
    final Bitmap bitmap;

    BitmapDescriptor(int resId, Bitmap bitmap) {
        this.resId = resId;
        this.bitmap = bitmap;
    }
}
