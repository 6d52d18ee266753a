/*
 * Shows the pending-payment local orders in a pull-to-refresh, paged RecyclerView, with
 * OrderLocalOrderPresenter doing the fetching and reporting back through getLifeOrderList and
 * success. onViewCreated creates and starts the presenter, then sets up the refresh layout,
 * adapter, empty view and row callbacks. The first fetch happens in onResume, not in
 * onViewCreated. Page data is written into mListBaens, and the view is redrawn only when success
 * reports type 1. A delete goes through a confirmation popup to the presenter, and a type 2 result
 * reloads from the first page.
 */
package com.prideza.app.model.order.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.prideza.app.R;
import com.prideza.app.base.dialog.MessageCenterDialog;
import com.prideza.app.base.fragment.BaseFragment;
import com.prideza.app.entity.LifeOrderListBean;
import com.prideza.app.model.order.contract.OrderLocalOrderContract;
import com.prideza.app.model.order.presenter.OrderLocalOrderPresenter;
import com.prideza.app.model.order.ui.activity.LocalOrderDetailsActivity;
import com.prideza.app.model.order.ui.adapter.OrderLocalAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 待付款 线下订单
 */
public class PaymentWaitLocalOrderFragment extends BaseFragment implements OrderLocalOrderContract.OrderLocalOrderView, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Rows shown by mAdapter, which is built from this same list. getLifeOrderList clears and
     * appends to it in place rather than assigning a new list.
     */
    private List<LifeOrderListBean.ListBean> mListBaens = new ArrayList<>();
    private OrderLocalAdapter mAdapter;
    /**
     * Confirmation popup on screen, set back to null by its dismiss callback.
     */
    private BasePopupView mPopupView;
    private OrderLocalOrderPresenter mPresenter;

    public static PaymentWaitLocalOrderFragment newInstance() {
        return new PaymentWaitLocalOrderFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must be set before onResume calls requestMessage and before any row callback fires,
        // because both reach the presenter through this field.
        mPresenter = new OrderLocalOrderPresenter(this);
        mPresenter.onStart();
        setRefreshListener();
    }

    private void setRefreshListener() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        //设置 RecycleView
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new OrderLocalAdapter(R.layout.item_localorder_layout, mListBaens);
        mRecyclerView.setAdapter(mAdapter);
        View inflate = View.inflate(mActivity, R.layout.empty_view, null);
        ImageView img = inflate.findViewById(R.id.img);
        TextView tv = inflate.findViewById(R.id.tv);
        img.setImageResource(R.drawable.ic_order_null);
        tv.setText("暂无订单记录");
        // Placeholder image and "no order records" text, handed to the adapter to show while the
        // list has no rows.
        mAdapter.setEmptyView(inflate);
        mAdapter.setOnListener(new OrderLocalAdapter.onListener() {
            @Override
            public void onItemListener(int position, LifeOrderListBean.ListBean bean) {
                // Opens the detail screen flagged as one of the user's own local orders.
                // serviceInfoId comes from the first detail entry, so the order must have at least
                // one.
                startActivity(new Intent(mActivity, LocalOrderDetailsActivity.class)
                        .putExtra("isMyLocalOrder", true)
                        .putExtra("OrderId", bean.getId())
                        .putExtra("serviceInfoId", bean.getLifeOrderDetailDTOList().get(0).getServiceInfoId()));
            }

            @Override
            public void onItemDelete(int position, LifeOrderListBean.ListBean bean) {
                MessageCenterDialog centerDialog = new MessageCenterDialog(mActivity, "是否确认删除订单");
                // Anchored to a new, detached View; the reference stays in mPopupView until
                // dismissal.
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
                // Attached after show; the lambda captures the tapped bean, so the presenter
                // receives that row's id.
                centerDialog.setListener(v -> mPresenter.showOrderDelete(bean.getId()));
            }

        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page one on every resume, which gives the initial load and refreshes the
        // list after returning from the detail screen.
        requestMessage(true);
    }

    @Override
    public void success(int type) {
        switch (type) {
            case 1:
                mAdapter.notifyDataSetChanged();
                break;
            case 2:
                requestMessage(true);
                break;
        }
    }

    /**
     * 获取订单列表数据
     *
     * @param isRefresh 是否刷新
     */
    private void requestMessage(boolean isRefresh) {
        // Passes the refresh flag, the refresh layout and the fixed argument 1 used by this tab.
        mPresenter.showLifeOrderList(isRefresh, mRefreshLayout, 1);
    }

    @Override
    protected int childLayoutId() {
        return R.layout.fragment_list_order;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        requestMessage(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        requestMessage(false);
    }

    @Override
    public void getLifeOrderList(LifeOrderListBean data, boolean isRefresh) {
        if (isRefresh) {
            mRefreshLayout.setEnableLoadMore(true);
            mListBaens.clear();
        }
        if (data.getList() != null) {
            mListBaens.addAll(data.getList());
            if (data.getList().size() != 20) {
                mRefreshLayout.setEnableLoadMore(false);
            }
        }
    }
}
