/*
 * Shows a paged, pull-to-refresh list of MyOrderBean orders. Rows can open details, delete the
 * order, cancel it, pay, or confirm receipt, and each action except viewing details and paying
 * asks for confirmation first. onViewCreated builds the presenter and wires the list. onResume,
 * pull-to-refresh, load-more and a bus event all reload through requestMessage. Pages come back
 * through getMyOrderList and action results through success(code). When success receives code 3,
 * it posts a bus event that this fragment's own subscription also receives, so the list reloads
 * through that subscription.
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
 * 线上售后订单
 */

public class AftermarketOnlineOrderFragment extends BaseFragment implements OrderOnlineContract.OrderOnlineView, OnRefreshListener, OnLoadMoreListener {

    /**
     * Created in onViewCreated, before onResume first calls requestMessage.
     */
    private OrderOnlinePresenter mPresenter;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout mRefreshLayout;

    private OrderOnlineAdapter mAdapter;
    /**
     * Shared by reference with the adapter and changed only in place, so the adapter always shows
     * this list.
     */
    private List<MyOrderBean.ListBean> mListBaens=new ArrayList<>();

    public static AftermarketOnlineOrderFragment newInstance() {
        return new AftermarketOnlineOrderFragment();
    }

    @Override
    protected int childLayoutId() {
        return R.layout.fragment_list_order;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter = new OrderOnlinePresenter(this);
        mPresenter.onStart();
        setRefreshListener();
    }

    @Override
    protected void subscribeEvent() {
        // Reloads from the start only when an event has both code 261 and the message
        // "OrderListStr". success(3) posts exactly this event, so the reload reaches every
        // subscriber, this fragment included.
        registerEvent(RxBus.getDefault().toObservable(RxbusEventBaen.class)
                .subscribe(new RxBusSubscriber<RxbusEventBaen>() {
                    @Override
                    protected void onEvent(RxbusEventBaen rxbusEvent) {
                        if (rxbusEvent.getCode()==261) {
                            if (rxbusEvent.getMessage().equals("OrderListStr")){
                                requestMessage(true);
                            }
                        }
                    }
                }));
    }

    /**
     * Holds the popup that is currently showing; each dismiss callback resets it to null.
     */
    private BasePopupView mPopupView;


    //设置下拉刷新
    private void setRefreshListener() {
        //设置下拉刷新
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new OrderOnlineAdapter(mListBaens);
        mRecyclerView.setAdapter(mAdapter);

        // Placeholder that the adapter shows whenever the shared list is empty.
        View emptyView = View.inflate(mActivity, R.layout.empty_view, null);
        ImageView imageView=emptyView.findViewById(R.id.img);
        TextView textView=emptyView.findViewById(R.id.tv);
        imageView.setImageResource(R.drawable.ic_order_null);
        textView.setText("暂无订单记录");

        mAdapter.setEmptyView(emptyView);

        mAdapter.setOnListener(new OrderOnlineAdapter.onListener() {
            @Override
            public void onItemListener(View view, int position, MyOrderBean.ListBean bean) {
                // Row clicks and delete clicks arrive through one callback and are told apart by
                // the clicked view's id. Any other id does nothing.
                switch (view.getId()){
                    case R.id.root_view://订单详情
                        startActivity(new Intent(mActivity,OrderOnlineDetailsActivity.class).putExtra("OrderId",bean.getId()));
                        break;
                    case R.id.order_delete://删除订单
                        final MessageCenterDialog messageCenterDialog=new MessageCenterDialog(mActivity,"是否确认删除订单");
                        mPopupView = new XPopup.Builder(mActivity).atView(new View(mActivity)).setPopupCallback(new SimpleCallback() {
                            @Override
                            public void onDismiss() {
                                super.onDismiss();
                                mPopupView=null;
                            }
                        }).asCustom(messageCenterDialog);
                        mPopupView.show();
                        // The delete request goes out only when the user confirms in the dialog;
                        // its result returns through success.
                        messageCenterDialog.setListener(v -> mPresenter.showOrderDelete(bean.getId()));
                        break;
                }
            }

            @Override
            public void onItemLeftListener(int position, MyOrderBean.ListBean bean) {
                final MessageCenterDialog dialog=new MessageCenterDialog(mActivity,"是否取消订单");
                mPopupView = new XPopup.Builder(mActivity).atView(new View(mActivity)).setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss() {
                        super.onDismiss();
                        mPopupView=null;
                    }
                }).asCustom(dialog);
                mPopupView.show();

                // The cancel request is likewise sent only after confirmation.
                dialog.setListener(v -> mPresenter.showCancelOrder(bean.getId()));
            }

            @Override
            public void onItemRightListener(int position, MyOrderBean.ListBean bean) {
                // The action depends on orderStatus. Status 1 opens the payment screen with
                // PaystoreType 1 plus the order's type, amount and serial number. Status 3 asks
                // for confirmation before confirming receipt. Any other status does nothing.
                switch (bean.getOrderStatus()){
                    case 1://去支付
                        startActivity(new Intent(mActivity, PaymentActivity.class)
                                .putExtra("PaystoreType",1)
                                .putExtra("OrderType",bean.getOrderType())
                                .putExtra("Money",bean.getPaymentMoney())
                                .putExtra("orderSn",bean.getOrderSn()));
                        break;
                    case 3://确认收货
                        final MessageCenterDialog dialog=new MessageCenterDialog(mActivity,"是否确认收货");
                        mPopupView = new XPopup.Builder(mActivity).atView(new View(mActivity)).setPopupCallback(new SimpleCallback() {
                            @Override
                            public void onDismiss() {
                                super.onDismiss();
                                mPopupView=null;
                            }
                        }).asCustom(dialog);
                        mPopupView.show();
                        dialog.setListener(v -> mPresenter.showConfirmReceipt(bean.getId()));
                        break;
                }
            }

        });
    }

    @Override
    public void onResume() {
        super.onResume();
        requestMessage(true);
    }

    @Override
    public void success(int code) {
        // Code 2 reloads from the start and code 1 redraws the current rows. Code 3 broadcasts
        // event 261, so this list and any other subscriber reload. Any other code is ignored.
        switch (code){
            case 2:requestMessage(true);break;
            case 1: mAdapter.notifyDataSetChanged(); break;
            case 3: RxBus.getDefault().post(new RxbusEventBaen(261,"OrderListStr"));break;
        }
    }

    private void requestMessage(boolean isRefresh) {
        // true makes getMyOrderList clear the list first, while false appends. The value 4 and the
        // refresh layout are passed through to the presenter.
        mPresenter.showMyOrderList(isRefresh, mRefreshLayout,4);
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
    public void getMyOrderList(MyOrderBean bean, boolean isRefresh) {
        // A refresh turns load-more back on and empties the list, so the incoming batch replaces
        // the old rows.
        if (isRefresh){
            mRefreshLayout.setEnableLoadMore(true);
            mListBaens.clear();
        }
        if (bean.getList()!=null){
            mListBaens.addAll(bean.getList());
            // A batch of any size other than 20, such as 12, turns load-more off, while exactly 20
            // leaves it on. A null list changes nothing.
            if (bean.getList().size()!=20){
                mRefreshLayout.setEnableLoadMore(false);
            }
        }
    }
}
