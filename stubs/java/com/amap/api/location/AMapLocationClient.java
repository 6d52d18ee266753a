/* Stand-in for the AMap location SDK (it needs the vendor's location servers and device services):
 * asks Android's LocationManager (GPS and network) for the device's last known or next position,
 * names its city with Android's Geocoder, and reports it on the main thread. */
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class AMapLocationClient {
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private final Context context;
    private final LocationManager locationManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final LocationListener updates = this::onUpdate;
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
        locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    /** Reports the last known position at once; unless that was enough (once), keeps listening. */
    public void startLocation() {
        try {
            Location last = null;
            for (String provider : PROVIDERS) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (last == null || location.getTime() > last.getTime())) {
                    last = location;
                }
            }
            if (last != null) {
                Location found = last;
                handler.post(() -> report(found));
                if (option.isOnceLocation()) {
                    return;
                }
            }
            boolean listening = false;
            for (String provider : PROVIDERS) {
                if (locationManager.isProviderEnabled(provider)) {
                    locationManager.requestLocationUpdates(provider, option.getInterval(), 0, updates, Looper.getMainLooper());
                    listening = true;
                }
            }
            if (!listening && last == null) {
                handler.post(() -> fail(13, "定位失败，GPS和网络定位都不可用"));
            }
        } catch (SecurityException e) {
            handler.post(() -> fail(12, "缺少定位权限"));
        }
    }

    public void stopLocation() {
        locationManager.removeUpdates(updates);
        handler.removeCallbacksAndMessages(null);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void onUpdate(Location location) {
        if (option.isOnceLocation()) {
            stopLocation();
        }
        report(location);
    }

    private void report(Location location) {
        AMapLocation result = new AMapLocation(location);
        try {
            List<Address> addresses = new Geocoder(context, Locale.getDefault())
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                String city = address.getLocality() != null ? address.getLocality() : address.getAdminArea();
                result.setCity(city == null ? "" : city);
            }
        } catch (IOException e) {
            // the position stands without a city
        }
        if (listener != null) {
            listener.onLocationChanged(result);
        }
    }

    private void fail(int errorCode, String errorInfo) {
        AMapLocation result = new AMapLocation("lbs");
        result.setError(errorCode, errorInfo);
        if (listener != null) {
            listener.onLocationChanged(result);
        }
    }
}
