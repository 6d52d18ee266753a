/* Stand-in for the AMap 3D map SDK (it needs a native map renderer and the vendor's map servers):
 * a marker held by the map (nothing is drawn). */
package com.amap.api.maps.model;

import com.amap.api.maps.model.animation.Animation;

public class Marker {
    private final MarkerOptions options;
    private boolean clickable;
    private Animation animation;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    /** Nothing is drawn, so the set animation has nothing to show. */
    public void startAnimation() {
    }

    /** The marker has no title or snippet, so there is no info window to show. */
    public void showInfoWindow() {
    }
}
