/*
 * Shows the bonus-detail list, which refreshes on pull-down and loads more on pull-up. initView
 * creates the presenter and wires the list. onResume and pull-down ask the presenter for the first
 * page, and pull-up asks for the next page. The presenter's result comes back through
 * getUserExtensionList, which replaces or extends mListBaens, the list handed to the adapter. The
 * adapter is only told to redraw when success is called with type 1.
 */
package com.prideza.app.model.wallet.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity;
import com.prideza.app.entity.UserExtensionListBean;
import com.prideza.app.model.wallet.contract.IncomeDetailContract;
import com.prideza.app.model.wallet.presenter.IncomeDetailPresenter;
import com.prideza.app.model.wallet.ui.adapter.IncomeDetailAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 奖金明细页面
 */

public class IncomeDetailActivity extends BaseActivity implements IncomeDetailContract.IncomeDetailView, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.describe)
    TextView mDescribe;
    private IncomeDetailPresenter mPresenter;
    private IncomeDetailAdapter mAdapter;
    /**
     * This is passed to the adapter at setup, and getUserExtensionList changes it in place instead
     * of reassigning it.
     */
    private List<UserExtensionListBean.ListBean> mListBaens = new ArrayList<>();

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        title.setText("奖金明细");
        // Treats the toolbar as the title bar and uses dark status-bar icons on a light navigation
        // bar.
        ImmersionBar.with(this).titleBar(R.id.app_toolbar)
                .navigationBarColor(R.color.color_FFF)
                .statusBarDarkFont(true)
                .init();
        mToolbar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads the first page, including the first time the screen appears and
        // every return from another screen.
        requestMessage(true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mPresenter = new IncomeDetailPresenter(this);
        // The presenter must exist before onResume, refresh or load-more call requestMessage.
        mPresenter.onStart();
        setRefreshListener();
    }

    /**
     * 设置刷新
     */
    private void setRefreshListener() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new IncomeDetailAdapter(R.layout.item_contributiondetails_layout, mListBaens);
        mRecyclerView.setAdapter(mAdapter);

        // The empty view is inflated with no parent and given to the adapter, which shows it while
        // mListBaens has no items.
        View view = View.inflate(mActivity,R.layout.empty_view,null);
        ImageView img = view.findViewById(R.id.img);
        TextView tv = view.findViewById(R.id.tv);
        img.setImageResource(R.drawable.ic_order_null);
        tv.setText("暂无记录");
        mAdapter.setEmptyView(view);

        // Sets the header text of the amount column.
        mDescribe.setText("金额");
    }

    @Override
    public void success(int type) {
        // Only type 1 redraws the list, and any other type is ignored.
        if (type == 1) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_wallet_details;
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
     * 刷新内容
     */
    private void requestMessage(boolean isRefresh) {
        // true asks for a fresh first page and false asks for the next page; the refresh layout is
        // handed to the presenter along with the request.
        mPresenter.showUserExtensionList(isRefresh, mRefreshLayout);
    }

    @Override
    public void getUserExtensionList(UserExtensionListBean data, boolean isRefresh) {
        // A refresh turns load-more back on, because an earlier short page may have turned it off,
        // and it drops the old items before adding the new page.
        if (isRefresh) {
            mRefreshLayout.setEnableLoadMore(true);
            mListBaens.clear();
        }
        // A null list leaves the items and the load-more state unchanged, so a refresh with null
        // data ends with an empty list and load-more still on.
        if (data.getList() != null) {
            mListBaens.addAll(data.getList());
            // A page of exactly 20 keeps load-more on. A page of 7, or of anything other than 20,
            // turns it off, because that is treated as the last page.
            if (data.getList().size() != 20) {
                mRefreshLayout.setEnableLoadMore(false);
            }
        }

    }
}
