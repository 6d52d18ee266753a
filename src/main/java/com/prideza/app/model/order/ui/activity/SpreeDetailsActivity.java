/*
 * Shows one gift bag's details. initView reads the "SpreeId" extra, starts the presenter and, once
 * location permission is granted, starts a single high-accuracy location fix. The first successful
 * fix stores the city and asks the presenter for the gift bag detail for that id and city. The
 * presenter answers through getGiftbagDetail, which fills the list adapter and builds a header
 * with a banner, prices, remaining count, name and description. The location client is started in
 * onStart, stopped in onPause and destroyed in onDestroy, but only after getCurrentLocationLatLng
 * has created it. The commit button checks login, an earlier purchase and the invite rule before
 * opening the confirm-order screen with the same id.
 */
package com.prideza.app.model.order.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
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
import com.gyf.immersionbar.ImmersionBar;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity;
import com.prideza.app.entity.SpreeDetailBean;
import com.prideza.app.model.order.contract.SpreeDetailsContract;
import com.prideza.app.model.order.presenter.SpreeDetailsPresenter;
import com.prideza.app.model.order.ui.adapter.SpreeDetailsAdapter;
import com.prideza.app.util.CommonHelper;
import com.prideza.app.util.NumUtil;
import com.prideza.app.util.PermissionUtils;
import com.prideza.app.util.StringUtils;
import com.prideza.app.widget.convenientbanner.ConvenientBanner;
import com.prideza.app.widget.convenientbanner.HttpImageHolderView;
import com.prideza.app.widget.convenientbanner.holder.CBViewHolderCreator;
import com.prideza.app.widget.convenientbanner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

public class SpreeDetailsActivity extends BaseActivity implements SpreeDetailsContract.SpreeDetailsView {

    @BindView(R.id.title_back)
    ImageView title_back;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;

    /**
     * Gift bag id from the launching intent, 0 when the "SpreeId" extra is absent; it is passed to
     * both the detail request and the confirm-order screen.
     */
    private int mSpreeId;
    /**
     * City from the first successful location fix. While it is empty the listener keeps accepting
     * fixes; once it is set, repeated fixes no longer send detail requests.
     */
    private String mAMapCity;
    /**
     * Last response that had a non-null detail list. It stays null until then, and while it is
     * null the commit button does nothing.
     */
    private SpreeDetailBean mData;
    private AMapLocationClient mLocationClient;
    private SpreeDetailsAdapter mAdapter;
    private SpreeDetailsPresenter mPresenter;
    /**
     * Backing list for the adapter; detail items from each response are appended to it.
     */
    private List<String> mListBaens = new ArrayList<>();

    /**
     * Only a fix with error code 0 counts. A failed fix leaves the city empty, so a later fix,
     * such as the one onStart starts again, can still trigger the request.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation.getErrorCode() == 0) {
                if (StringUtils.isEmptys(mAMapCity)) {
                    mAMapCity = aMapLocation.getCity();
                    // The detail request waits for the city, so no detail loads until a fix
                    // succeeds.
                    mPresenter.setGiftbagDetail(mSpreeId, mAMapCity);
                }
            }
        }
    };

    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_spreedetails;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.app_toolbar)
                .navigationBarColor(R.color.color_FFF)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The client stays null until permission was granted and getCurrentLocationLatLng ran,
        // hence this check and the same one in onDestroy and onStart.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mLocationClient != null) {
            // Starts the location again each time the screen returns to the foreground; once a
            // city is stored, the listener ignores the result.
            mLocationClient.startLocation();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mSpreeId = getIntent().getIntExtra("SpreeId", 0);
        mPresenter = new SpreeDetailsPresenter(this);
        // The presenter exists before the permission check, so it is ready when the location
        // callback calls setGiftbagDetail.
        mPresenter.onStart();
        // Location setup runs only through the permission callback, so without the permission
        // there is no city and no detail request.
        PermissionUtils.checkPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION, () -> getCurrentLocationLatLng());
    }

    private void getCurrentLocationLatLng() {
        mLocationClient = new AMapLocationClient(mActivity);
        mLocationClient.setLocationListener(mLocationListener);

        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocation(true);
        option.setInterval(3500);

        mLocationClient.setLocationOption(option);
        mLocationClient.startLocation();
    }

    @Override
    public void success(int type) {
        // Only type 1 redraws the detail list; other types are ignored here.
        if (1 == type) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getGiftbagDetail(SpreeDetailBean responseBean) {
        // A response without a detail list is dropped entirely: nothing is stored, no header is
        // built, and the commit button stays inert.
        if (responseBean.getDetailList() != null) {
            mData = responseBean;
            mListBaens.addAll(responseBean.getDetailList());
            // The layout manager and adapter are set up here rather than in initView, because the
            // adapter is built around the list this response fills.
            mRecyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
            mAdapter = new SpreeDetailsAdapter(R.layout.item_spreedetails_layout, mListBaens);
            mRecyclerview.setAdapter(mAdapter);

            View view = View.inflate(mActivity, R.layout.layout_spreedetails_headerview, null);
            ConvenientBanner banner = view.findViewById(R.id.banner);
            TextView banner_page_number = view.findViewById(R.id.banner_page_number);

            TextView sell_price = view.findViewById(R.id.sell_price);
            TextView original_price = view.findViewById(R.id.original_price);
            TextView quantity_surplus = view.findViewById(R.id.quantity_surplus);
            TextView title = view.findViewById(R.id.title);
            TextView details_explain = view.findViewById(R.id.details_explain);

            initBanner(banner, banner_page_number, responseBean.getRotationList());

            sell_price.setText(NumUtil.customFormat00(responseBean.getNowPrice()));
            original_price.setText(NumUtil.customFormat00(responseBean.getOriginalPrice()));
            // ORs strike-through into the existing paint flags so the other flags stay set, which
            // draws the original price crossed out.
            original_price.getPaint().setFlags(original_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // Builds the city, a bar, the label and the total sales; for example, city "C" with
            // sales 12 gives "C|剩余:12".
            quantity_surplus.setText(mAMapCity + "|剩余:" + responseBean.getTotalSales());
            // Concatenating with "" turns a null name into the text "null" instead of passing null
            // to setText.
            title.setText("" + responseBean.getName());
            details_explain.setText("" + responseBean.getDescribes());

            // The header is added to the adapter already attached above, and it appears before the
            // detail items.
            mAdapter.addHeaderView(view);
        }
    }

    /**
     * Fills the banner with the rotation image URLs and keeps a "current/total" counter next to
     * it, because the dot indicator is hidden.
     */
    private void initBanner(ConvenientBanner banner, TextView banner_page_number, List<String> rotationList) {
        // Starts on page 1; for example, three images show "1/3".
        banner_page_number.setText("1/" + rotationList.size());
        banner.setPages(new CBViewHolderCreator() {

            @Override
            public HttpImageHolderView createHolder(View itemView) {
                return new HttpImageHolderView(itemView);
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_banner_layout;
            }
        }, rotationList)
                .setPointViewVisible(false)
                .setOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int state, int dx) {
                    }

                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int state, int fisrtvp) {
                    }

                    @Override
                    public void onPageSelected(int index) {
                        // index is zero-based, so the third of three pages shows "3/3".
                        banner_page_number.setText(index + 1 + "/" + rotationList.size());
                    }
                });
    }

    @OnClick({R.id.title_back, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.btn_commit:
                // Each check returns early, in this order: login, data loaded, already bought,
                // invite rule.
                if (!CommonHelper.showLoginCheck(mActivity)) return;
                if (mData == null) return;
                // Any positive cumulative count means a bag was already bought, so the purchase is
                // refused with an error message.
                if (mData.getCumulativeNum() > 0) {
                    showError("您已经购买过礼包");
                    return;
                }
                // Buying needs at least the rule's number of invites: a rule of 3 with 2 invites
                // is refused, while 3 with 3 goes through.
                if (mData.getBuyRuleNum() > mData.getInviteNum()) {
                    showError("暂时无法购买礼包，请先完成" + mData.getBuyRuleNum() + "人的邀请任务，或者联系客服");
                    return;
                }
                // The confirm-order screen receives the same id under the same "SpreeId" key.
                startActivity(new Intent(mActivity, SpreeConfirmOrderActivity.class)
                        .putExtra("SpreeId", mSpreeId)
                );
                break;
        }
    }
}
