/*
 * Lists gift bags in pages with pull-to-refresh and load-more, and each request passes the current
 * city to the presenter. After permission is granted, a single high-accuracy fix is requested; the
 * first successful fix stores the city and triggers a refreshed load. onResume also schedules a
 * refreshed load after 500 ms. The presenter answers through getSpreeList, which changes the list
 * behind the adapter, and through success, which redraws it. Tapping an item opens
 * SpreeDetailsActivity with that item's id.
 */
package com.prideza.app.model.order.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.gyf.immersionbar.ImmersionBar;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity;
import com.prideza.app.entity.SpreeListBean;
import com.prideza.app.model.order.contract.SpreeListContract;
import com.prideza.app.model.order.presenter.SpreeListPresenter;
import com.prideza.app.model.order.ui.adapter.SpreeListAdapter;
import com.prideza.app.util.PermissionUtils;
import com.prideza.app.util.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SpreeListActivity extends BaseActivity implements SpreeListContract.SpreeListView, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Unset until the first successful fix; requests made before then carry it unset.
     */
    private String mAMapCity;
    private AMapLocationClient mLocationClient = null;
    private AMapLocationClientOption mLocationOption = null;
    private SpreeListPresenter mPresenter;
    private SpreeListAdapter mAdapter;
    /**
     * The adapter shares this list, so clearing or appending here changes what it shows after
     * notifyDataSetChanged.
     */
    private List<SpreeListBean.DataListBean> mListBaens = new ArrayList<>();

    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // Only the first successful fix stores the city and reloads; later fixes leave both
            // the city and the list alone.
            if (aMapLocation.getErrorCode() == 0) {
                if (StringUtils.isEmptys(mAMapCity)) {
                    mAMapCity = aMapLocation.getCity();
                    requestMessage(true);
                }
            }
        }
    };

    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_spreelist;
    }

    @Override
    public void onPause() {
        super.onPause();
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
            mLocationClient.startLocation();
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.app_toolbar)
                .navigationBarColor(R.color.color_FFF)
                .statusBarDarkFont(true)
                .init();
        // The toolbar's back arrow closes the screen; mToolbar comes from the base class.
        mToolbar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mPresenter = new SpreeListPresenter(this);
        mPresenter.onStart();
        // Listeners and the adapter are set before location starts, so the load triggered by
        // location finds them ready.
        setRefreshListener();
        PermissionUtils.checkPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION, () -> getCurrentLocationLatLng());
    }

    private void getCurrentLocationLatLng() {
        mLocationClient = new AMapLocationClient(mActivity);
        mLocationClient.setLocationListener(mLocationListener);
        //设置定位参数
        mLocationOption = new AMapLocationClientOption();
        // 设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置为单次定位
        mLocationOption.setOnceLocation(true);
        // 设置定位间隔
        mLocationOption.setInterval(3500);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    private void setRefreshListener() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new SpreeListAdapter(R.layout.item_spreelist_layout, mListBaens);
        // A tapped item opens the detail screen under the same "SpreeId" extra that screen reads.
        mAdapter.setOnListener((position, idto) -> startActivity(new Intent(mActivity, SpreeDetailsActivity.class)
                .putExtra("SpreeId", idto.getId())
        ));
        mRecyclerView.setAdapter(mAdapter);
    }


    @Override
    public void success(int type) {
        // Type 1 redraws the list after getSpreeList has changed the backing list.
        if (1 == type) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including the return from the detail screen, after a 500 ms
        // delay posted on a handler of the current thread.
        new Handler().postDelayed(() ->requestMessage(true), 500);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The flag comes back in getSpreeList, where true clears the list and false, from
        // onLoadMore, appends to it.
        requestMessage(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        requestMessage(false);
    }

    private void requestMessage(boolean refresh) {
        // The refresh layout is handed to the presenter along with the flag and the city, which
        // may still be unset.
        mPresenter.showSpreeList(mAMapCity, refresh, mRefreshLayout);
    }

    @Override
    public void getSpreeList(SpreeListBean responseBean, boolean refresh) {
        // A refresh clears the old items and turns load-more back on, in case an earlier short
        // page switched it off.
        if (refresh) {
            mRefreshLayout.setEnableLoadMore(true);
            mListBaens.clear();
        }
        if (responseBean.getDataList() != null) {
            mListBaens.addAll(responseBean.getDataList());
            // A page of exactly 20 items means more may follow; any other size, such as 13,
            // switches load-more off. A null list leaves load-more as it was.
            if (responseBean.getDataList().size() != 20) {
                mRefreshLayout.setEnableLoadMore(false);
            }
        }
    }

}
