/*
 * Shows one local merchant's home page. The shop id comes from a view link or an intent extra,
 * then a one-shot location fix is taken, and each successful fix asks the presenter for the
 * merchant info and its service list. Results return through getMerchantHomeInfo, which fills the
 * banner, name, hours, address, follow state and labels, and through getMerchantSeiveceHomeInfo,
 * which builds one tab per service category. Selecting a tab refills mListBeans in place under the
 * adapter. The follow, share, call, tips and map actions all do nothing until mDetailsObj has
 * arrived.
 */
package com.prideza.app.model.local_classify.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity;
import com.prideza.app.base.basebean.ShareBean;
import com.prideza.app.base.dialog.MessageCenterDialog;
import com.prideza.app.base.dialog.ShareCentreDialog;
import com.prideza.app.entity.MerchantHomeInfoBean;
import com.prideza.app.entity.MerchantSeiveceHomeInfoBean;
import com.prideza.app.model.local_classify.contract.LocalShopContract;
import com.prideza.app.model.local_classify.presenter.LocalShopPresenter;
import com.prideza.app.model.local_classify.ui.adapter.LocalShopLabelAdapter;
import com.prideza.app.model.local_classify.ui.adapter.MerchantSeiveceAdapter;
import com.prideza.app.model.main.ui.activity.MainActivity;
import com.prideza.app.util.CommonHelper;
import com.prideza.app.util.NumUtil;
import com.prideza.app.util.SPUtils;
import com.prideza.app.util.StringUtils;
import com.prideza.app.widget.convenientbanner.ConvenientBanner;
import com.prideza.app.widget.convenientbanner.HttpImageHolderView;
import com.prideza.app.widget.convenientbanner.holder.CBViewHolderCreator;
import com.prideza.app.widget.convenientbanner.listener.OnItemClickListener;
import com.prideza.app.widget.convenientbanner.listener.OnPageChangeListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 同城商家
 */
public class LocalShopActivity extends BaseActivity implements LocalShopContract.LocalShopView {
    @BindView(R.id.Banner)
    ConvenientBanner mBanner;
    @BindView(R.id.banner_page_number)
    TextView mBannerPageNumber;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.address)
    TextView mAddress;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.follow)
    TextView mFollow;

    @BindView(R.id.shop_tips)
    View mShopTips;//商家资讯
    @BindView(R.id.map_btn)
    View mMapBtn;//跳转地图

    @BindView(R.id.tab_recyclerView)
    RecyclerView mTabRecyclerView;

    private LocalShopPresenter mPresenter;
    /**
     * Null until a location fix succeeds; passed to the presenter as strings.
     */
    private String mCurrentLatitude = null, mCurrentLongitude = null;
    /**
     * The one share or call popup now on screen; each popup's onDismiss resets it to null so the
     * next click builds a new one.
     */
    private BasePopupView mPopupView;
    /**
     * Set in initView; it stays 0 when neither a link nor the extra supplies an id.
     */
    private int mLocalShopId;//商家id
    /**
     * Raw LocalShopId query parameter from a view link. When it is non-empty, going back also
     * opens MainActivity instead of only finishing.
     */
    private String mWebLocalShopId;

    /**
     * Null until getMerchantHomeInfo runs; the click handlers check it so they do not act before
     * data exists.
     */
    private MerchantHomeInfoBean mDetailsObj;
    /**
     * Service categories in tab order, one per tab; assigned only when a response is non-empty.
     */
    private List<MerchantSeiveceHomeInfoBean> mDetailsBottom;
    private int mTabPosition;
    private MerchantSeiveceAdapter mAdapter;
    /**
     * The adapter's own backing list. It is cleared and refilled in place, then
     * notifyDataSetChanged is called, so it must never be reassigned.
     */
    private List<MerchantSeiveceHomeInfoBean.MerchantServiceHomeResListBean> mListBeans = new ArrayList<>();

    private AMapLocationClient mLocationClient;
    /**
     * A fix with a non-zero error code requests nothing; a later startLocation, such as the one in
     * onStart, can try again.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation.getErrorCode() == 0) {
                // Each coordinate is turned into text by concatenating it with "", e.g. 30.5
                // becomes "30.5".
                mCurrentLatitude = aMapLocation.getLatitude() + "";
                mCurrentLongitude = aMapLocation.getLongitude() + "";

                //请求服务端商家服务详情
                mPresenter.showMerchantHomeInfo(mLocalShopId, mCurrentLatitude, mCurrentLongitude);
                mPresenter.showMerchantSeiveceHomeInfo(mLocalShopId);
            }
        }
    };

    /**
     * Banner image URLs. When the merchant has no banners it holds one empty string, so the banner
     * still shows one page.
     */
    private ArrayList<String> mBannerImageList = new ArrayList<>();

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Pads the toolbar for the status bar, sets a white navigation bar and uses dark
        // status-bar icons.
        ImmersionBar.with(this)
                .titleBar(R.id.app_toolbar)
                .navigationBarColor(R.color.color_FFF)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Banner auto-scroll and location updates stop while the screen is hidden; onResume and
        // onStart restart them.
        if (mBanner != null) {
            mBanner.stopTurning();
        }

        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mBanner != null) {
            mBanner.startTurning();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLocationClient != null) {
            // Releases the location client when the activity is destroyed.
            mLocationClient.onDestroy();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Requests a new fix each time the activity becomes visible again, and a successful fix
        // reloads the merchant data. The null check covers the time before
        // getCurrentLocationLatLng creates the client.
        if (mLocationClient != null) {
            mLocationClient.startLocation();
        }
    }

    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_localshop;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A shop id from a link takes precedence over the intent extra when it parses as an int.
        // Without either, the id is 0.
        if (StringUtils.isEmptys(mWebLocalShopId)) {
            mLocalShopId = getIntent().getIntExtra("LocalShopId", 0);
        } else {
            try {
                mLocalShopId = Integer.parseInt(mWebLocalShopId);
            } catch (NumberFormatException e) {
                mLocalShopId = getIntent().getIntExtra("LocalShopId", 0);
            }
        }

        // Created before the location request starts, because the location listener calls the
        // presenter.
        mPresenter = new LocalShopPresenter(this);
        mPresenter.onStart();

        //获取当前坐标
        getCurrentLocationLatLng();
        initRecyclerView();
    }

    @Override
    protected void onViewBinding() {
        // Each click stream keeps only the first click in any 500 ms window; registerViewBinding
        // takes the subscription.
        registerViewBinding(RxView.clicks(mShopTips).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(obj -> {
            if (mDetailsObj != null) {
                startActivity(new Intent(mActivity, LocalShopTipsActivity.class)
                        .putExtra("DetailsObj", mDetailsObj)
                );
            }
        }));

        registerViewBinding(RxView.clicks(mMapBtn).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(obj -> {
            if (mDetailsObj != null) {
                // The merchant's coordinates are strings and are parsed to doubles for the map
                // screen. Name and address are read from the text on screen, so the address
                // includes the "(距您…)" distance suffix.
                startActivity(new Intent(mActivity, MapLocalShopActivity.class)
                        .putExtra("Latitude", Double.parseDouble(mDetailsObj.getLatitude()))
                        .putExtra("Longitude", Double.parseDouble(mDetailsObj.getLongitude()))
                        .putExtra("ShopName", mName.getText().toString())
                        .putExtra("ShopAddress", mAddress.getText().toString())
                );
            }
        }));

        registerViewBinding(RxView.clicks(mFollow).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(obj -> {
            //判断是否登录
            if (CommonHelper.showLoginCheck(mActivity)) {
                if (mDetailsObj != null) {
                    //请求服务端关注信息
                    mPresenter.showUserFollow(mDetailsObj.getId(), mDetailsObj.getIsFollow() == 1 ? 2 : 1, 2);
                }
            }
        }));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key presses go through goBack, so a page opened from a link also opens
        // MainActivity.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    private void goBack() {
        // Opened normally, the screen just closes. Opened from a link, MainActivity starts first
        // and then this screen finishes.
        if (StringUtils.isEmptys(mWebLocalShopId)) {
            finish();
        } else {
            startActivity(new Intent(mActivity, MainActivity.class));
            mActivity.finish();
        }
    }

    @Override
    protected boolean handleWebIntent(Intent intent) {
        String action = intent.getAction();
        Uri data = intent.getData();
        // Only ACTION_VIEW intents with a data URI give a shop id; e.g. a URI ending in
        // ?LocalShopId=42 sets mWebLocalShopId to "42". The method returns true for every intent.
        if (Intent.ACTION_VIEW.equals(action) && data != null) {
            mWebLocalShopId = data.getQueryParameter("LocalShopId");
        }

        return true;
    }

    /**
     * 获取当前坐标
     */
    private void getCurrentLocationLatLng() {
        //初始化client
        mLocationClient = new AMapLocationClient(mActivity);
        // The listener is set before startLocation so the first fix reaches it.
        mLocationClient.setLocationListener(mLocationListener);
        //设置定位参数
        AMapLocationClientOption locationOption = new AMapLocationClientOption();
        // 设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 单次定位，设置定位间隔
        locationOption.setOnceLocation(true);
        locationOption.setInterval(3500);
        // With once-location on, each startLocation gives a single fix, so every onStart leads to
        // at most one refresh.
        mLocationClient.setLocationOption(locationOption);
        // 启动定位
        mLocationClient.startLocation();
    }

    private void initRecyclerView() {
        // Scrollable mode lets any number of category tabs fit across the screen.
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The position is recorded even when no service data has arrived yet.
                mTabPosition = tab.getPosition();
                if (mDetailsBottom == null || mDetailsBottom.size() == 0) {
                    return;
                }

                mListBeans.clear();
                // Replaces the shown services with the selected category's; e.g. the second tab
                // shows mDetailsBottom.get(1)'s list.
                mListBeans.addAll(mDetailsBottom.get(mTabPosition).getMerchantServiceHomeResList());
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter is given mListBeans itself, which the tab listener and
        // getMerchantSeiveceHomeInfo later refill.
        mAdapter = new MerchantSeiveceAdapter(R.layout.item_merchantseivece_layout, mListBeans);
        mRecyclerView.setAdapter(mAdapter);

        // This view is shown when the selected category has no services.
        View emptyView = View.inflate(mActivity, R.layout.empty_view, null);
        ImageView img = emptyView.findViewById(R.id.img);
        TextView tv = emptyView.findViewById(R.id.tv);
        img.setImageResource(R.drawable.ic_order_null);
        tv.setText("暂无记录");
        mAdapter.setEmptyView(emptyView);

        // Opening a service requires login; the service's id goes to LocalServiceDetailsActivity
        // as ServiceDetailsId.
        mAdapter.setOnListener((position, entity) -> {
            //判断是否登录
            if (CommonHelper.showLoginCheck(mActivity)) {
                startActivity(new Intent(mActivity, LocalServiceDetailsActivity.class)
                        .putExtra("ServiceDetailsId", entity.getId())
                );
            }
        });
    }

    @Override
    public void success(int requestType) {
        // Request types other than 2 are ignored.
        switch (requestType) {
            case 2://取消关注/关注 无返回信息
                //请求服务端商家服务详情
                mPresenter.showMerchantHomeInfo(mLocalShopId, mCurrentLatitude, mCurrentLongitude);
                break;
        }
    }

    @OnClick({R.id.title_back, R.id.title_share, R.id.call_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                goBack();
                break;
            case R.id.title_share:
                if (!CommonHelper.showLoginCheck(mActivity) || mDetailsObj == null)   //请求失败，不显示分享
                    return;

                // An open popup is dismissed first so only one is shown at a time.
                if (mPopupView != null) mPopupView.dismiss();

                ShareBean shareBean = new ShareBean();
                shareBean.setTitle("" + mDetailsObj.getMerchantName());
                shareBean.setText("" + mDetailsObj.getShareWriting());
                shareBean.setImgUrl(!StringUtils.isEmptys(mDetailsObj.getMerchantImage()) ? mDetailsObj.getMerchantImage() : "");

                String code = SPUtils.getInstance().getString("inviteesCode");
                // The share link is the base URL plus the shop id and invite code; e.g. base B, id
                // 7 and code "AB" give B?id=7&inviteesCode=AB. With no stored code the parameter
                // is left empty.
                shareBean.setShareUrl(mDetailsObj.getShareBaseUrl()
                        + "?id=" + mDetailsObj.getId() + "&inviteesCode=" + (!StringUtils.isEmptys(code) ? code : ""));
                shareBean.setPrice(null);

                ShareCentreDialog centreDialog = new ShareCentreDialog(mActivity, shareBean);
                // Anchored to a new View that is not in the layout; onDismiss clears mPopupView.
                mPopupView = new XPopup.Builder(mActivity).atView(new View(mActivity))
                        .setPopupCallback(new SimpleCallback() {
                            @Override
                            public void onDismiss() {
                                super.onDismiss();

                                mPopupView = null;
                            }
                        })
                        .asCustom(centreDialog);
                mPopupView.show();
                break;

            case R.id.call_phone:
                if (mDetailsObj == null)
                    return;

                if (mPopupView != null) mPopupView.dismiss();

                // The dialog shows the merchant's phone number.
                MessageCenterDialog centerDialog = new MessageCenterDialog(mActivity, "联系店铺：" + mDetailsObj.getMerchantPhone());
                mPopupView = new XPopup.Builder(mActivity).atView(new View(mActivity))
                        .setPopupCallback(new SimpleCallback() {
                            @Override
                            public void onDismiss() {
                                super.onDismiss();

                                mPopupView = null;
                            }
                        })
                        .asCustom(centerDialog);
                mPopupView.show();

                // Confirming opens the dialer with the number already filled in (ACTION_DIAL does
                // not place the call) and closes the dialog.
                centerDialog.setListener(view2 -> {
                    startActivity(new Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:" + mDetailsObj.getMerchantPhone())));

                    mPopupView.dismiss();
                });
                break;
        }
    }

    @Override
    public void getMerchantHomeInfo(MerchantHomeInfoBean detailsObj) {
        // Stored first, which turns on the click handlers that wait for merchant data.
        mDetailsObj = detailsObj;

        //banner
        mBannerImageList.clear();
        // The list is cleared before refilling, so a reload after a follow toggle does not add the
        // images twice.
        if (mDetailsObj.getMerchantBanners() != null && mDetailsObj.getMerchantBanners().size() != 0) {
            for (MerchantHomeInfoBean.MerchantBannersBean bannersBean : mDetailsObj.getMerchantBanners()) {
                mBannerImageList.add(bannersBean.getBannerUrl());
            }
        } else {
            //没有banner数据时填充一个占位
            mBannerImageList.add("");
        }
        initBanner();

        //商家名
        mName.setText(mDetailsObj.getMerchantName());
        //营业
        mTime.setText("营业时间  " + mDetailsObj.getRunTime().replaceAll(",", "   "));
        //地址
        mAddress.setText(mDetailsObj.getProvince() + mDetailsObj.getCity() + mDetailsObj.getDistrict() + mDetailsObj.getTownship()
                + mDetailsObj.getAddress() + "(距您" + NumUtil.getCalculationDistance(mDetailsObj.getDistance()) + ")");

        //关注/已关注
        mFollow.setText(mDetailsObj.getIsFollow() == 1 ? "已关注" : "+关注");

        //标签
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mTabRecyclerView.setLayoutManager(manager);
        // Labels arrive as one comma-separated string and become one item each; e.g. "a,b" gives
        // two labels.
        LocalShopLabelAdapter adapter = new LocalShopLabelAdapter(R.layout.item_localshoplabel_layout, Arrays.asList(mDetailsObj.getMerchantLabel().split(",")));
        mTabRecyclerView.setAdapter(adapter);
    }

    private void initBanner() {
        // The counter starts at page 1 of the list size, e.g. "1/3" for three banners or "1/1" for
        // the placeholder.
        mBannerPageNumber.setText("1/" + mBannerImageList.size());
        // Every banner page is an HttpImageHolderView built from item_banner_layout.
        mBanner.setPages(new CBViewHolderCreator() {
            @Override
            public HttpImageHolderView createHolder(View itemView) {
                return new HttpImageHolderView(itemView);
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_banner_layout;
            }
        }, mBannerImageList)
                //设置指示器是否可见
                .setPointViewVisible(false)
                //设置点击监听事件
                .setOnItemClickListener(new OnItemClickListener() {
                    // Tapping a banner does nothing.
                    @Override
                    public void onItemClick(int position) {
                    }
                })
                .setOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    }

                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState, int position) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // position counts from zero, so the second page shows "2/3".
                        mBannerPageNumber.setText((position + 1) + "/" + mBannerImageList.size());
                    }
                });

        //自动滚动
        if (mBanner != null) {
            mBanner.startTurning();
        }
    }

    @Override
    public void getMerchantSeiveceHomeInfo(List<MerchantSeiveceHomeInfoBean> detailsBottom) {
        // A null or empty result hides the tabs and leaves the current list as it is.
        if (detailsBottom == null || detailsBottom.size() == 0) {
            mTabLayout.setVisibility(View.GONE);
            return;
        }

        // Assigned before tabs are added, because adding the first tab selects it and the tab
        // listener reads this list.
        mDetailsBottom = detailsBottom;

        mTabLayout.setVisibility(View.VISIBLE);
        // Old tabs are removed first, so repeated responses do not pile up tabs.
        mTabLayout.removeAllTabs();
        for (MerchantSeiveceHomeInfoBean bean : mDetailsBottom) {
            mTabLayout.addTab(mTabLayout.newTab().setText(bean.getClassifyName()));
        }
        // Clearing again means the list holds only the first category, even after the selection
        // triggered by the first addTab has already filled it.
        mListBeans.clear();
        mListBeans.addAll(mDetailsBottom.get(0).getMerchantServiceHomeResList());
        mAdapter.notifyDataSetChanged();
    }
}
