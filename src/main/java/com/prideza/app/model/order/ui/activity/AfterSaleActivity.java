/*
 * Shows after-sale records in a paged pull-to-refresh list and opens ApplyForRefundActivity for a
 * tapped record. initView creates AfterSalePresenter and wires the listeners. The list reloads
 * from the first page on every resume and on pull-down, and asks for the next page on load-more,
 * passing the refresh layout so the presenter can end the animations. Results arrive in
 * getOrderAftersaleList, which appends rows to the list the adapter shows and turns off load-more
 * when a page does not hold 20 rows. success(1) then redraws the adapter.
 */
package com.prideza.app.model.order.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity;
import com.prideza.app.entity.OrderAftersaleListBean;
import com.prideza.app.entity.OrderDescBean;
import com.prideza.app.model.order.contract.AfterSaleContract;
import com.prideza.app.model.order.presenter.AfterSalePresenter;
import com.prideza.app.model.order.ui.adapter.AfterSaleAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 *@note AfterSaleActivity --售后
 **/
public class AfterSaleActivity extends BaseActivity implements AfterSaleContract.AfterSaleView, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout mRefreshLayout;
    private AfterSaleAdapter mAdapter;
    private AfterSalePresenter mPresenter;
    /**
     * Handed to mAdapter once and then changed in place, so assigning a new list here would leave
     * the adapter showing the old one.
     */
    private List<OrderAftersaleListBean.ListBean> mListBaens = new ArrayList<>();

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.app_toolbar).navigationBarColor(R.color.color_FFF).statusBarDarkFont(true).init();
        mToolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_aftersale;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mPresenter = new AfterSalePresenter(this);
        mPresenter.onStart();
        setRefreshListener();
    }

    private void setRefreshListener() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new AfterSaleAdapter(R.layout.item_aftersale_layout, mListBaens);
        mRecyclerView.setAdapter(mAdapter);
        View view = View.inflate(mActivity, R.layout.empty_view, null);
        TextView tv = view.findViewById(R.id.tv);
        tv.setText("暂无记录");
        // The adapter shows this view while mListBaens is empty, e.g. after a refresh that returns
        // no rows.
        mAdapter.setEmptyView(view);
        mAdapter.setOnListener(new AfterSaleAdapter.onListener() {
            @Override
            public void onItemListener(int position, OrderAftersaleListBean.ListBean itemData) {
                // Copies an after-sale row into an order-detail bean so ApplyForRefundActivity
                // gets the same "request" extra shape as from an order. The order ID goes in "id",
                // the order detail id in the bean, and the row's own id in orderAftersaleId.
                OrderDescBean.OrderDescListBean data = new OrderDescBean.OrderDescListBean();
                data.setId(itemData.orderDetailId);
                data.setProductDesc(itemData.productDesc);
                data.setProductId(itemData.productId);
                data.setProductImage(itemData.productImage);
                data.setProductName(itemData.productName);
                data.setProductNum(itemData.aftersaleNumber);
                data.setProductPrice(itemData.aftersalePrice);
                data.setProductSpecs(itemData.productSpecs);
                // aftersaleStatus fills both detailStatus and aftersaleStatus of the copied bean.
                data.setDetailStatus(itemData.aftersaleStatus);
                data.setIsApplyAftersale(2);
                data.setAftersaleStatus(itemData.aftersaleStatus);
                data.setAftersaleType(itemData.aftersaleType);
                data.setOrderAftersaleId(itemData.id);
                startActivity(new Intent(mActivity, ApplyForRefundActivity.class).putExtra("id", itemData.orderId).putExtra("request", data));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // This also performs the first load, and the list reloads from page 1 whenever the screen
        // returns to the foreground, such as after ApplyForRefundActivity closes.
        requestMessage(true);
    }

    @Override
    public void success(int code) {
        if (code == 1) {
            // Rows are added in getOrderAftersaleList without notifying the adapter, so the list
            // redraws only when code 1 arrives.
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

    private void requestMessage(boolean isRefresh) {
        mPresenter.showOrderAftersaleList(isRefresh, mRefreshLayout);
    }

    @Override
    public void getOrderAftersaleList(OrderAftersaleListBean data, boolean isRefresh) {
        if (isRefresh) {
            // A refresh turns load-more back on after a short page turned it off, and drops the
            // end-of-list footer before the new rows arrive.
            mRefreshLayout.setEnableLoadMore(true);
            mListBaens.clear();
            mAdapter.removeAllFooterView();
        }
        // A null list adds nothing and leaves load-more and the footer as they were.
        if (data.list != null) {
            mListBaens.addAll(data.list);
            // Any count other than 20 is treated as the last page; e.g. 7 rows disable load-more,
            // and one end-of-list footer replaces any existing footer.
            if (data.list.size() != 20) {
                mRefreshLayout.setEnableLoadMore(false);
                mAdapter.removeAllFooterView();
                View view = View.inflate(mActivity, R.layout.footer_null_view, null);
                mAdapter.addFooterView(view);
            }
        }
    }
}
