/*
 * Shows one shop on an AMap map together with its name and address, and offers navigation and
 * address copying. initView reads the coordinates, name and address from the launching Intent and
 * calls initUI. initUI starts the MapView, obtains the AMap and applies the my-location style. It
 * then adds a growing marker at the shop and, after a short delay, pans the camera there. The
 * lifecycle overrides forward resume, pause, state saving and destroy to the MapView, and
 * onViewClicked handles the back, navigation and copy buttons.
 */
package com.prideza.app.model.local_classify.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.gyf.immersionbar.ImmersionBar;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity;
import com.prideza.app.util.StringUtils;

/**
 * Desc $地图详情$
 */
public class MapLocalShopActivity extends BaseActivity {

  @BindView(R.id.map) MapView mMapView;
  @BindView(R.id.name) TextView mName;
  @BindView(R.id.shop_address) TextView mShopAddress;

  /**
   * Obtained from the MapView only after mMapView.onCreate has run in initUI.
   */
  private AMap aMap;
  private UiSettings mUiSettings;
  /**
   * Both default to 0 when the Intent lacks them, which puts the marker and camera at latitude 0,
   * longitude 0.
   */
  private double mLatitude, mLongitude;
  private ClipboardManager myClipboard;

  @Override protected int getChildContentViewId() {
    return R.layout.activity_maplocalshop;
  }

  @Override protected void initImmersionBar() {
    super.initImmersionBar();
    ImmersionBar.with(this)
        .titleBar(R.id.app_toolbar)
        .navigationBarColor(R.color.color_FFF)
        .statusBarDarkFont(true)
        .init();
  }

  @Override protected void initView(Bundle savedInstanceState) {
    // The clipboard service is fetched once here and reused by the copy button.
    myClipboard = (ClipboardManager) mActivity.getSystemService(CLIPBOARD_SERVICE);
    mLatitude = getIntent().getDoubleExtra("Latitude", 0);
    mLongitude = getIntent().getDoubleExtra("Longitude", 0);
    mName.setText(getIntent().getStringExtra("ShopName"));
    mShopAddress.setText(getIntent().getStringExtra("ShopAddress"));
    initUI(savedInstanceState);
  }

  private void initUI(Bundle savedInstanceState) {
    //隐藏地图LOGO
    mMapView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      // Hides the second child of the map's first child container; the cast and the index depend
      // on the MapView's internal child order.
      @Override public void onGlobalLayout() {
        ViewGroup layout = (ViewGroup) mMapView.getChildAt(0);
        View logoView = layout.getChildAt(1);
        logoView.setVisibility(View.GONE);
        // The listener removes itself on its first call, so the view is hidden only once, after
        // the first layout pass.
        mMapView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
      }
    });
    //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，实现地图生命周期管理
    mMapView.onCreate(savedInstanceState);
    // getMap and getUiSettings run only while aMap is still null, so a repeated call reuses the
    // same map objects.
    if (aMap == null) {
      aMap = mMapView.getMap();
      mUiSettings = aMap.getUiSettings();
    }
    setupLocationStyle();
    // Zoom is set to level 16 before the marker is added; the later newLatLng camera move pans
    // without changing this zoom.
    aMap.moveCamera(CameraUpdateFactory.zoomTo(16));

    //室内地图
    aMap.showIndoorMap(true);
    //地图默认设置
    mUiSettings.setCompassEnabled(false);
    // Tilt is off while rotation stays on, so the map stays flat but can still be turned.
    mUiSettings.setTiltGesturesEnabled(false);
    mUiSettings.setRotateGesturesEnabled(true);
    //隐藏缩放按钮
    mUiSettings.setZoomControlsEnabled(false);
  }

  private void setupLocationStyle() {
    MyLocationStyle myLocationStyle = new MyLocationStyle();
    myLocationStyle.myLocationType(1);
    myLocationStyle.myLocationIcon(
        BitmapDescriptorFactory.fromResource(R.drawable.gps_point));// 设置小蓝点的图标
    myLocationStyle.strokeColor(Color.parseColor("#00000000"));// 设置圆形的边框颜色
    myLocationStyle.strokeWidth(5f);// 设置圆形的边框粗细
    myLocationStyle.radiusFillColor(Color.parseColor("#4AFC2D12"));// 设置圆形的填充颜色
    // The style is applied before setMyLocationEnabled, so the location dot shows the custom icon
    // and circle from the start.
    aMap.setMyLocationStyle(myLocationStyle);

    // 显示定位蓝点并开始定位
    aMap.setMyLocationEnabled(true);

    addMarkers();// 添加店铺标记
  }

  private void addMarkers() {
    MarkerOptions options = new MarkerOptions();
    options.anchor(1.3f, 1.5f);
    options.icon(BitmapDescriptorFactory.fromBitmap(
        BitmapFactory.decodeResource(getResources(), R.drawable.icon_weizhi)));
    options.position(new LatLng(mLatitude, mLongitude));
    Marker marker = aMap.addMarker(options);
    marker.setClickable(true);// 设置是否允许被点击
    startGrowAnimation(marker);
    marker.showInfoWindow();

    //将地图画面移动到店铺经纬度位置
    new Handler().postDelayed(() -> aMap.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(mLatitude, mLongitude)),
              Math.max(500, (int) 1), null), 500);
  }

  private void startGrowAnimation(Marker marker) {
    if (marker != null) {
      // Scales the marker from 0 to full size on both axes, starting from an invisible point.
      Animation animation = new ScaleAnimation(0, 1, 0, 1);
      animation.setInterpolator(new LinearInterpolator());
      animation.setDuration(1000);// 设置动画时间 单位毫秒
      animation.setFillMode(1);
      marker.setAnimation(animation);
      marker.startAnimation();
      marker.showInfoWindow();
    }
  }

  /**
   * 方法必须重写 在activity执行onResume时执行mMapView.onResume ()，重新绘制加载地图
   */
  @Override protected void onResume() {
    super.onResume();
    // The MapView must get resume and pause along with the activity to redraw the map and to
    // suspend it.
    mMapView.onResume();
  }

  /**
   * 方法必须重写 在activity执行onPause时执行mMapView.onPause ()，您mapview对应的地图界面被暂停
   */
  @Override protected void onPause() {
    super.onPause();
    mMapView.onPause();
  }

  /**
   * 方法必须重写 在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，地图界面
   * 的当前状态将被保存，包括生成地图的可视参数，例如缩放参数以及地图类型。
   */
  @Override protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // The map's state goes into the same Bundle that later reaches initUI as savedInstanceState
    // and is passed to mMapView.onCreate.
    mMapView.onSaveInstanceState(outState);
  }

  /**
   * 在activity执行onDestroy时执行mMapView.onDestroy()，销毁地图
   */
  @Override protected void onDestroy() {
    // The MapView is released before the base class's teardown runs.
    mMapView.onDestroy();
    super.onDestroy();
  }

  @OnClick({R.id.title_back, R.id.navigation_btn,R.id.copy}) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.title_back:
        finish();
        break;
      case R.id.navigation_btn:
        // Builds a geo URI from the stored coordinates, e.g. latitude 30.5 and longitude 114.3
        // give "geo:30.5,114.3".
        Uri mUri = Uri.parse("geo:" + mLatitude + "," + mLongitude);
        Intent mIntent = new Intent(Intent.ACTION_VIEW, mUri);
        // When no installed app handles the URI, an error message is shown instead, because
        // startActivity would otherwise throw ActivityNotFoundException.
        if (mIntent.resolveActivity(getPackageManager()) == null) {
          showError("请先安装第三方导航软件");
        } else {
          startActivity(mIntent);
        }
        break;
      case R.id.copy:
        String shop_address = mShopAddress.getText().toString();
        // Nothing is copied when the address is empty. Otherwise the address, passed through
        // StringUtils.clearBracket with '(' and ')', becomes the clipboard's primary clip.
        if(!StringUtils.isEmptys(shop_address)){
          ClipData myClip = ClipData.newPlainText("text",StringUtils.clearBracket(shop_address,'(',')'));
          myClipboard.setPrimaryClip(myClip);
          showSuccess("复制成功");
        }
        break;
    }
  }
}
