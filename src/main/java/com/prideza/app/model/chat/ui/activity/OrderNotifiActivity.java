/*
 * Shows a paged, pull-to-refresh list of order notices, using NotifiPresenter as the data source
 * and this activity as its view callback. A refresh asks for the first page, and load-more asks
 * for the next one. Refreshes come from onResume, a pull gesture or success type 2. The presenter
 * answers through getOrderNoticeList, which clears or appends mListBaens, the list handed to the
 * adapter. Tapping an item either deletes it or marks it read; after mark-read, an RxBus refresh
 * event is posted and the order details open. The system notice callbacks of the shared contract
 * do nothing here.
 */
package com.prideza.app.model.chat.ui.activity;

import android.content.Intent;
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
import com.prideza.app.base.rxbus.RxBus;
import com.prideza.app.base.rxbus.RxbusEventBaen;
import com.prideza.app.entity.OrderNoticeListBean;
import com.prideza.app.entity.SystemNoticeListBean;
import com.prideza.app.model.chat.contract.NotifiContract;
import com.prideza.app.model.chat.presenter.NotifiPresenter;
import com.prideza.app.model.chat.ui.adapter.OrderNotifiAdapter;
import com.prideza.app.model.order.ui.activity.OrderOnlineDetailsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class OrderNotifiActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, NotifiContract.OrderNotifiView {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout mRefreshLayout;
    private NotifiPresenter mPresenter;
    /**
     * Handed to the adapter at construction and then cleared or appended in place by
     * getOrderNoticeList.
     */
    private List<OrderNoticeListBean.ListBean> mListBaens = new ArrayList<>();
    private OrderNotifiAdapter mAdapter;

    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_notifi_list;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mTitle.setText("订单消息");
        ImmersionBar.with(this)
                .titleBar(R.id.app_toolbar)
                .navigationBarColor(R.color.color_FFF)
                .statusBarDarkFont(true)
                .init();
        mToolbar.setNavigationOnClickListener(view -> {
            finish();
        });

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mPresenter = new NotifiPresenter(this);
        // No data is requested here; the first load comes from onResume, which runs after
        // initView.
        mPresenter.onStart();
        setRefreshListener();
    }

    private void setRefreshListener() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));

        mAdapter = new OrderNotifiAdapter(R.layout.item_notifi_layout, mListBaens);
        mRecyclerView.setAdapter(mAdapter);

        // The adapter shows this view when the list holds no items.
        View empty_view = View.inflate(mActivity, R.layout.empty_view, null);
        ImageView img = empty_view.findViewById(R.id.img);
        TextView tv = empty_view.findViewById(R.id.tv);
        img.setImageResource(R.drawable.ic_shopping_null);
        tv.setText("暂无消息");
        mAdapter.setEmptyView(empty_view);

        mAdapter.setOnListener(new OrderNotifiAdapter.onListener() {
            @Override
            public void onItemClicke(View view, int position, OrderNoticeListBean.ListBean bean) {
                switch (view.getId()) {
                    case R.id.delete:
                        //删除
                        mPresenter.showOrderNoticeDel(bean.getId());
                        break;
                    case R.id.root_view:
                        //查看详情
                        mPresenter.showOrderNoticeSetRead(bean.getId(), bean.getOrderId());
                        break;
                }
            }
        });
    }

    @Override
    public void success(int type) {
        // Type 1 only redraws the current list without touching mListBaens, type 2 reloads the
        // first page, and any other value is ignored.
        switch (type) {
            case 1:
                //刷新被删除项
                mAdapter.notifyDataSetChanged();
                break;
            case 2:
                //刷新列表
                requestMessage(true);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the details screen refetches page one and drops
        // any later pages already loaded.
        requestMessage(true);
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
        mPresenter.showOrderNoticeList(isRefresh, mRefreshLayout);
    }

    @Override
    public void getSystemNoticeList(SystemNoticeListBean bean, boolean isRefresh) {

    }


    @Override
    public void getOrderNoticeList(OrderNoticeListBean bean, boolean isRefresh) {
        // A refresh re-enables load-more and clears the old items and the end footer before the
        // new page is added.
        if (isRefresh) {
            mRefreshLayout.setEnableLoadMore(true);
            mListBaens.clear();
            mAdapter.removeAllFooterView();
        }
        if (bean.getList() != null) {
            mListBaens.addAll(bean.getList());
            // Pages are assumed to hold 20 items, so any other size, including 0, marks the last
            // page: load-more is turned off and exactly one end footer is added. For example, 45
            // notices arrive as 20, 20 and 5, and the third page ends paging; with 40, an empty
            // third page does. A null list changes nothing and leaves load-more as it was.
            if (bean.getList().size() != 20) {//最后一页
                mRefreshLayout.setEnableLoadMore(false);
                mAdapter.removeAllFooterView();
                View inflate = View.inflate(mActivity, R.layout.footer_null_view, null);
                mAdapter.addFooterView(inflate);
            }
        }
    }

    @Override
    public void getOrderNoticeSetRead(int orderId) {
        // Posts the same 2449 refresh event as ChatActivity's back key before opening the order
        // details.
        RxBus.getDefault().post(new RxbusEventBaen(2449, "EaseMsgRefreshStr"));
        startActivity(new Intent(mActivity, OrderOnlineDetailsActivity.class)
                .putExtra("OrderId", orderId));
    }
}
