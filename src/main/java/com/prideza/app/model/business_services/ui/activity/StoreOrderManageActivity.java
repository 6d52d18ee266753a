/*
 * Shows a merchant's life-service orders as a list filtered by five status tabs, with
 * pull-to-refresh and paging. initView creates the presenter and asks it for order counts, and
 * getMerchantOrderCount then builds the tabs. Selecting a tab stores its position in mTabPosition
 * and requests a fresh list for it. Refresh and load-more reuse that position, and
 * getMerchantOrderList fills mListBaens, which the adapter redraws when success(1) notifies it.
 * Tapping an order opens StoreOrderManageDetailsActivity with that order's id.
 */
package com.prideza.app.model.business_services.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity;
import com.prideza.app.entity.MerchantOrderCountBean;
import com.prideza.app.entity.MerchantOrderListBean;
import com.prideza.app.model.business_services.contract.StoreOrderManageContract;
import com.prideza.app.model.business_services.presenter.StoreOrderManagePresenter;
import com.prideza.app.model.business_services.ui.adapter.StoreOrderManageAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 生活服务-订单管理
 */
public class StoreOrderManageActivity extends BaseActivity implements StoreOrderManageContract.StoreOrderManageView , OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout mRefreshLayout;
    private StoreOrderManagePresenter mPresenter;
    private StoreOrderManageAdapter mAdapter;
    /**
     * Index of the selected tab, from 0 for "全部" to 4 for "已完成". It is passed unchanged to the
     * presenter as the status filter for every list request, including refresh and load-more.
     */
    private int mTabPosition;
    /**
     * Rows shown by the adapter; getMerchantOrderList clears and appends to this same list rather
     * than replacing it.
     */
    private List<MerchantOrderListBean.ListBean> mListBaens = new ArrayList<>();
    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_storeordermanage;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.app_toolbar)
                .navigationBarColor(R.color.color_FFF)
                .statusBarDarkFont(true)
                .fullScreen(true)
                .addTag("PicAndColor").init();
        mToolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mPresenter = new StoreOrderManagePresenter(this);
        mPresenter.onStart();
        // The count request is made before the tab listener is registered in
        // setTablayoutAndViewpPager. The listener must be in place by the time the tabs are added,
        // because adding the first tab selects it and that selection triggers the first list load.
        mPresenter.showMerchantOrderCount();
        setTablayoutAndViewpPager();
    }

    private void setTablayoutAndViewpPager(){
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mTabPosition = tab.getPosition();
                showDialog();
                // True marks a refresh, so the previous tab's rows are cleared when the new result
                // arrives and paging starts again.
                requestMessage(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new StoreOrderManageAdapter(R.layout.item_store_ordermanage_layout,mListBaens);
        mRecyclerView.setAdapter(mAdapter);

        View noDataPage = View.inflate(mActivity,R.layout.empty_view,null);
        ImageView img = noDataPage.findViewById(R.id.img);
        TextView emptyText = noDataPage.findViewById(R.id.tv);
        img.setImageResource(R.drawable.ic_order_null);
        emptyText.setText("暂无记录");
        mAdapter.setEmptyView(noDataPage);

        mAdapter.setOnListener((pos, items) -> {
            startActivity(new Intent(mActivity, StoreOrderManageDetailsActivity.class).putExtra("orderId",items.id));
        });
    }


    @Override
    public void success(int code) {
        // Only code 1 redraws the list, because getMerchantOrderList changes the data but does not
        // notify the adapter itself.
        if(code == 1){
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        requestMessage(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        requestMessage(false);
    }

    private void requestMessage(boolean isRefresh){
        mPresenter.showMerchantOrderList(mTabPosition,isRefresh,mRefreshLayout);
    }

    @Override
    public void getMerchantOrderCount(MerchantOrderCountBean bean) {
        // Appends the five tabs in a fixed order, so positions 0–4 mean all, pending payment,
        // pending use, expired and finished. Each label after the first carries its count from the
        // bean, e.g. pendingPayNum 3 gives "待付款(3)".
        mTabLayout.addTab(mTabLayout.newTab().setText("全部"));
        mTabLayout.addTab(mTabLayout.newTab().setText("待付款("+bean.pendingPayNum+")"));
        mTabLayout.addTab(mTabLayout.newTab().setText("待使用("+bean.pendingUseNum+")"));
        mTabLayout.addTab(mTabLayout.newTab().setText("已过期("+bean.expireNum+")"));
        mTabLayout.addTab(mTabLayout.newTab().setText("已完成("+bean.finishNum+")"));

    }

    @Override
    public void getMerchantOrderList(MerchantOrderListBean bean, boolean isRefresh) {
        // A refresh clears the old rows and turns load-more back on, since an earlier short page
        // may have switched it off.
        if(isRefresh){
            mRefreshLayout.setEnableLoadMore(true);
            mListBaens.clear();
        }
        if(bean.list!= null){
            mListBaens.addAll(bean.list);
            // Pages are taken as 20 rows, so any other size, e.g. 13, means there is no further
            // page and load-more stays off until the next refresh. A null list adds nothing and
            // leaves load-more as it was.
            if(bean.list.size() != 20){
                mRefreshLayout.setEnableLoadMore(false);
            }
        }
    }
}
