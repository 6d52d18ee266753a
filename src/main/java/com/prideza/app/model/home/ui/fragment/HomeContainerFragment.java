/*
 * Hosts the home screen's tabbed pager, the city label, the search entry and the QR scan button,
 * and decides the current city. When location permission is granted, it runs a one-shot AMap
 * location request. The listener compares the city found with the "Current_Location" preference
 * and either saves it directly or asks through a dialog before switching. Without permission, it
 * shows the saved city, or opens the province/city picker built by setPickerViewData. Each city
 * change writes the preference, updates mCityPosition and posts the same RxBus event. The client
 * is started in onStart, stopped in onPause and destroyed in onDestroyView, each time only once it
 * exists.
 */
package com.prideza.app.model.home.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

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
import com.prideza.app.model.home.ui.activity.HomeSearchActivity;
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

public class HomeContainerFragment extends BaseFragment {

    @BindView(R.id.tablayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ApstsViewPager mViewPager;
    @BindView(R.id.city_position)
    TextView mCityPosition;

    /**
     * Stays null until the permission callback creates it, which is why every lifecycle method
     * checks it first.
     */
    private AMapLocationClient mLocationClient = null;
    private AMapLocationClientOption mLocationOption = null;
    private String mCurrentLocation = "";

    /**
     * options1Items holds the provinces, and options2Items holds at the same index that province's
     * city names; the picker reads the two as parallel levels.
     */
    private List<AddressSelectionJsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();

    /**
     * isInitLocation stays true until the first non-null location arrives, after which callbacks
     * do nothing. isInitLocationIndex counts the callbacks handled while it is true, and at 10 the
     * listener returns early.
     */
    private boolean isInitLocation = true;
    private int isInitLocationIndex = 0;
    /*异步获取定位结果*/
    public AMapLocationListener mLocationListener = (location) -> {

        if (isInitLocation) {

            // Up to ten callbacks with a null location are handled before the listener stops
            // reacting; a non-null location ends the handling on its first call.
            if (isInitLocationIndex == 10) return;

            if (null != location) {
                if (location.getErrorCode() == 0) {

                    // With no saved city, the found city is taken at once: it is shown, saved and
                    // announced.
                    if (StringUtils.isEmptys(SPUtils.getInstance().getString("Current_Location"))) {
                        mCurrentLocation = location.getCity();
                        mCityPosition.setText(location.getCity());
                        SPUtils.getInstance().put("Current_Location", location.getCity());
                        RxBus.getDefault().post(new RxbusEventBaen(257, "HomeStr"));
                    } else {

                        // A saved city that differs leads to a confirmation dialog instead of a
                        // silent switch; an equal one is re-saved and announced again.
                        if (!location.getCity().equals(SPUtils.getInstance().getString("Current_Location"))) {

                            // Any earlier dialog is dismissed first so that at most one is held;
                            // onDismiss resets mPopupView to null so the next dialog starts clean.
                            if (this.mPopupView != null) this.mPopupView.dismiss();

                            MessageCenterDialog dialog = new MessageCenterDialog(mActivity, "当前您的位置在" + location.getCity() + "是否切换至"
                                    + location.getCity(), "切换");
                            // The dialog cannot be closed by a touch outside it or by the back
                            // key.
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
                                    .asCustom(dialog);
                            this.mPopupView.show();

                            // Only this confirm action switches the city and writes the
                            // preference; opening the dialog alone changes nothing.
                            dialog.setListener((v) -> {
                                String city = location.getCity();
                                mCurrentLocation = city;
                                mCityPosition.setText(city);
                                RxBus.getDefault().post(new RxbusEventBaen(257, "HomeStr"));
                                SPUtils.getInstance().put("Current_Location", location.getCity());
                            });

                        } else {
                            SPUtils.getInstance().put("Current_Location", location.getCity());
                            mCityPosition.setText(location.getCity());
                            RxBus.getDefault().post(new RxbusEventBaen(257, "HomeStr"));
                        }
                    }
                }
                // Any non-null location, even one with a non-zero error code, ends the initial
                // handling, so later callbacks are ignored.
                isInitLocation = false;
            }
            isInitLocationIndex++;
        }
    };

    @Override
    protected int childLayoutId() {
        return R.layout.fragment_home_container;
    }

    @Override
    public void onPause() {
        super.onPause();
        // 停止定位
        if (mLocationClient != null) mLocationClient.stopLocation();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mLocationClient != null) mLocationClient.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mLocationClient != null) mLocationClient.startLocation();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setTablayoutAndViewpPager();
        setPickerViewData();
        // The first callback runs when location permission is granted and starts locating; the
        // second runs when it is not.
        PermissionUtils.checkPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION, () -> {
            getCurrentLocationLatLng();
        }, () -> {
            // With no saved city, the picker opens with its cancel button hidden so that a city
            // has to be chosen, and the label shows a failure text in the meantime.
            if (StringUtils.isEmptys(SPUtils.getInstance().getString("Current_Location"))) {
                showPickerView(false);
                mCityPosition.setText("定位失败");
            } else {
                mCityPosition.setText(SPUtils.getInstance().getString("Current_Location"));
            }
        });

    }

    /**
     * Builds the picker's second level from the address data: for each province, a list of its
     * city names in the same order. For example, a province with three cities adds a three-name
     * list at that province's index.
     */
    private void setPickerViewData() {
        List<AddressSelectionJsonBean> addressAll = AddressSelectionUtils.getAddressAll(mActivity);
        options1Items = addressAll;
        // Clearing first keeps options2Items the same length as options1Items if this method runs
        // again.
        options2Items.clear();
        /**
         * 注意：如果是添加JavaBean实体数据，则实体数据必须实现IPickerViewData接口
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */

        for (int i = 0; i < addressAll.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）

            for (int c = 0; c < addressAll.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String cityName = addressAll.get(i).getCityList().get(c).getName();
                cityList.add(cityName);//添加城市
            }

            options2Items.add(cityList);
        }
    }

    private void setTablayoutAndViewpPager() {
        mViewPager.setAdapter(new HomeContainerViewPgerAdapter(getChildFragmentManager()));
        mTabLayout.setViewPager(mViewPager);
    }

    private void getCurrentLocationLatLng(){

        //初始化定位
        mLocationClient = new AMapLocationClient(mActivity);
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Once mode asks for a single result per startLocation call; onStart calls startLocation
        // again whenever the fragment restarts.
        mLocationOption.setOnceLocation(true);

        mLocationOption.setInterval(3500);

        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // 5398 is the request code given when permissionCheck starts ScanQrCodeActivity.
            if (requestCode == 5398) {

                if (data == null) return;

                Bundle bundle = data.getExtras();
                if (bundle == null) return;

                String dataStr;
                String result = bundle.getString("QrResultStr");
                // The scan result is parsed into parameters. A null map or an empty "k" value
                // shows an error and stops; otherwise that value goes to CollectionActivity under
                // "key".
                Map<String, Object> parameter = StringUtils.getParameter(result);
                if (parameter == null) {
                    showError("解析二维码失败");
                    return;
                }
                dataStr = (String) parameter.get("k");
                if (StringUtils.isEmptys(dataStr)) {
                    showError("解析二维码失败");
                    return;
                }

                startActivity(new Intent(mActivity, CollectionActivity.class).putExtra("key", dataStr));
            }
        }
    }

    /**
     * The last chosen province and city indices, used to preselect the picker the next time it
     * opens.
     */
    private int mProvinceOptions;//省
    private int mCityOptions;//市
    private OptionsPickerView mPvOptions;

    /**
     * istag sets whether the cancel button is visible. It is true when the user opens the picker
     * from the city button, and false when no saved city exists and a choice is required.
     */
    private void showPickerView(boolean istag) {
        //条件选择器
        mPvOptions = new OptionsPickerBuilder(mActivity, ((options1, options2, options3, v) -> {
            //返回的分别是三个级别的选中位置

            String tx = options2Items.size() > 0 && options2Items.get(options1).size() > 0 ? options2Items.get(options1).get(options2) : "";
            mProvinceOptions = options1;
            mCityOptions = options2;
            SPUtils.getInstance().put("Current_Location", tx);
            mCurrentLocation = tx;
            mCityPosition.setText(tx);
            RxBus.getDefault().post(new RxbusEventBaen(257, "HomeStr"));

        }))
                .setDividerColor(getResources().getColor(R.color.color_FFF))
                .setOutSideCancelable(false)
                .setLayoutRes(R.layout.home_pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tv_Cancel = v.findViewById(R.id.tv_Cancel);
                        tv_Cancel.setVisibility(istag ? View.VISIBLE : View.GONE);
                        tv_Cancel.setOnClickListener((x) -> mPvOptions.dismiss());
                        TextView tv_Submit = v.findViewById(R.id.tv_Submit);
                        tv_Submit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // returnData passes the current selection to the select callback
                                // above, and then the picker closes.
                                mPvOptions.returnData();
                                mPvOptions.dismiss();
                            }
                        });
                    }
                })
                .build();

        // The indices of the last choice, zero before any choice, are applied along with the
        // picker data.
        mPvOptions.setSelectOptions(mProvinceOptions, mCityOptions);
        mPvOptions.setPicker(options1Items, options2Items);
        mPvOptions.show();
    }

    private BasePopupView mPopupView;

    @OnClick({R.id.city_btn, R.id.screen_et, R.id.qr_code_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.city_btn:
                showPickerView(true);
                break;
            case R.id.screen_et:
                startActivity(new Intent(mActivity, HomeSearchActivity.class));
                break;
            case R.id.qr_code_iv:
                // Scanning needs a logged-in user first, and then the camera permission, before
                // ScanQrCodeActivity opens.
                if (CommonHelper.showLoginCheck(mActivity)) {
                    permissionCheck();
                }
                break;
        }
    }

    /*
     * 权限检测
     * */
    private void permissionCheck() {
        PermissionUtils.checkPermissions(mActivity
                , () -> startActivityForResult(new Intent(mActivity, ScanQrCodeActivity.class), 5398)
                , Manifest.permission.CAMERA);
    }
}
