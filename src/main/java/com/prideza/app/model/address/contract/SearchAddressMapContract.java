package com.prideza.app.model.address.contract;

import android.app.Activity;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.services.poisearch.PoiResult;
import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * MVP contract for listing AMap points of interest around a map camera position. showMapData
 * receives the refresh layout and camera, and the view's getMapData receives the PoiResult, with
 * isRefresh telling whether it came from a pull-to-refresh or a load-more.
 */
public interface SearchAddressMapContract {

    interface SearchAddressMapView extends NetAccessView {
        void  getMapData(PoiResult poiResult, boolean isRefresh);
    }

    interface SearchAddressMapPresenter extends Presenter {
        void showMapData(boolean isRefresh, Activity activity, SmartRefreshLayout mRefreshLayout, CameraPosition cameraPosition);
    }

}
