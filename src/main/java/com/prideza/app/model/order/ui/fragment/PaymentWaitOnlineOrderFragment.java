/*
 * Shows the pending-payment online orders in a pull-to-refresh, paged RecyclerView driven by
 * OrderOnlinePresenter, which reports through getMyOrderList and success. onViewCreated creates
 * and starts the presenter, then sets up the list, empty view and row callbacks, and onResume
 * performs each first-page fetch. Row actions cover deleting, opening details, cancelling, paying
 * or confirming receipt. Each action except opening details and paying is confirmed first in an
 * XPopup dialog before the presenter is called. A type 3 result is broadcast over RxBus as event
 * 261 "OrderListStr", and the subscriber in subscribeEvent turns that same event back into a
 * reload, so every list listening for it refreshes.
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
import com.prideza.app.base.rxbus.RxBus;
import com.prideza.app.base.rxbus.RxBusSubscriber;
import com.prideza.app.base.rxbus.RxbusEventBaen;
import com.prideza.app.entity.MyOrderBean;
import com.prideza.app.model.order.contract.OrderOnlineContract;
import com.prideza.app.model.order.presenter.OrderOnlinePresenter;
import com.prideza.app.model.order.ui.activity.OrderOnlineDetailsActivity;
import com.prideza.app.model.order.ui.adapter.OrderOnlineAdapter;
import com.prideza.app.model.payment.ui.activity.PaymentActivity;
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
 * 待付款 线上订单
 */
public class PaymentWaitOnlineOrderFragment extends BaseFragment implements OrderOnlineContract.OrderOnlineView, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Rows shown by mAdapter, which is built from this list. getMyOrderList clears and appends to
     * it in place, and the adapter is redrawn only when success reports type 1.
     */
    private List<MyOrderBean.ListBean> mListBaens = new ArrayList<>();
    private OrderOnlineAdapter mAdapter;
    /**
     * Whichever confirmation popup is showing; each dismiss callback sets it back to null.
     */
    private BasePopupView mPopupView;
    private OrderOnlinePresenter mPresenter;

    public static PaymentWaitOnlineOrderFragment newInstance() {
        return new PaymentWaitOnlineOrderFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must be set before onResume or any row callback reaches mPresenter.
        mPresenter = new OrderOnlinePresenter(this);
        mPresenter.onStart();
        setRefreshListener();
    }

    @Override
    protected void subscribeEvent() {
        // Passes the subscription to registerEvent. Only an event with code 261 and message
        // "OrderListStr" triggers a first-page reload. The message is compared only after the code
        // matches, and it must be non-null at that point.
        registerEvent(RxBus.getDefault().toObservable(RxbusEventBaen.class)
                .subscribe(new RxBusSubscriber<RxbusEventBaen>() {
                    @Override
                    protected void onEvent(RxbusEventBaen baen) {
                        if (baen.getCode() == 261 && baen.getMessage().equals("OrderListStr")) requestMessage(true);
                    }
                }));
    }

    private void setRefreshListener() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        //设置 RecycleView
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // Unlike OrderLocalAdapter, this adapter is built from the list alone, with no item layout
        // id.
        mAdapter = new OrderOnlineAdapter(mListBaens);
        mRecyclerView.setAdapter(mAdapter);
        View inflate = View.inflate(mActivity, R.layout.empty_view, null);
        ImageView img = inflate.findViewById(R.id.img);
        TextView tv = inflate.findViewById(R.id.tv);
        img.setImageResource(R.drawable.ic_order_null);
        tv.setText("暂无订单记录");
        // Placeholder with an image and "no order records" text, shown by the adapter while the
        // list is empty.
        mAdapter.setEmptyView(inflate);
        mAdapter.setOnListener(new OrderOnlineAdapter.onListener() {
            @Override
            public void onItemListener(View view, int position, MyOrderBean.ListBean bean) {
                // The id of the tapped view picks the action: order_delete asks for confirmation
                // before deleting, root_view opens the details, and other ids do nothing.
                switch (view.getId()) {
                    case R.id.order_delete:
                        MessageCenterDialog centerDialog = new MessageCenterDialog(mActivity, "是否确认删除订单");
                        // Anchored to a new, detached View; the reference is kept until the
                        // dismiss callback clears it.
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
                        // The lambda captures bean, so confirming deletes the tapped order's id.
                        centerDialog.setListener(v -> mPresenter.showOrderDelete(bean.getId()));
                        break;
                    case R.id.root_view:
                        startActivity(new Intent(mActivity, OrderOnlineDetailsActivity.class).putExtra("OrderId", bean.getId()));
                        break;
                }
            }

            @Override
            public void onItemLeftListener(int position, MyOrderBean.ListBean bean) {
                MessageCenterDialog centerDialog = new MessageCenterDialog(mActivity, "是否取消订单");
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
                centerDialog.setListener(v -> mPresenter.showCancelOrder(bean.getId()));
            }

            @Override
            public void onItemRightListener(int position, MyOrderBean.ListBean bean) {
                // Status 1 opens PaymentActivity with PaystoreType 1 plus the order type, payment
                // amount and order number. Status 3 asks for confirmation before confirming
                // receipt. Any other status does nothing.
                switch (bean.getOrderStatus()) {
                    case 1:
                        startActivity(new Intent(mActivity, PaymentActivity.class)
                                .putExtra("PaystoreType", 1)
                                .putExtra("OrderType", bean.getOrderType())
                                .putExtra("Money", bean.getPaymentMoney())
                                .putExtra("orderSn", bean.getOrderSn()));
                        break;
                    case 3:
                        MessageCenterDialog centerDialog = new MessageCenterDialog(mActivity, "是否确认收货");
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
                        centerDialog.setListener(v -> mPresenter.showConfirmReceipt(bean.getId()));
                        break;
                }
            }

        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page one on every resume; this is also the initial load.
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
            case 3:
                RxBus.getDefault().post(new RxbusEventBaen(261, "OrderListStr"));
                break;
        }
    }

    /**
     * 获取订单列表数据
     *
     * @param isRefresh 是否刷新
     */
    private void requestMessage(boolean isRefresh) {
        // Passes the refresh flag, the refresh layout and the fixed argument 1.
        mPresenter.showMyOrderList(isRefresh, mRefreshLayout, 1);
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
    public void getMyOrderList(MyOrderBean data, boolean isRefresh) {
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
