/*
 * Shows a paged, pull-to-refresh list of online-service orders through OrderOnlinePresenter, with
 * row actions to view, delete, cancel, pay and confirm receipt. Loading works as in the local
 * list: onResume, refresh and load-more call requestMessage, and getMyOrderList fills mListBaens,
 * the list the adapter was built over. The cancel, delete and receipt confirmations each open a
 * popup; its dismiss clears mPopupView and its listener calls the matching presenter method.
 * success code 3 posts an RxBus event with code 261 and message "OrderListStr", and the
 * subscription in subscribeEvent answers that same event by reloading page one.
 */
package com.prideza.app.model.order.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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

/**
 * 描述:在线服务订单
 */
public class AllOnlineOrderFragment extends BaseFragment implements OrderOnlineContract.OrderOnlineView, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout mRefreshLayout;
    private OrderOnlinePresenter mPresenter;
    private OrderOnlineAdapter mAdapter;
    /**
     * Passed to the OrderOnlineAdapter constructor; getMyOrderList only clears and appends to it
     * and never reassigns it.
     */
    private List<MyOrderBean.ListBean> mListBaens = new ArrayList<>();
    /**
     * The one open popup, shared by delete, cancel and confirm receipt; each popup's dismiss
     * callback resets it to null.
     */
    private BasePopupView mPopupView;

    public static AllOnlineOrderFragment newInstance() {
        return new AllOnlineOrderFragment();
    }

    @Override
    protected int childLayoutId() {
        return R.layout.fragment_list_order;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter = new OrderOnlinePresenter(this);
        mPresenter.onStart();
        setRefreshListener();
    }

    /**
     * Listens on the default RxBus for RxbusEventBaen and hands the subscription to registerEvent.
     * An event reloads page one only if its code is 261 and its message equals "OrderListStr";
     * other events are ignored.
     */
    @Override
    protected void subscribeEvent() {
        registerEvent(RxBus.getDefault().toObservable(RxbusEventBaen.class)
                .subscribe(new RxBusSubscriber<RxbusEventBaen>() {
                    @Override
                    protected void onEvent(RxbusEventBaen rxbusEventBaen) {
                        if (rxbusEventBaen.getCode()==261&&rxbusEventBaen.getMessage().equals("OrderListStr")){
                            requestMessage(true);
                        }
                    }
                }));
    }

    private void setRefreshListener() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // Unlike the local list, this adapter is given no item layout id, only the list.
        mAdapter = new OrderOnlineAdapter(mListBaens);
        mRecyclerView.setAdapter(mAdapter);

        View view = View.inflate(mActivity, R.layout.empty_view, null);
        ImageView img = view.findViewById(R.id.img);
        TextView tv = view.findViewById(R.id.tv);
        img.setImageResource(R.drawable.ic_order_null);
        tv.setText("暂无订单记录");
        mAdapter.setEmptyView(view);
        mAdapter.setOnListener(new OrderOnlineAdapter.onListener() {
            @Override
            public void onItemListener(View v, int position, MyOrderBean.ListBean baen) {
                // One callback serves two views in the row, told apart by id. root_view opens the
                // details screen with the order id. order_delete asks for confirmation and then
                // calls showOrderDelete. Any other id does nothing.
                switch (v.getId()) {
                    case R.id.root_view:
                        startActivity(new Intent(mActivity, OrderOnlineDetailsActivity.class)
                                .putExtra("OrderId", baen.getId()));
                        break;
                    case R.id.order_delete:

                        MessageCenterDialog centerDialog = new MessageCenterDialog(mActivity, "是否确认删除订单");
                        mPopupView = new XPopup.Builder(mActivity)
                                .atView(new View(mActivity))
                                .setPopupCallback(new SimpleCallback() {
                                    @Override
                                    public void onDismiss() {
                                        super.onDismiss();
                                        mPopupView = null;
                                    }
                                })
                                .asCustom(centerDialog);
                        mPopupView.show();
                        centerDialog.setListener(view -> mPresenter.showOrderDelete(baen.getId()));

                        break;
                }
            }

            @Override
            public void onItemLeftListener(int position, MyOrderBean.ListBean baen) {
                // The left button always offers to cancel, and the order id reaches
                // showCancelOrder only after the dialog's listener fires.
                MessageCenterDialog centerDialog = new MessageCenterDialog(mActivity, "是否取消订单");
                mPopupView = new XPopup.Builder(mActivity)
                        .atView(new View(mActivity))
                        .setPopupCallback(new SimpleCallback() {
                            @Override
                            public void onDismiss() {
                                super.onDismiss();
                                mPopupView = null;
                            }
                        })
                        .asCustom(centerDialog);
                mPopupView.show();
                centerDialog.setListener(view -> mPresenter.showCancelOrder(baen.getId()));

            }

            @Override
            public void onItemRightListener(int position, MyOrderBean.ListBean baen) {
                // The right button depends on getOrderStatus. Status 1 opens PaymentActivity with
                // PaystoreType 1, the order type, the payment money and the order number. Status 3
                // asks for confirmation and then calls showConfirmReceipt. Any other status does
                // nothing.
                switch (baen.getOrderStatus()) {
                    case 1:
                        startActivity(new Intent(mActivity, PaymentActivity.class)
                                .putExtra("PaystoreType", 1)
                                .putExtra("OrderType", baen.getOrderType())
                                .putExtra("Money", baen.getPaymentMoney())
                                .putExtra("orderSn", baen.getOrderSn()));
                        break;
                    case 3:
                        MessageCenterDialog centerDialog = new MessageCenterDialog(mActivity, "是否确认收货");
                        mPopupView = new XPopup.Builder(mActivity)
                                .atView(new View(mActivity))
                                .setPopupCallback(new SimpleCallback() {
                                    @Override
                                    public void onDismiss() {
                                        super.onDismiss();
                                        mPopupView = null;
                                    }
                                })
                                .asCustom(centerDialog);
                        mPopupView.show();
                        centerDialog.setListener(view -> mPresenter.showConfirmReceipt(baen.getId()));


                        break;
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page one every time the fragment resumes, which includes returning from the
        // details or payment screen.
        requestMessage(true);
    }

    @Override
    public void success(int basMethod) {
        // Code 1 redraws the rows and code 2 reloads page one. Code 3 posts the 261/"OrderListStr"
        // event, so any fragment subscribed to it reloads page one, including this one when
        // subscribed.
        switch (basMethod) {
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

    //请求网络中的数据
    private void requestMessage(boolean isFirstPager) {
        // Passes the refresh layout together with the first-page flag, so the presenter decides
        // whether paging restarts or continues.
        mPresenter.showMyOrderList(isFirstPager, mRefreshLayout, 0);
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
    public void getMyOrderList(MyOrderBean list, boolean isFirstPager) {
        // A first-page reply turns load-more back on and drops the old rows before the new ones
        // are appended.
        if (isFirstPager) {
            mRefreshLayout.setEnableLoadMore(true);
            mListBaens.clear();
        }

        if (list.getList() != null) {
            mListBaens.addAll(list.getList());
            // A page of exactly 20 keeps load-more on; a count such as 7 turns it off. A null list
            // appends nothing.
            if (list.getList().size() != 20) {
                mRefreshLayout.setEnableLoadMore(false);
            }
        }
    }
}
