/*
 * Shows a paged, pull-to-refresh list of system notices, with the same structure as
 * OrderNotifiActivity but using showSystemNoticeList and getSystemNoticeList. NotifiPresenter
 * supplies the pages and this activity updates mListBaens, the list handed to the adapter. Tapping
 * an item either deletes it through the presenter or opens SystemNotifiDetailsActivity directly
 * with the notice id. The order notice callbacks of the shared contract do nothing.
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
import com.prideza.app.entity.OrderNoticeListBean;
import com.prideza.app.entity.SystemNoticeListBean;
import com.prideza.app.model.chat.contract.NotifiContract;
import com.prideza.app.model.chat.presenter.NotifiPresenter;
import com.prideza.app.model.chat.ui.adapter.SystemNotifiAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SystemNotifiActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, NotifiContract.OrderNotifiView {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout mRefreshLayout;
    private NotifiPresenter mPresenter;
    /**
     * Handed to the adapter at construction and then cleared or appended in place by
     * getSystemNoticeList.
     */
    private List<SystemNoticeListBean.ListBean> mListBaens = new ArrayList<>();
    private SystemNotifiAdapter mAdapter;

    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_notifi_list;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mTitle.setText("系统消息");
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
        // No data is requested here; the first load comes from onResume.
        mPresenter.onStart();
        setRefreshListener();
    }

    private void setRefreshListener() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));

        mAdapter = new SystemNotifiAdapter(R.layout.item_notifi_layout, mListBaens);
        mRecyclerView.setAdapter(mAdapter);

        // The adapter shows this view when the list holds no items.
        View empty_view = View.inflate(mActivity, R.layout.empty_view, null);
        ImageView img = empty_view.findViewById(R.id.img);
        TextView tv = empty_view.findViewById(R.id.tv);
        img.setImageResource(R.drawable.ic_shopping_null);
        tv.setText("暂无消息");
        mAdapter.setEmptyView(empty_view);

        mAdapter.setOnListener(new SystemNotifiAdapter.onListener() {
            @Override
            public void onItemClicke(View view, int position, SystemNoticeListBean.ListBean bean) {
                switch (view.getId()) {
                    case R.id.delete:
                        //删除
                        mPresenter.showSystemNoticeDel(bean.getId());
                        break;
                    case R.id.root_view:
                        //查看详情
                        startActivity(new Intent(mActivity, SystemNotifiDetailsActivity.class)
                                .putExtra("SystemNotifiId", bean.getId()));

                        break;
                }
            }
        });
    }

    @Override
    public void success(int type) {
        // Type 1 only redraws the current list, type 2 reloads the first page, and other values
        // are ignored.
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
        // Every resume refetches page one, so pages loaded beyond it are dropped.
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
        mPresenter.showSystemNoticeList(isRefresh, mRefreshLayout);
    }

    @Override
    public void getSystemNoticeList(SystemNoticeListBean bean, boolean isRefresh) {
        // A refresh re-enables load-more and clears the old items and the end footer first.
        if (isRefresh) {
            mRefreshLayout.setEnableLoadMore(true);
            mListBaens.clear();
            mAdapter.removeAllFooterView();
        }
        if (bean.getList() != null) {
            mListBaens.addAll(bean.getList());
            // A page with any size other than 20, including 0, is taken as the last: load-more
            // stops and a single end footer is added. For example, 25 notices arrive as 20 then 5,
            // and the second page ends paging. A null list changes nothing.
            if (bean.getList().size() != 20) {//最后一页
                mRefreshLayout.setEnableLoadMore(false);
                mAdapter.removeAllFooterView();
                View inflate = View.inflate(mActivity, R.layout.footer_null_view, null);
                mAdapter.addFooterView(inflate);
            }
        }
    }

    /**
     * Required by NotifiContract.OrderNotifiView; these order callbacks do nothing on this screen.
     */
    @Override
    public void getOrderNoticeList(OrderNoticeListBean bean, boolean isRefresh) {

    }

    @Override
    public void getOrderNoticeSetRead(int orderId) {
    }
}
