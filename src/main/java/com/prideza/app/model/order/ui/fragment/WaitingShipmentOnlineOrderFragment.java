/*
 * Lists online orders and lets the user act on each row. Pages come from OrderOnlinePresenter,
 * which calls back getMyOrderList to fill the shared mListBaens list and calls success to redraw
 * or reload. Pull-to-refresh, load-more, onResume and a bus event all go through requestMessage.
 * Tapping a row opens its details. Delete, cancel and confirm-receipt each show a confirm popup
 * first and call the presenter only when the user confirms, while a status-1 order's right button
 * opens PaymentActivity instead.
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
 * @Description: 订单列表
 */
public class WaitingShipmentOnlineOrderFragment extends BaseFragment implements OrderOnlineContract.OrderOnlineView, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * getMyOrderList clears and appends to this same instance, which setRefreshListener hands to
     * the adapter, so it is filled in place and never reassigned.
     */
    private List<MyOrderBean.ListBean> mListBaens = new ArrayList<>();
    private OrderOnlinePresenter mPresenter;
    private OrderOnlineAdapter mAdapter;

    public static WaitingShipmentOnlineOrderFragment newInstance() {
        return new WaitingShipmentOnlineOrderFragment();
    }

    @Override
    protected int childLayoutId() {
        return R.layout.fragment_list_order;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Created before setRefreshListener and before onResume triggers the first requestMessage,
        // because every load and every confirmed action goes through the presenter.
        mPresenter = new OrderOnlinePresenter(this);
        mPresenter.onStart();
        setRefreshListener();

    }

    @Override
    protected void subscribeEvent() {
        // An event with code 261 and message "OrderListStr" (the same pair that success(3) posts)
        // reloads the list from the start.
        registerEvent(RxBus.getDefault().toObservable(RxbusEventBaen.class)
                .subscribe(new RxBusSubscriber<RxbusEventBaen>() {
                    @Override
                    protected void onEvent(RxbusEventBaen msg) {
                        if (msg.getCode() == 261 && msg.getMessage().equals("OrderListStr")) {
                            requestMessage(true);
                        }
                    }
                }));
    }

    /**
     * Wires refresh and load-more to this fragment, attaches a vertical list adapter over
     * mListBaens, sets the empty-list placeholder and routes the adapter's three row callbacks.
     */
    private void setRefreshListener() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new OrderOnlineAdapter(mListBaens);
        mRecyclerView.setAdapter(mAdapter);

        // The placeholder uses the shared empty_view layout with this screen's icon and text, and
        // is handed to the adapter as its empty view.
        View view = View.inflate(mActivity, R.layout.empty_view, null);
        ImageView img = view.findViewById(R.id.img);
        TextView tv = view.findViewById(R.id.tv);
        img.setImageResource(R.drawable.ic_order_null);
        tv.setText("暂无订单记录");
        mAdapter.setEmptyView(view);

        mAdapter.setOnListener(new OrderOnlineAdapter.onListener() {
            @Override
            public void onItemListener(View view, int position, MyOrderBean.ListBean bean) {
                // Only the row root and the delete button are handled; any other view id reaching
                // this switch is ignored.
                switch (view.getId()) {
                    case R.id.root_view://订单详情
                        Intent intent = new Intent(mActivity, OrderOnlineDetailsActivity.class)
                                .putExtra("OrderId", bean.getId());
                        startActivity(intent);
                        break;
                    case R.id.order_delete://删除
                        MessageCenterDialog dialog_ = new MessageCenterDialog(mActivity, "是否确认删除订单");
                        // The popup stays in mPopupView until its dismiss callback clears it. The
                        // confirm listener is attached after show, and only a confirm press sends
                        // the delete request for this row's order id.
                        mPopupView = new XPopup.Builder(mActivity)
                                .atView(new View(mActivity))
                                .setPopupCallback(new SimpleCallback() {
                                    @Override
                                    public void onDismiss() {
                                        super.onDismiss();
                                        mPopupView = null;
                                    }
                                }).asCustom(dialog_);
                        mPopupView.show();
                        dialog_.setListener(v -> {
                            mPresenter.showOrderDelete(bean.getId());
                        });
                        break;
                }
            }

            @Override
            public void onItemLeftListener(int position, MyOrderBean.ListBean bean) {
                MessageCenterDialog dialog = new MessageCenterDialog(mActivity, "是否取消订单");
                mPopupView = new XPopup.Builder(mActivity)
                        .atView(new View(mActivity))
                        .setPopupCallback(new SimpleCallback() {
                            @Override
                            public void onDismiss() {
                                super.onDismiss();
                                mPopupView = null;
                            }
                        }).asCustom(dialog);
                mPopupView.show();
                dialog.setListener(v -> {
                    mPresenter.showCancelOrder(bean.getId());
                });
            }

            @Override
            public void onItemRightListener(int position, MyOrderBean.ListBean bean) {
                // Status 1 opens payment, status 3 asks to confirm receipt, and every other status
                // does nothing.
                switch (bean.getOrderStatus()){
                    case 1://待付款
                        // PaystoreType is fixed at 1, and amount, order type and order number come
                        // straight from the row bean.
                        startActivity(new Intent(mActivity, PaymentActivity.class)
                                .putExtra("PaystoreType", 1)
                                .putExtra("OrderType", bean.getOrderType())
                                .putExtra("Money", bean.getPaymentMoney())
                                .putExtra("orderSn", bean.getOrderSn()));

                        break;
                    case 3://待收货
                        // Uses the same confirm-popup pattern as delete and cancel, and confirms
                        // receipt for this row's order id.
                        MessageCenterDialog dialog = new MessageCenterDialog(mActivity, "是否确认收货");
                        mPopupView = new XPopup.Builder(mActivity)
                                .atView(new View(mActivity))
                                .setPopupCallback(new SimpleCallback() {
                                    @Override
                                    public void onDismiss() {
                                        super.onDismiss();
                                        mPopupView = null;
                                    }
                                }).asCustom(dialog);
                        mPopupView.show();
                        dialog.setListener(v -> {
                            mPresenter.showConfirmReceipt(bean.getId());
                        });
                        break;
                }

            }


        });

    }


    /**
     * 在onResume方法中调用Presenter去更新UI
     */
    @Override
    public void onResume() {
        super.onResume();
        requestMessage(true);
    }


    /**
     * 数据加载和UI显示完成之后的回调
     */
    @Override
    public void success(int type) {
        // Code 1 only redraws the list from mListBaens, code 2 reloads from the start, and code 3
        // reloads and also posts the bus event.
        switch (type) {
            case 1:
                mAdapter.notifyDataSetChanged();
                break;
            case 2:
                requestMessage(true);
                break;
            case 3:
                requestMessage(true);
                // While the subscription from subscribeEvent is active, this event reaches it as
                // well and calls requestMessage(true), so a second reload can follow the one
                // above.
                RxBus.getDefault().post(new RxbusEventBaen(261, "OrderListStr"));
                break;
        }
    }

    /**
     * Holds the current confirm popup, or null once it is dismissed; each new dialog overwrites
     * it.
     */
    private BasePopupView mPopupView;

    private void requestMessage(boolean refresh) {
        // With true, getMyOrderList clears the list before appending; with false, the next page is
        // appended. The refresh layout and the fixed 2 are passed to the presenter unchanged.
        mPresenter.showMyOrderList(refresh, mRefreshLayout, 2);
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
    public void getMyOrderList(MyOrderBean dataBean, boolean refresh) {
        // A refresh turns load-more back on, since an earlier short page may have switched it off,
        // and empties the list before the new page is added.
        if (refresh) {
            mRefreshLayout.setEnableLoadMore(true);
            mListBaens.clear();
        }

        if (dataBean.getList() != null) {
            mListBaens.addAll(dataBean.getList());
            // A full page holds 20 rows. Any other count, for example 7, is treated as the last
            // page and turns load-more off, while exactly 20 keeps it on. A null list adds nothing
            // and leaves load-more as it was. The adapter is not notified here; success(1) calls
            // notifyDataSetChanged.
            if (dataBean.getList().size() != 20) {
                mRefreshLayout.setEnableLoadMore(false);
            }
        }
    }

}
