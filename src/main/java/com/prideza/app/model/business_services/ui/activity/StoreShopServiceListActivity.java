/*
 * Shows a merchant's service listings split across three status tabs, with pull-to-refresh and
 * paged loading. The presenter returns data through the view callbacks. getServiceCount builds or
 * relabels the tabs, and getServiceList fills the list that the adapter shares.
 * getUpdatePublishStatus reacts after a status change made from the per-item popup. The selected
 * tab index kept in mTabPosition decides which type each list request asks for.
 */
package com.prideza.app.model.business_services.ui.activity;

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
import com.prideza.app.entity.ServiceCountBean;
import com.prideza.app.entity.ServiceListBean;
import com.prideza.app.model.business_services.contract.SellServiceListContract;
import com.prideza.app.model.business_services.presenter.SellServiceListPresenter;
import com.prideza.app.model.business_services.ui.adapter.StoreShopServiceListAdapter;
import com.prideza.app.model.business_services.ui.dialog.ChangeStateDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class StoreShopServiceListActivity extends BaseActivity implements SellServiceListContract.SellServiceListView, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout mRefreshLayout;

    private StoreShopServiceListAdapter mAdapter;
    /**
     * This is the same list instance handed to the adapter, so clearing or appending here changes
     * what the adapter displays; it is never reassigned.
     */
    private List<ServiceListBean.ListBean> mListBaens = new ArrayList<>();
    private BasePopupView mPopupView;
    /**
     * Index of the selected tab, 0 to 2. requestMessage reads it, and it is passed along with
     * status changes so the same tab can be selected again afterwards.
     */
    private int mTabPosition;
    /**
     * Stays true until the first count arrives, so getServiceCount adds the three tabs once and
     * only relabels them on later calls.
     */
    private boolean isInitTab = true;

    private SellServiceListPresenter mPresenter;


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();

        ImmersionBar.with(this)
                .titleBar(R.id.app_toolbar)
                .navigationBarColor(R.color.color_FFF)
                .statusBarDarkFont(true)//状态栏字体是深色，不写默认为亮色
                .init();
        mToolbar.setNavigationOnClickListener(view -> finish());

    }

    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_storeshopservicelist;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mPresenter = new SellServiceListPresenter(this);
        mPresenter.onStart();
        // No list request is made here; lists are requested from tab selection, pull-to-refresh or
        // load-more.
        mPresenter.showServiceCount();
        initRecyclerView();
    }

    private void initRecyclerView() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new StoreShopServiceListAdapter(R.layout.item_storeshop_servicelist_layout, mListBaens);
        mRecyclerView.setAdapter(mAdapter);
        // Each newly selected tab reloads its type from the first page, while reselecting the
        // current tab does nothing.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mTabPosition = tab.getPosition();
                requestMessage(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The adapter shows this view whenever mListBaens is empty.
        View emptyview = View.inflate(mActivity, R.layout.empty_view, null);
        ImageView img = emptyview.findViewById(R.id.img);
        TextView tv = emptyview.findViewById(R.id.tv);
        img.setImageResource(R.drawable.ic_order_null);
        tv.setText("暂无记录");
        mAdapter.setEmptyView(emptyview);

        // Tapping an item's control opens a ChangeStateDialog anchored to the tapped view, with no
        // dimmed background.
        mAdapter.setOnListener((view, position, listBean) -> {
            ChangeStateDialog dialog = new ChangeStateDialog(mActivity, listBean);

            mPopupView = new XPopup.Builder(mActivity)
                    .hasShadowBg(false)
                    .atView(view)
                    .asCustom(dialog);
            mPopupView.show();
            // The chosen status goes to the presenter together with the current tab index, which
            // comes back as the argument of getUpdatePublishStatus.
            dialog.setListener((view1, status) -> {
                mPresenter.showUpdatePublishStatus(status, mTabPosition);

            });
        });

    }

    /**
     * Labels the tabs in order with onSaleNum, sellOutNum and offShelfNum in brackets; for
     * example, an onSaleNum of 5 puts "(5)" after the first tab's text.
     */
    @Override
    public void getServiceCount(ServiceCountBean bean) {
        if (isInitTab) {
            mTabLayout.addTab(mTabLayout.newTab().setText("出售中(" + bean.onSaleNum + ")"));
            mTabLayout.addTab(mTabLayout.newTab().setText("售罄(" + bean.sellOutNum + ")"));
            mTabLayout.addTab(mTabLayout.newTab().setText("已下架(" + bean.offShelfNum + ")"));
            isInitTab = false;
        } else {
            // This branch relies on the three tabs added on the first call, since getTabAt returns
            // null for an index that has no tab.
            mTabLayout.getTabAt(0).setText("出售中(" + bean.onSaleNum + ")");
            mTabLayout.getTabAt(1).setText("售罄(" + bean.sellOutNum + ")");
            mTabLayout.getTabAt(2).setText("已下架(" + bean.offShelfNum + ")");
        }

    }

    /**
     * Reselecting the tab that is already selected only reaches the empty onTabReselected, so the
     * explicit requestMessage below is what reloads the list.
     */
    @Override
    public void getUpdatePublishStatus(int tabPosition) {
        mPresenter.showServiceCount();
        mTabLayout.getTabAt(tabPosition).select();
        requestMessage(true);
    }

    @Override
    public void success(int status) {
        // Only status 1 redraws the list, and every other value is ignored.
        if (status == 1) {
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

    /**
     * Maps the tab index to a type: 0 gives 1, 1 gives 2, and any other index, including 2, keeps
     * the default 0. The refresh flag and the refresh layout are passed through to the presenter.
     */
    private void requestMessage(boolean refresh) {
        int type = 0;
        switch (mTabPosition) {
            case 0:
                type = 1;
                break;
            case 1:
                type = 2;
                break;
        }
        mPresenter.showServiceList(type, refresh, mRefreshLayout);
    }

    @Override
    public void getServiceList(ServiceListBean bean, boolean refresh) {
        // A refresh clears the old rows and turns load-more back on, because a short earlier page
        // may have switched it off.
        if (refresh) {
            mRefreshLayout.setEnableLoadMore(true);
            mListBaens.clear();
        }
        if (bean.list != null) {
            mListBaens.addAll(bean.list);
            // A full page holds 20 items, and any other size is treated as the last page: 20 rows
            // keep load-more on, while 7 turn it off. A null list leaves both the rows and the
            // load-more state unchanged.
            if (bean.list.size() != 20) {
                mRefreshLayout.setEnableLoadMore(false);
            }
        }


    }

}
