/*
 * Shows a pull-to-refresh, paged list of orders and turns taps on each row into navigation,
 * confirmation dialogs and presenter calls. An OrderPresenter is created once the view exists. It
 * is asked for the first page on every resume, pull-down and matching bus event, and it reports
 * back through getMyOrderList for pages and success for actions. Pages are appended to one list
 * that the adapter displays, and load-more is turned off once a page does not hold exactly 20
 * items. Delete, cancel and confirm-receipt actions each ask first in a dialog and reach the
 * presenter only from that dialog's listener.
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

public class AllOrderFragment extends BaseFragment implements OrderContract.OrderView, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout mRefreshLayout;

    private OrderPresenter mPresenter;
    private OrderAdapter mAdapter;

    /**
     * Backing list for the adapter; getMyOrderList clears and appends to this same instance, so it
     * must remain the list passed to OrderAdapter.
     */
    private List<MyOrderBean.ListBean> mListBaens = new ArrayList<>();
    /**
     * Currently shown confirmation popup; each dialog's dismiss callback sets it back to null, and
     * opening a new dialog overwrites it.
     */
    private BasePopupView mPopupView;

    public static AllOrderFragment newInstance() {

        return new AllOrderFragment();
    }

    @Override
    protected int childLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter must exist before onResume requests data through it; the fragment
        // lifecycle runs onViewCreated first, so creating it here covers the first resume.
        mPresenter = new OrderPresenter(this);
        mPresenter.onStart();

        setRefreshListener();

    }

    @Override
    protected void subscribeEvent() {

        // Any code that posts code 261 with message "OrderListStr" makes this list reload from its
        // first page; success posts exactly that event after a result with code 3.
        registerEvent(RxBus.getDefault().toObservable(RxbusEventBaen.class)
                .subscribe(new RxBusSubscriber<RxbusEventBaen>() {
                    @Override
                    protected void onEvent(RxbusEventBaen rxbusEventBaen) {

                        if (rxbusEventBaen.getCode() == 261
                                && rxbusEventBaen.getMessage().equals("OrderListStr")) {

                            requestMessage(true);
                        }
                    }
                }));
    }

    private void setRefreshListener() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);

        //列表
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new OrderAdapter(mListBaens);
        mRecyclerView.setAdapter(mAdapter);

        // The adapter shows this view in place of rows while the list is empty.
        View view = View.inflate(mActivity, R.layout.empty_view, null);
        ImageView mImg = view.findViewById(R.id.img);
        TextView mTv = view.findViewById(R.id.tv);
        mImg.setImageResource(R.drawable.ic_order_null);
        mTv.setText("暂无订单记录");
        mAdapter.setEmptyView(view);

        // Row taps are routed by the id of the tapped child view; ids other than the row root and
        // the delete button are ignored.
        mAdapter.setOnListener(new OrderAdapter.onListener() {
            @Override
            public void onItemListener(View view, int position, MyOrderBean.ListBean listBean) {
                switch (view.getId()) {
                    case R.id.root_view:

                        startActivity(new Intent(mActivity, OrderDetailsActivity.class)
                                .putExtra("OrderId", listBean.getId()));
                        break;
                    case R.id.order_delete:

                        MessageCenterDialog dialog = new MessageCenterDialog(mActivity, "是否确认删除订单");
                        mPopupView = new XPopup.Builder(mActivity)
                                .atView(new View(mActivity))
                                .setPopupCallback(new SimpleCallback() {
                                    @Override
                                    public void onDismiss() {
                                        super.onDismiss();
                                        mPopupView = null;
                                    }
                                })
                                .asCustom(dialog);
                        mPopupView.show();

                        // The delete request is sent only when the dialog's listener fires, not
                        // when the popup opens; the order id comes from the tapped row.
                        dialog.setListener(v -> mPresenter.showOrderDelete(listBean.getId()));
                        break;
                }

            }

            @Override
            public void onItemLeftListener(int position, MyOrderBean.ListBean listBean) {
                MessageCenterDialog dialog = new MessageCenterDialog(mActivity, "是否取消订单");
                mPopupView = new XPopup.Builder(mActivity)
                        .atView(new View(mActivity))
                        .setPopupCallback(new SimpleCallback() {
                            @Override
                            public void onDismiss() {
                                super.onDismiss();
                                mPopupView = null;
                            }
                        })
                        .asCustom(dialog);
                mPopupView.show();

                dialog.setListener(v -> mPresenter.showCancelOrder(listBean.getId()));
            }

            @Override
            public void onItemRightListener(int position, MyOrderBean.ListBean listBean) {
                // Only statuses 1 and 3 act: 1 opens payment with the amount and order serial
                // number, 3 asks to confirm receipt, and any other status ignores the tap.
                switch (listBean.getOrderStatus()) {
                    case 1:

                        startActivity(new Intent(mActivity, PaymentActivity.class)
                                .putExtra("Money", listBean.getPaymentMoney())
                                .putExtra("orderSn", listBean.getOrderSn()));
                        break;
                    case 3:

                        MessageCenterDialog dialog = new MessageCenterDialog(mActivity, "是否确认收货");
                        mPopupView = new XPopup.Builder(mActivity)
                                .atView(new View(mActivity))
                                .setPopupCallback(new SimpleCallback() {
                                    @Override
                                    public void onDismiss() {
                                        super.onDismiss();
                                        mPopupView = null;
                                    }
                                })
                                .asCustom(dialog);
                        mPopupView.show();

                        dialog.setListener(v -> mPresenter.showConfirmReceipt(listBean.getId()));

                        break;
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from the first page every time the fragment becomes visible again, including
        // after returning from the details or payment screen.
        requestMessage(true);
    }

    @Override
    public void success(int requestCode) {
        switch (requestCode) {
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

    private void requestMessage(boolean isRefresh) {
        // The third argument, 0 here, is the only difference from the request in
        // PaymentWaitOrderFragment, which passes 1.
        mPresenter.showMyOrderList(isRefresh, mRefreshLayout, 0);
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

        // A refresh starts over: the old rows are dropped and load-more is re-enabled, because an
        // earlier short page may have turned it off.
        if (isRefresh) {
            mRefreshLayout.setEnableLoadMore(true);
            mListBaens.clear();
        }

        // A null list leaves the rows and the load-more state as they are; only the clearing done
        // for a refresh still applies.
        if (myOrderBean.getList() != null) {
            mListBaens.addAll(myOrderBean.getList());

            // A page of exactly 20 means more may follow. For example, pages of 20, 20 and 7 give
            // 47 rows, and the third page turns load-more off; with 40 orders, a further empty
            // page is needed before it turns off.
            if (myOrderBean.getList().size() != 20) {
                mRefreshLayout.setEnableLoadMore(false);
            }
        }

    }
}
