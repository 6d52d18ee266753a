/*
 * Runs the home container screen: a tab strip over a view pager, a city label filled from device
 * location or from a province and city picker, a search entry, and a QR scanner that opens a
 * payment collection screen. The chosen city is kept in shared preferences under Current_Location.
 * The fragment announces a new or confirmed city by posting an RxBus event with code 257 and
 * message HomeStr. The location client is created only after the location permission is granted,
 * which is why the lifecycle methods check it for null.
 */
package com.prideza.app.model.home.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.flyco.tablayout.SlidingTabLayout;
import com.prideza.app.R;
import com.prideza.app.base.dialog.MessageCenterDialog;
import com.prideza.app.base.fragment.BaseFragment;
import com.prideza.app.base.rxbus.RxBus;
import com.prideza.app.base.rxbus.RxbusEventBaen;
import com.prideza.app.entity.AddressSelectionJsonBean;
import com.prideza.app.model.home.ui.activity.LocalSearchActivity;
import com.prideza.app.model.home.ui.activity.ScanQrCodeActivity;
import com.prideza.app.model.home.ui.adapter.HomeContainerViewPgerAdapter;
import com.prideza.app.model.payment.ui.activity.CollectionActivity;
import com.prideza.app.util.AddressSelectionUtils;
import com.prideza.app.util.CommonHelper;
import com.prideza.app.util.PermissionUtils;
import com.prideza.app.util.SPUtils;
import com.prideza.app.util.StringUtils;
import com.prideza.app.widget.ApstsViewPager;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HomeV2ContainerFragment extends BaseFragment {
    @BindView(R.id.city_position)
    TextView mCityPosition;
    @BindView(R.id.tablayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ApstsViewPager mViewPager;
    /**
     * Stays null until the location permission is granted and getCurrentLocationLatLng runs.
     */
    private AMapLocationClient mLocationClient = null;
    private String mCurrentLocation = "";
    private OptionsPickerView mPvOptions;
    /**
     * Holds the province entries for the picker's first column; options2Items holds, at the same
     * index, the city names for the second column.
     */
    private List<AddressSelectionJsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * The last picked province and city indexes, reused as the starting selection the next time
     * the picker opens; both start at 0.
     */
    private int mCityOptions;
    private int mProvinceOptions;
    /**
     * Set after a successful location fix; until then, a fix that fills an empty saved city also
     * announces it on the bus.
     */
    private boolean isInit;
    /**
     * The city-switch dialog currently on screen, cleared by its dismiss callback so a new prompt
     * can replace an old one.
     */
    private BasePopupView mPopupView;

    @Override
    public void onPause() {
        super.onPause();
        // Stopping here and restarting in onStart ties location requests to the time the fragment
        // is visible.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mLocationClient != null) {
            mLocationClient.startLocation();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The pager and the picker data are set up before the permission check, because the denial
        // branch may open the picker right away.
        setTablayoutAndViewpPager();
        setPickerViewData();
        // If the permission is granted, the saved city is shown and a fresh fix is requested. If
        // it is denied and a city is saved, that city is shown. If it is denied and no city is
        // saved, the label shows a failure message and the picker opens without a cancel button,
        // so the user must choose a city.
        PermissionUtils.checkPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION, this::getCurrentLocationLatLng, ()->{
            if (StringUtils.isEmptys(SPUtils.getInstance().getString("Current_Location"))){
                showPickerView(false);
                mCityPosition.setText("定位失败");
            }else {
                mCityPosition.setText(SPUtils.getInstance().getString("Current_Location"));
            }
        });
    }

    private void setPickerViewData() {
        ArrayList<AddressSelectionJsonBean> jsonBean = AddressSelectionUtils.getAddressAll(mActivity);
        options1Items = jsonBean;
        options2Items.clear();
        // Turns each province's city objects into a list of names, keeping province order so the
        // indexes match options1Items. For example, the third province's cities end up in
        // options2Items.get(2).
        for (int i = 0; i < jsonBean.size(); i++) {
            ArrayList<String> cityList = new ArrayList<>();
            for (int b = 0; b < jsonBean.get(i).getCityList().size(); b++) {
                cityList.add(jsonBean.get(i).getCityList().get(b).getName());
            }
            options2Items.add(cityList);
        }
    }

    private void setTablayoutAndViewpPager() {
        mViewPager.setAdapter(new HomeContainerViewPgerAdapter(getChildFragmentManager()));
        mTabLayout.setViewPager(mViewPager);
    }

    private void getCurrentLocationLatLng() {
        // A saved city is shown at once and announced 500 ms later through a Handler, without
        // waiting for the fresh fix.
        if (!StringUtils.isEmptys(SPUtils.getInstance().getString("Current_Location"))){
            mCityPosition.setText(SPUtils.getInstance().getString("Current_Location"));
            Handler handler = new Handler();
            handler.postDelayed(() -> RxBus.getDefault().post(new RxbusEventBaen(257,"HomeStr")), 500);
        }
        mLocationClient = new AMapLocationClient(mActivity);
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //获取一次定位结果
        mLocationOption.setOnceLocation(true);
        mLocationOption.setInterval(3500);
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * 定位监听
     */
    public AMapLocationListener mLocationListener = aMapLocation -> {
        // Only fixes with error code 0 are used; a failed fix leaves the label and the saved city
        // unchanged.
        if (null != aMapLocation) {
            if (aMapLocation.getErrorCode() == 0) {
                // With no saved city, the fix is accepted without asking, and the bus event is
                // posted only while isInit is still false.
                if (StringUtils.isEmptys(SPUtils.getInstance().getString("Current_Location"))) {
                    mCurrentLocation = aMapLocation.getCity();
                    mCityPosition.setText(aMapLocation.getCity());
                    SPUtils.getInstance().put("Current_Location", aMapLocation.getCity());
                    if (!isInit)RxBus.getDefault().post(new RxbusEventBaen(257,"HomeStr"));
                } else {
                    // Once the isCurrent_Location flag is true, a fix that finds a saved city
                    // returns here, so the comparison below runs only while the flag is unset.
                    if (SPUtils.getInstance().getBoolean("isCurrent_Location")) return;
                    SPUtils.getInstance().put("isCurrent_Location", true);
                    String location = SPUtils.getInstance().getString("Current_Location");
                    // A different city prompts the user, and the saved city changes only if they
                    // confirm in the dialog. A matching city is saved again and announced
                    // directly.
                    if (!aMapLocation.getCity().equals(location)) {
                        // Dismissing any earlier prompt keeps at most one city-switch dialog on
                        // screen.
                        if (mPopupView!=null)mPopupView.dismiss();
                        MessageCenterDialog dialog = new MessageCenterDialog(mActivity, "当前您的位置在" + aMapLocation.getCity() + "是否切换至" + aMapLocation.getCity(),"切换");
                        // The prompt ignores outside touches and the back key, so the user must
                        // answer it; its dismiss callback clears mPopupView.
                        mPopupView = new XPopup.Builder(mActivity)
                                .dismissOnTouchOutside(false)
                                .dismissOnBackPressed(false)
                                .atView(new View(mActivity))
                                .setPopupCallback(new SimpleCallback() {
                                    @Override
                                    public void onDismiss() {
                                        super.onDismiss();
                                        mPopupView = null;
                                    }
                                })
                                .asCustom(dialog).show();
                        // Confirming saves the detected city, shows it in the label and announces
                        // it on the bus.
                        dialog.setListener(view -> {
                            mCurrentLocation = aMapLocation.getCity();
                            mCityPosition.setText(aMapLocation.getCity());
                            SPUtils.getInstance().put("Current_Location", aMapLocation.getCity());
                            RxBus.getDefault().post(new RxbusEventBaen(257,"HomeStr"));
                        });
                    } else {
                        SPUtils.getInstance().put("Current_Location", aMapLocation.getCity());
                        mCityPosition.setText(aMapLocation.getCity());
                        RxBus.getDefault().post(new RxbusEventBaen(257,"HomeStr"));
                    }
                }
                // Marks a fix as handled; the early return on isCurrent_Location skips this line.
                isInit = true;
            }
        }
    };

    @OnClick({R.id.screen_et, R.id.qr_code_iv, R.id.city_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.screen_et:
                startActivity(new Intent(mActivity, LocalSearchActivity.class));
                break;
            case R.id.qr_code_iv:
                // Scanning requires a logged-in user and the camera permission; the result comes
                // back through onActivityResult with request code 5398.
                if (CommonHelper.showLoginCheck(mActivity)) {
                    PermissionUtils.checkPermissions(mActivity, () -> startActivityForResult(new Intent(mActivity, ScanQrCodeActivity.class), 5398), Manifest.permission.CAMERA);
                }
                break;
            case R.id.city_btn:
                showPickerView(true);
                break;
        }
    }

    @Override
    protected int childLayoutId() {
        return R.layout.fragment_homev2_container;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans and other request codes are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 5398) {
            if (data == null) {
                return;
            }
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            String result = bundle.getString("QrResultStr");
            // A null map means the scanned text could not be parsed, and an error is shown.
            Map<String, Object> mapJson = StringUtils.getParameter(result);
            if (null == mapJson) {
                showError("解析二维码失败");
                return;
            }
            String k = (String) mapJson.get("k");
            String n = (String) mapJson.get("n");
            // Both k and n must be non-empty to open the collection screen with them as key and
            // name; a code carrying k but no n ends in the same error.
            if (!StringUtils.isEmptys(k) && !StringUtils.isEmptys(n)) {
                startActivity(new Intent(mActivity, CollectionActivity.class).putExtra("key", k).putExtra("name", n));
            } else {
                showError("解析二维码失败");
            }
        }
    }

    /**
     * isLocationPermission controls the cancel button: it is hidden when the picker opens because
     * location was denied and no city was saved, so a city must be picked.
     */
    private void showPickerView(boolean isLocationPermission) {
        mPvOptions = new OptionsPickerBuilder(mActivity, (options1, options2, options3, v) -> {
            // Looks up the city by the two picked indexes and falls back to an empty name when no
            // city data loaded or the province has no cities. For example, indexes 2 and 0 pick
            // the first city of the third province.
            String cityName = options2Items.size() > 0 && options2Items.get(options1).size() > 0 ? options2Items.get(options1).get(options2) : "";
            // Remembered so that the next time the picker opens it starts at this selection.
            mProvinceOptions = options1;
            mCityOptions = options2;
            SPUtils.getInstance().put("Current_Location", cityName);
            mCurrentLocation = cityName;
            mCityPosition.setText(cityName);
            RxBus.getDefault().post(new RxbusEventBaen(257,"HomeStr"));
        }).setDividerColor(getResources().getColor(R.color.color_FFF)).setOutSideCancelable(false).setLayoutRes(R.layout.home_pickerview_custom_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
                v.findViewById(R.id.tv_Cancel).setVisibility(isLocationPermission ? View.VISIBLE : View.GONE);
                v.findViewById(R.id.tv_Cancel).setOnClickListener(cancelView -> {
                    mPvOptions.dismiss();
                });
                v.findViewById(R.id.tv_Submit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData fires the selection callback above before the picker closes;
                        // cancel only closes it and keeps the current city.
                        mPvOptions.returnData();
                        mPvOptions.dismiss();
                    }
                });
            }
        }).build();
        mPvOptions.setSelectOptions(mProvinceOptions, mCityOptions);
        mPvOptions.setPicker(options1Items, options2Items);
        mPvOptions.show();
    }
}
