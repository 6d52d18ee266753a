/* Stand-in for the AMap 3D map SDK (it needs a native map renderer and the vendor's map servers):
 * the map's state: camera, markers, UI settings and my-location style, without tiles. Camera moves
 * are told to the OnCameraChangeListener on the main thread; with my-location on, positions come
 * from the LocationSource and (unless the style's type is 0) move the camera there. */
package com.amap.api.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    /** Starts over Beijing at zoom 10, as the vendor's map does. */
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(39.90923, 116.397428), 10);
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private boolean indoorMapShown;
    private OnCameraChangeListener cameraChangeListener;

    AMap() {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void moveCamera(CameraUpdate update) {
        animateCamera(update, 0, null);
    }

    public void animateCamera(CameraUpdate update, long durationMs, CancelableCallback callback) {
        cameraPosition = update.apply(cameraPosition);
        CameraPosition moved = cameraPosition;
        handler.post(() -> {
            if (cameraChangeListener != null) {
                cameraChangeListener.onCameraChange(moved);
            }
        });
        handler.postDelayed(() -> {
            if (cameraChangeListener != null) {
                cameraChangeListener.onCameraChangeFinish(moved);
            }
            if (callback != null) {
                callback.onFinish();
            }
        }, durationMs);
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void showIndoorMap(boolean show) {
        indoorMapShown = show;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public void setLocationSource(LocationSource source) {
        locationSource = source;
    }

    /** Starts (or stops) the LocationSource; without one the map has no position to show. */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) {
            return;
        }
        myLocationEnabled = enabled;
        if (locationSource == null) {
            return;
        }
        if (enabled) {
            locationSource.activate(this::onMyLocationChanged);
        } else {
            locationSource.deactivate();
        }
    }

    private void onMyLocationChanged(Location location) {
        if (myLocationEnabled && myLocationStyle.getMyLocationType() != 0) {
            moveCamera(CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
        }
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }
}
