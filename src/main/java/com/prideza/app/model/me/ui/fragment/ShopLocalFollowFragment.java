/*
 * Shows the user's followed local-service merchants in a pull-to-refresh, paged list, and lets the
 * user unfollow one or open its shop page. onViewCreated creates the presenter, the list and a
 * single-fix location client. Each onResume starts a location request, and its callback always
 * asks the presenter for the first page with whatever coordinates are stored. Results arrive in
 * getMyLocalFollowList, which fills mListBaens, and success(3) redraws the adapter. Refresh,
 * load-more and unfollow all go through requestMessage, and only load-more passes false.
 */
package com.prideza.app.model.me.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.prideza.app.R;
import com.prideza.app.base.fragment.BaseFragment;
import com.prideza.app.entity.MyFollowListBean;
import com.prideza.app.entity.MyLocalFollowListBean;
import com.prideza.app.model.local_classify.ui.activity.LocalShopActivity;
import com.prideza.app.model.me.contract.ShopFollowContract;
import com.prideza.app.model.me.presenter.ShopFollowPresenter;
import com.prideza.app.model.me.ui.adapter.ShopLocalFollowAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * describe:我的关注 生活服务商家页面。Locates once per resume so the list can show each
 * merchant's distance; without a fix the list is loaded without coordinates.
 */
public class ShopLocalFollowFragment extends BaseFragment implements ShopFollowContract.ShopFollowView, OnRefreshListener, OnLoadMoreListener {

    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mRefreshLayout;
    private ShopLocalFollowAdapter mAdapter;
    private ShopFollowPresenter mPresenter;
    /**
     * Holds the loaded pages in server order; item clicks read the tapped merchant's businessId
     * from it by adapter position.
     */
    private List<MyLocalFollowListBean.ListBean> mListBaens = new ArrayList<>();
    private AMapLocationClient mLocationClient;
    /**
     * Both are "" until a fix succeeds. A later failed fix keeps the coordinates of the last
     * successful one.
     */
    private String mLatitude = "", mLongitude = "";

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mRefreshLayout = view.findViewById(R.id.smartrefreshlayout);
        mPresenter = new ShopFollowPresenter(this);
        mPresenter.onStart();
        initRecyclerview();
        // Fragment lifecycle runs onViewCreated before onResume, so mLocationClient exists by the
        // time onResume calls startLocation.
        initLocation();
    }

    private void initRecyclerview() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new ShopLocalFollowAdapter(R.layout.item_shoplocalfollow_layout, mListBaens);
        mRecyclerView.setAdapter(mAdapter);
        View view = View.inflate(mActivity, R.layout.empty_view, null);
        ImageView img = view.findViewById(R.id.img);
        TextView tv = view.findViewById(R.id.tv);
        img.setImageResource(R.drawable.ic_order_null);
        tv.setText("暂无记录");
        mAdapter.setEmptyView(view);
        //取消关注，type 2 为生活服务商家
        mAdapter.setOnListener((itemView, position, bean) -> mPresenter.showUserFollow(bean.businessId, 2, 2));
        mAdapter.setOnItemClickListener((adapter, itemView, position) ->
                startActivity(new Intent(mActivity, LocalShopActivity.class).putExtra("LocalShopId", mListBaens.get(position).businessId)));
    }

    private void initLocation() {
        mLocationClient = new AMapLocationClient(mActivity);
        mLocationClient.setLocationListener(aMapLocation -> {
            // AMap reports success with error code 0; any other code leaves the stored coordinates
            // untouched.
            if (aMapLocation.getErrorCode() == 0) {
                mLatitude = aMapLocation.getLatitude() + "";
                mLongitude = aMapLocation.getLongitude() + "";
            }
            // This runs for failures too, so a denied or failed location still loads the list.
            requestMessage(true);
        });
        AMapLocationClientOption locationOption = new AMapLocationClientOption();
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // With once-location set, each startLocation yields a single callback, so every resume
        // triggers exactly one first-page request rather than repeated reloads.
        locationOption.setOnceLocation(true);
        mLocationClient.setLocationOption(locationOption);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list loads when the fix (or its failure) arrives.
        mLocationClient.startLocation();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops a fix still pending when the fragment leaves the screen, so no reload fires while
        // it is paused.
        mLocationClient.stopLocation();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the location client together with the view that created it; onViewCreated
        // builds a new one if the view is recreated.
        mLocationClient.onDestroy();
    }

    @Override
    public void getMyLocalFollowList(MyLocalFollowListBean myLocalFollowListBean, boolean isRefresh) {
        // A first page re-enables load-more, which a short page may have disabled, and drops the
        // old items before adding the new ones.
        if (isRefresh) {
            mRefreshLayout.setEnableLoadMore(true);
            mListBaens.clear();
        }
        // A null response or a null list adds nothing and leaves load-more as it was. For example,
        // pages of 20, 20 and 5 items leave 45 rows with load-more turned off after the third.
        if (myLocalFollowListBean != null && myLocalFollowListBean.list != null) {
            mListBaens.addAll(myLocalFollowListBean.list);
            // Pages hold 20 items; a shorter page is the last one.
            if (myLocalFollowListBean.list.size() != 20) {
                mRefreshLayout.setEnableLoadMore(false);
            }
        }
    }

    @Override
    public void success(int number) {
        switch (number) {
            case 3:
                // getMyLocalFollowList never notifies the adapter itself, so new rows appear only
                // once this case runs. Numbers other than 2 and 3 are ignored.
                mAdapter.notifyDataSetChanged();
                break;
            case 2:
                //取消关注刷新
                requestMessage(true);
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        requestMessage(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        requestMessage(false);
    }

    private void requestMessage(boolean isRefresh) {
        // Sends the current coordinate strings, which are "" before any successful fix, together
        // with the refresh layout.
        mPresenter.showMyLocalFollowList(mLatitude, mLongitude, isRefresh, mRefreshLayout);
    }

    @Override
    public void getMyFollowList(MyFollowListBean myFollowListBean, boolean isRefresh) {
        //不用
    }

    @Override
    protected int childLayoutId() {
        return R.layout.fragment_list;
    }
}
