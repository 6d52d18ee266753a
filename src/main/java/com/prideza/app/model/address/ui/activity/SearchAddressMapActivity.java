/*
 * Lets the user pick an address from a map. The map takes one high-accuracy location fix to centre
 * on the user. Each time the camera stops moving, its position is stored and the presenter is
 * asked for nearby points of interest. Results arrive through getMapData, which fills mListBaens
 * for SearchAddressAdapter, and success with type 1 redraws the list. Pull-to-refresh repeats the
 * search at the stored camera position, and load-more asks for the next batch. Tapping a row
 * returns the place's names, a reverse-geocoded street and its coordinates to the caller, then
 * closes the screen.
 */
package com.prideza.app.model.address.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.location.Address;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.gyf.immersionbar.ImmersionBar;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity;
import com.prideza.app.model.address.contract.SearchAddressMapContract;
import com.prideza.app.model.address.presenter.SearchAddressMapPresenter;
import com.prideza.app.model.address.ui.adapter.SearchAddressAdapter;
import com.prideza.app.util.LocationUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/*************************************************
 *
 * SearchAddressMap
 *************************************************/

public class SearchAddressMapActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, SearchAddressMapContract.SearchAddressMapView {

    /**
     * Created in initView before the map is set up, because camera changes call requestMessage,
     * which goes through it.
     */
    private SearchAddressMapPresenter mPresenter;
    @BindView(R.id.map)
    MapView mMapView;
    private AMap aMap; //地图控制器对象
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Map callback handed to activate; each successful location fix is pushed through it to draw
     * the user's position.
     */
    private LocationSource.OnLocationChangedListener mListener;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private UiSettings mUiSettings;
    /**
     * Last settled camera position; null until the first onCameraChangeFinish, and passed with
     * every search request.
     */
    private CameraPosition mCameraPosition;
    /**
     * Row data given to the adapter at creation and changed in place by getMapData rather than
     * replaced.
     */
    private List<PoiItem> mListBaens = new ArrayList<>();
    private SearchAddressAdapter mAdapter;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mToolbar.setNavigationOnClickListener(view -> finish());
        mTitleText.setText("选择地址地址");
        ImmersionBar.with(this)
                .titleBar(R.id.app_toolbar)
                .navigationBarColor(R.color.color_FFF)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_searchaddressmap;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Order matters: the presenter must exist before initUI wires the camera listener that
        // searches, and setRefreshListener builds mAdapter, which success later uses.
        mPresenter = new SearchAddressMapPresenter(this);
        mPresenter.onStart();
        initUI(savedInstanceState);
        setRefreshListener();

    }


    private void setRefreshListener() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter = new SearchAddressAdapter(R.layout.item_searchaddress_layout, mListBaens);
        // Runs when a result row is tapped: builds the result bundle from the PoiItem and ends the
        // activity.
        mAdapter.setOnListener((view, position, item) -> {

            LatLonPoint latLonPoint = item.getLatLonPoint();
            // Reverse-geocodes the item's coordinates; only the first result's thoroughfare is
            // used, and the Township key is left out when the lookup gives null or an empty list.
            List<Address> address = LocationUtil.getAddress(mActivity, new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude()));

            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("AddressTitleData", item.getTitle());
            bundle.putString("ProvinceName", item.getProvinceName());
            bundle.putString("CityName", item.getCityName());
            bundle.putString("AdName", item.getAdName());
            if (address != null && address.size() != 0) {
                bundle.putString("Township", address.get(0).getThoroughfare());
            }
            // Coordinates are sent as strings built by concatenation, so a latitude of 31.2304
            // becomes "31.2304".
            bundle.putString("Latitude", item.getLatLonPoint().getLatitude() + "");
            bundle.putString("Longitude", item.getLatLonPoint().getLongitude() + "");
            // The extras added on the next line still reach the caller, because setResult keeps this
            // same Intent object.
            setResult(RESULT_OK, intent);
            intent.putExtras(bundle);
            finish();
        });

        mRecyclerView.setAdapter(mAdapter);
    }


    /**
     * 初始化AMap对象
     */
    private void initUI(Bundle savedInstanceState) {
        // Runs once after the first layout pass: hides the second child of the map view's inner
        // view group, then unregisters itself so later layouts leave the views alone.
        mMapView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ViewGroup viewGroup = (ViewGroup) mMapView.getChildAt(0);
                viewGroup.getChildAt(1).setVisibility(View.GONE);
                mMapView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
        // Forwards the saved state into the map view; the map controller and its UI settings are
        // fetched only after this, and only once because of the null check.
        mMapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mMapView.getMap();
            mUiSettings = aMap.getUiSettings();
        }
        setupLocationStyle();
        // Starts at zoom level 17; the location callback applies the same level again after a fix.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(17f));//地图显示的比例尺
        aMap.showIndoorMap(true);

        mUiSettings.setCompassEnabled(false);//设置是否显示指南地图的指南针。
        mUiSettings.setTiltGesturesEnabled(false);//设置是否支持手势调整倾斜角
        mUiSettings.setRotateGesturesEnabled(true);//设置地图是否可以通过手势旋转
        mUiSettings.setZoomControlsEnabled(false);//设置地图是允许显示缩放按钮

    }


    // 自定义系统定位样式
    private void setupLocationStyle() {
        // 自定义系统定位蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // 定位蓝点的展现模式
        myLocationStyle.myLocationType(1);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.
                fromResource(R.drawable.gps_point));// 设置小蓝点的图标
        myLocationStyle.strokeColor(Color.parseColor("#00000000"));// 设置圆形的边框颜色
        myLocationStyle.strokeWidth(5.0f);// 设置圆形的边框粗细
        myLocationStyle.radiusFillColor(Color.parseColor("#4AFC2D12"));// 设置圆形的填充颜色
        aMap.setMyLocationStyle(myLocationStyle);
        // Supplies fixes to the map's location layer. The client is built only on the first
        // activation and set for a single high-accuracy fix; deactivate does nothing, so the
        // client lives until onDestroy.
        aMap.setLocationSource(new LocationSource() {
            @Override
            public void activate(OnLocationChangedListener listener) {
                mListener = listener;
                if (mlocationClient == null) {
                    //初始化定位
                    mlocationClient = new AMapLocationClient(mActivity);
                    //初始化定位参数
                    mLocationOption = new AMapLocationClientOption();
                    //设置定位回调监听
                    mlocationClient.setLocationListener(aMapLocation -> {
                        // A fix with error code 0 moves the location dot and re-applies zoom 17;
                        // any other code is only logged with its code and message, leaving the map
                        // where it was.
                        if (mListener != null && aMapLocation != null) {
                            if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {

                                mListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
                                aMap.moveCamera(CameraUpdateFactory.zoomTo(17f));//地图显示的比例尺
                            } else {
                                String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
                                Log.e("AmapErr", errText);
                            }
                        }
                    });
                    //设置为单次定位
                    mLocationOption.setOnceLocation(true);
                    //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
                    mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                    //设置定位参数
                    mlocationClient.setLocationOption(mLocationOption);
                    // 启动定位
                    mlocationClient.startLocation();
                }
            }

            @Override
            public void deactivate() {

            }
        });

        // 显示定位按钮
        mUiSettings.setMyLocationButtonEnabled(true);
        // 启用定位图层
        aMap.setMyLocationEnabled(true);


        // Only the end of a camera move matters: each settled position replaces mCameraPosition
        // and triggers a search with refresh set, so panning the map replaces the results.
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                mCameraPosition = cameraPosition;
                requestMessage(true);
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The location client exists only if activate ran; it is stopped, released and cleared
        // before the map view is destroyed.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
        mMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh repeats the search at the last settled camera position; load-more passes false
        // so new results are appended.
        requestMessage(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        requestMessage(false);
    }

    private void requestMessage(boolean isRefresh) {
        mPresenter.showMapData(isRefresh, mActivity, mRefreshLayout, mCameraPosition);
    }

    @Override
    public void success(int type) {
        // Only type 1 redraws the list; any other type changes nothing here.
        if (type == 1) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getMapData(PoiResult poiResult, boolean isRefresh) {
        // A refresh clears old rows first, otherwise results are appended; a null POI list adds
        // nothing. The adapter is not notified here, so new rows appear only when success(1)
        // follows.
        if (isRefresh) {
            mListBaens.clear();
        }
        if (poiResult.getPois() != null) {

            mListBaens.addAll(poiResult.getPois());
        }
    }
}
