/*
 * Shows a paged, pull-to-refresh list of online orders that OrderOnlinePresenter fetches with the
 * list filter value 3. onViewCreated creates the presenter and wires the adapter. After that,
 * onResume, pull-to-refresh and a matching RxBus event reload the first page, and load-more asks
 * for the next one. The presenter reports back through getMyOrderList, which fills the shared
 * mListBaens, and through success(code), which redraws or reloads the list. Item taps open details
 * or payment, or show a confirmation dialog whose button calls the presenter to delete, cancel or
 * confirm receipt.
 */
package com.prideza.app.model.order.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class WaitingDeliveryOnlineOrderFragment extends BaseFragment implements OrderOnlineContract.OrderOnlineView, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout mRefreshLayout;
    private OrderOnlineAdapter mAdapter;
    /**
     * The adapter is built around this same list object, so it is only cleared and appended in
     * place; assigning a new list would leave the adapter showing the old one.
     */
    private List<MyOrderBean.ListBean> mListBaens = new ArrayList<>();
    private OrderOnlinePresenter mPresenter;

    /**
     * Holds the confirmation dialog that is showing now; each dialog's dismiss callback sets it
     * back to null.
     */
    private BasePopupView mPopupView;

    public static WaitingDeliveryOnlineOrderFragment newInstance() {
        WaitingDeliveryOnlineOrderFragment fragment = new WaitingDeliveryOnlineOrderFragment();
        return fragment;
    }

    @Override
    protected int childLayoutId() {
        return R.layout.fragment_list_order;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is created here, before onResume, which calls requestMessage and needs
        // both mPresenter and mRefreshLayout.
        mPresenter = new OrderOnlinePresenter(this);
        mPresenter.onStart();

        setRefreshListener();

    }

    @Override
    protected void subscribeEvent() {
        registerEvent(RxBus.getDefault().toObservable(RxbusEventBaen.class).subscribe(new RxBusSubscriber<RxbusEventBaen>() {
            @Override
            protected void onEvent(RxbusEventBaen baen) {
                // Only events with code 261 and message "OrderListStr" reload the list; success
                // case 3 posts exactly this event.
                if (baen.getCode() == 261) {
                    if (baen.getMessage().equals("OrderListStr")) {
                        requestMessage(true);
                    }
                }
            }
        }));
    }

    private void setRefreshListener() {
        //    refreshLayout
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter and getMyOrderList share mListBaens.
        mAdapter = new OrderOnlineAdapter(mListBaens);
        mRecyclerView.setAdapter(mAdapter);
        //适配器是否为空时显示此View
        View mEmptyView = View.inflate(mActivity, R.layout.empty_view, null);
        ImageView img = mEmptyView.findViewById(R.id.img);
        TextView tv = mEmptyView.findViewById(R.id.tv);
        img.setImageResource(R.drawable.ic_order_null);
        tv.setText("暂无订单记录");
        // The adapter shows this view while the list is empty, with an empty-orders icon and the
        // text "no order records yet".
        mAdapter.setEmptyView(mEmptyView);

        mAdapter.setOnListener(new OrderOnlineAdapter.onListener() {
            @Override
            public void onItemListener(View view, int position, MyOrderBean.ListBean baens) {
                // The clicked child view decides the action: the row root opens the order details
                // with the order id, and the delete button first asks for confirmation.
                switch (view.getId()) {
                    case R.id.root_view:
                        startActivity(new Intent(mActivity, OrderOnlineDetailsActivity.class)
                                .putExtra("OrderId", baens.getId()));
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
                        // The listener is attached after show(), so the delete request is sent
                        // only when the dialog's button is pressed, never when the dialog is
                        // merely dismissed.
                        dialog.setListener(v -> {
                            mPresenter.showOrderDelete(baens.getId());
                        });
                        break;
                }
            }

            @Override
            public void onItemLeftListener(int position, MyOrderBean.ListBean baens) {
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
                // Cancelling goes through the presenter; the list changes only when the presenter
                // later calls success.
                dialog.setListener(v -> {
                    mPresenter.showCancelOrder(baens.getId());
                });
            }

            @Override
            public void onItemRightListener(int position, MyOrderBean.ListBean baens) {
                // Status 1 opens payment with PaystoreType 1 and the order's type, amount and
                // order number. Status 3 asks for confirmation of receipt. Any other status does
                // nothing.
                switch (baens.getOrderStatus()) {
                    case 1://待付款
                        startActivity(new Intent(mActivity, PaymentActivity.class)
                                .putExtra("PaystoreType", 1)
                                .putExtra("OrderType", baens.getOrderType())
                                .putExtra("Money", baens.getPaymentMoney())
                                .putExtra("orderSn", baens.getOrderSn())
                        );
                        break;
                    case 3://待收货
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
                        dialog.setListener(v -> {
                            mPresenter.showConfirmReceipt(baens.getId());
                        });//确认收货
                        break;
                }
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // The list reloads from the first page every time the fragment resumes, so it is current
        // after the user returns from the details or payment screens.
        requestMessage(true);
    }


    @Override
    public void success(int code) {
        // Code 1 only redraws the current list. Codes 2 and 3 reload it from the first page, and
        // code 3 also broadcasts the 261 event so that other subscribed lists reload too. Any
        // other code is ignored.
        switch (code) {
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

    private void requestMessage(boolean isRefresh) {
        // Refresh and load-more both pass through here. isRefresh tells getMyOrderList whether to
        // replace or append, and 3 is the filter value this list sends.
        mPresenter.showMyOrderList(isRefresh, mRefreshLayout, 3);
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
    public void getMyOrderList(MyOrderBean bean, boolean isRefresh) {
        // A refresh turns load-more back on and drops the old rows before the new page is added.
        if (isRefresh) {
            mRefreshLayout.setEnableLoadMore(true);
            mListBaens.clear();
        }
        // A page that does not hold exactly 20 items is taken as the last one. For example, 7
        // items disable load-more, while 20 keep it on. A later empty page then disables it. A
        // null list adds nothing and leaves load-more unchanged. The adapter is not notified here;
        // only success case 1 does that.
        if (bean.getList() != null) {
            mListBaens.addAll(bean.getList());
            if (bean.getList().size() != 20) {
                mRefreshLayout.setEnableLoadMore(false);
            }
        }

    }
}
