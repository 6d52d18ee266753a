/* Stand-in for the AMap search SDK (it needs the vendor's search servers): searches places with
 * Android's Geocoder, by name (getFromLocationName) or, with no keyword, around the bound's centre
 * (getFromLocation), on a background thread, and posts the page found to the listener on the
 * main thread (code 1000, or 1804 when the Geocoder fails). */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class PoiSearch {
    private final Context context;
    private final Query query;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.context = context.getApplicationContext();
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        SearchBound searchBound = bound;
        new Thread(() -> {
            ArrayList<PoiItem> page = new ArrayList<>();
            int code = AMapException.CODE_AMAP_SUCCESS;
            try {
                page = search(searchBound);
            } catch (IOException e) {
                code = 1804;
            }
            PoiResult result = new PoiResult(page);
            int rCode = code;
            handler.post(() -> {
                if (listener != null) {
                    listener.onPoiSearched(result, rCode);
                }
            });
        }).start();
    }

    /** Page query.pageNum (from 1) of the places in query.city (and within the bound). */
    private ArrayList<PoiItem> search(SearchBound bound) throws IOException {
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        int pageNum = Math.max(query.pageNum, 1);
        // Paging happens here rather than on a server as in the SDK: the Geocoder is asked for
        // pageNum × pageSize addresses and the page is cut out at the end. Page 3 of size 20 asks
        // for 60 and keeps items 41 to 60 of those that pass the filters below, so a page can come
        // back short.
        int wanted = pageNum * query.pageSize;
        List<Address> found;
        if (!query.keyword.isEmpty() && bound != null) {
            double dLat = bound.radius / 111320.0;
            double dLng = dLat / Math.cos(Math.toRadians(bound.center.getLatitude()));
            found = geocoder.getFromLocationName(query.keyword, wanted,
                    bound.center.getLatitude() - dLat, bound.center.getLongitude() - dLng,
                    bound.center.getLatitude() + dLat, bound.center.getLongitude() + dLng);
        } else if (!query.keyword.isEmpty()) {
            // Without a bound, the city is only put in front of the keyword text, whereas the SDK
            // sends the city as a search parameter of its own.
            found = geocoder.getFromLocationName(query.city + query.keyword, wanted);
        } else if (bound != null) {
            found = geocoder.getFromLocation(bound.center.getLatitude(), bound.center.getLongitude(), wanted);
        } else {
            // With neither a keyword nor a bound the page is empty, whereas the SDK would still
            // search the query's category in its city.
            found = Collections.emptyList();
        }
        ArrayList<PoiItem> items = new ArrayList<>();
        List<Float> distances = new ArrayList<>();
        for (Address address : found == null ? Collections.<Address>emptyList() : found) {
            if (!address.hasLatitude() || !address.hasLongitude()
                    || (!query.city.isEmpty() && address.getLocality() != null && !query.city.equals(address.getLocality()))) {
                continue;
            }
            float distance = 0;
            if (bound != null) {
                float[] meters = new float[1];
                Location.distanceBetween(bound.center.getLatitude(), bound.center.getLongitude(),
                        address.getLatitude(), address.getLongitude(), meters);
                distance = meters[0];
                if (distance > bound.radius) {
                    continue;
                }
            }
            String line = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : null;
            String title = address.getFeatureName() != null ? address.getFeatureName() : line;
            String snippet = address.getThoroughfare() != null
                    ? address.getThoroughfare() + (address.getSubThoroughfare() != null ? address.getSubThoroughfare() : "")
                    : line;
            PoiItem item = new PoiItem(new LatLonPoint(address.getLatitude(), address.getLongitude()), title, snippet);
            item.setProvinceName(address.getAdminArea());
            item.setCityName(address.getLocality());
            item.setAdName(address.getSubLocality());
            int at = 0;
            if (bound != null && bound.isDistanceSort) {
                while (at < distances.size() && distances.get(at) <= distance) {
                    at++;
                }
            } else {
                at = items.size();
            }
            items.add(at, item);
            distances.add(at, distance);
        }
        int from = Math.min((pageNum - 1) * query.pageSize, items.size());
        return new ArrayList<>(items.subList(from, Math.min(from + query.pageSize, items.size())));
    }

    public static class Query {
        private final String keyword;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;

        /** category is not searched: the Geocoder knows no place categories. */
        public Query(String keyword, String category, String city) {
            this.keyword = keyword == null ? "" : keyword;
            this.city = city == null ? "" : city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;
        private final boolean isDistanceSort;

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.radius = radiusInMeters;
            this.isDistanceSort = isDistanceSort;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }
}
