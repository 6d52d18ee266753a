/*
 * Shows a paged, pull-to-refresh list of orders fetched by OrderPresenter with 2 as its list
 * argument, with row actions to open, delete, cancel, pay for or confirm receipt of an order.
 * onViewCreated creates the presenter before wiring the refresh layout, adapter and row callbacks.
 * Resume, pull-to-refresh, load-more and RxBus events carrying code 261 and "OrderListStr" all
 * funnel into requestMessage. Results come back through getMyOrderList, which fills the adapter's
 * backing list, and through success, which redraws or reloads after a row action.
 */
package com.prideza.app.model.order.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.prideza.app.model.order.contract.OrderContract;
import com.prideza.app.model.order.present.OrderPresenter;
import com.prideza.app.model.order.ui.activity.OrderDetailsActivity;
import com.prideza.app.model.order.ui.adapter.OrderAdapter;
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
 * Acts as the presenter's view and as both refresh listeners, so SmartRefreshLayout calls
 * onRefresh and onLoadMore here directly.
 */
public class WaitingShipmentOrderFragment extends BaseFragment implements OrderContract.OrderView, OnRefreshListener, OnLoadMoreListener {


    /**
     * Filled in by WaitingShipmentOrderFragment_ViewBinding and nulled by its unbind.
     */
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout mRefreshLayout;

    private OrderPresenter mPresenter;
    /**
     * The adapter receives this instance once; later loads clear and append to it instead of
     * assigning a new list, keeping the adapter's reference current.
     */
    private List<MyOrderBean.ListBean> mListBaens = new ArrayList<>();
    private OrderAdapter mAdapter;

    public static WaitingShipmentOrderFragment newInstance() {
        return new WaitingShipmentOrderFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created before setRefreshListener because the row callbacks use it, and before onResume
        // triggers the first load.
        mPresenter = new OrderPresenter(this);
        mPresenter.onStart();
        setRefreshListener();
    }


    @Override
    protected void subscribeEvent() {
        // Any event with code 261 and message "OrderListStr", the pair posted by success for type
        // 3, reloads page one; registerEvent holds the subscription.
        registerEvent(RxBus.getDefault().toObservable(RxbusEventBaen.class).subscribe(new RxBusSubscriber<RxbusEventBaen>() {
            @Override
            protected void onEvent(RxbusEventBaen rxbusEventBaen) {
                if (rxbusEventBaen.getCode() == 261) {
                    if (rxbusEventBaen.getMessage().equals("OrderListStr")) {
                        requestMessage(true);
                    }
                }
            }
        }));
    }

    private void setRefreshListener() {
        mRefreshLayout.setOnRefreshListener(WaitingShipmentOrderFragment.this);
        mRefreshLayout.setOnLoadMoreListener(WaitingShipmentOrderFragment.this);
        // The adapter renders mListBaens, so its rows are exactly what getMyOrderList has placed
        // there.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new OrderAdapter(mListBaens);
        mRecyclerView.setAdapter(mAdapter);
        // Empty-state view, inflated without a parent and shown by the adapter when the list has
        // no rows; the text reads that there are no order records yet.
        View emptyView = View.inflate(mActivity, R.layout.empty_view, null);
        ImageView icon = emptyView.findViewById(R.id.img);
        TextView tv = emptyView.findViewById(R.id.tv);
        icon.setImageResource(R.drawable.ic_order_null);
        tv.setText("暂无订单记录");
        mAdapter.setEmptyView(emptyView);

        mAdapter.setOnListener(new OrderAdapter.onListener() {
            @Override
            public void onItemListener(View view, int pos, MyOrderBean.ListBean orderBean) {
                // The clicked child decides the action: the row root opens order details with
                // "OrderId", the delete button confirms before deleting, and other ids do nothing.
                switch (view.getId()) {
                    case R.id.root_view:
                        startActivity(new Intent(mActivity, OrderDetailsActivity.class).putExtra("OrderId", orderBean.getId()));
                        break;
                    case R.id.order_delete:
                        MessageCenterDialog messageCenterDialog = new MessageCenterDialog(mActivity, "是否确认删除订单");
                        // The popup is anchored to a new detached View and held in mPopupView
                        // until its dismiss callback resets the field to null.
                        mPopupView = new XPopup.Builder(mActivity)
                                .atView(new View(mActivity))
                                .setPopupCallback(new SimpleCallback() {
                                    @Override
                                    public void onDismiss() {
                                        super.onDismiss();
                                        mPopupView = null;
                                    }
                                })
                                .asCustom(messageCenterDialog);
                        mPopupView.show();

                        // Set after the dialog is shown; showOrderDelete runs with this row's id
                        // only when the user confirms.
                        messageCenterDialog.setListener(v -> {
                            mPresenter.showOrderDelete(orderBean.getId());
                        });
                        break;
                }
            }

            @Override
            public void onItemLeftListener(int pos, MyOrderBean.ListBean orderBean) {
                // Asks "cancel the order?" and calls showCancelOrder for the row's id only after
                // confirmation.
                MessageCenterDialog messageCenterDialog = new MessageCenterDialog(mActivity, "是否取消订单");
                mPopupView = new XPopup.Builder(mActivity)
                        .atView(new View(mActivity))
                        .setPopupCallback(new SimpleCallback() {
                            @Override
                            public void onDismiss() {
                                super.onDismiss();
                                mPopupView = null;
                            }
                        })
                        .asCustom(messageCenterDialog);
                mPopupView.show();

                messageCenterDialog.setListener(v -> {
                    mPresenter.showCancelOrder(orderBean.getId());
                });
            }

            @Override
            public void onItemRightListener(int pos, MyOrderBean.ListBean orderBean) {
                // orderStatus 1 opens PaymentActivity with "Money" set to the payment amount and
                // "orderSn" to the order number; 3 asks to confirm receipt before
                // showConfirmReceipt; any other status does nothing.
                switch (orderBean.getOrderStatus()) {
                    case 1:
                        startActivity(new Intent(mActivity, PaymentActivity.class).putExtra("Money", orderBean.getPaymentMoney()).putExtra("orderSn", orderBean.getOrderSn()));
                        break;
                    case 3:
                        MessageCenterDialog messageCenterDialog = new MessageCenterDialog(mActivity, "是否确认收货");
                        mPopupView = new XPopup.Builder(mActivity)
                                .atView(new View(mActivity))
                                .setPopupCallback(new SimpleCallback() {
                                    @Override
                                    public void onDismiss() {
                                        super.onDismiss();
                                        mPopupView = null;
                                    }
                                })
                                .asCustom(messageCenterDialog);
                        mPopupView.show();

                        messageCenterDialog.setListener(v -> {
                            mPresenter.showConfirmReceipt(orderBean.getId());
                        });
                        break;
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads page one, which covers the first load after onViewCreated and
        // refreshes the rows after returning from another screen.
        requestMessage(true);
    }


    @Override
    public void success(int type) {
        // Type 1 just redraws, 2 reloads page one, and 3 reloads and broadcasts code 261 with
        // "OrderListStr" so subscribed order lists refresh too; unknown types are ignored.
        switch (type) {
            case 1:
                mAdapter.notifyDataSetChanged();
                break;
            case 2:
                requestMessage(true);
                break;
            case 3:
                requestMessage(true);
                RxBus.getDefault().post(new RxbusEventBaen(261, "OrderListStr"));
                break;
        }
    }

    @Override
    protected int childLayoutId() {
        return R.layout.fragment_order;
    }

    /**
     * Holds the popup on screen, or null once its onDismiss callback has run.
     */
    private BasePopupView mPopupView;

    /**
     * Single entry point for loading: true requests page one, false the next page. The fixed
     * argument 2 separates this list's request from WaitingDeliveryOrderFragment, which passes 3.
     */
    private void requestMessage(boolean isRefresh) {
        mPresenter.showMyOrderList(isRefresh, mRefreshLayout, 2);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        requestMessage(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        requestMessage(false);
    }

    @Override
    public void getMyOrderList(MyOrderBean myOrderBean, boolean isRefresh) {
        // Refreshing empties the list and re-enables load-more, which a previous short page may
        // have disabled.
        if (isRefresh) {
            mRefreshLayout.setEnableLoadMore(true);
            mListBaens.clear();
        }

        // Fewer or more than 20 rows marks the last page: 20 rows keep load-more enabled, 12 rows
        // disable it. A null list appends nothing and leaves load-more unchanged.
        if (myOrderBean.getList() != null) {
            mListBaens.addAll(myOrderBean.getList());
            if (myOrderBean.getList().size() != 20) {
                mRefreshLayout.setEnableLoadMore(false);
            }
        }
    }
}
