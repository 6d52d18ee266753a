/* Stand-in for the AMap location SDK (it needs the vendor's location servers and device services):
 * how the client locates: once or every interval ms. */
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationMode {Hight_Accuracy}

    private boolean onceLocation;
    private long interval = 2000;

    /** The one mode, Hight_Accuracy, takes GPS and network positions both (see AMapLocationClient). */
    public AMapLocationClientOption setLocationMode(AMapLocationMode locationMode) {
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    boolean isOnceLocation() {
        return onceLocation;
    }

    long getInterval() {
        return interval;
    }
}
