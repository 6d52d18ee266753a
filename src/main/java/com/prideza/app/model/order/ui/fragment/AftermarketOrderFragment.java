/*
 * Shows one filtered page of orders with pull-to-refresh and load-more, backed by an
 * OrderPresenter that fetches pages and carries out delete, cancel and receipt confirmation.
 * onViewCreated creates the presenter, then wires the RecyclerView, empty view and adapter
 * callbacks. onResume and both refresh gestures call requestMessage, and the presenter reports
 * back through getMyOrderList and success. Row actions open order details or payment, or show a
 * confirmation popup whose confirm button calls the presenter. success(3) broadcasts an RxBus
 * event that makes every subscriber, this fragment included, refetch from the first page.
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
 * 订单列表
 * fragment
 */
public class AftermarketOrderFragment extends BaseFragment implements  OrderContract.OrderView, OnRefreshListener, OnLoadMoreListener {

    /**
     * Created in onViewCreated, which runs before onResume in the fragment lifecycle, so the
     * reload in onResume finds it set.
     */
    private OrderPresenter mPresenter;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout mRefreshLayout;
    private OrderAdapter mAdapter;
    /**
     * Backing list passed to the OrderAdapter constructor and filled by getMyOrderList.
     */
    private List<MyOrderBean.ListBean> mListBaens = new ArrayList<>();

    /**
     * The confirmation popup currently shown, if any; it is set when a popup opens and cleared by
     * the dismiss callback.
     */
    private BasePopupView mPopupView;

    public static AftermarketOrderFragment newInstance() {
        return new AftermarketOrderFragment();
    }

    @Override
    protected int childLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mPresenter = new OrderPresenter(this);
        mPresenter.onStart();
        //初始化list
        setRefreshListener();
    }

    @Override
    protected void subscribeEvent() {
        registerEvent(RxBus.getDefault().toObservable(RxbusEventBaen.class)
                .subscribe(new RxBusSubscriber<RxbusEventBaen>() {
                    @Override
                    protected void onEvent(RxbusEventBaen baen) {
                        // Reacts only to code 261 with message "OrderListStr", the event that
                        // success(3) posts, and restarts from the first page.
                        if (baen.getCode() == 261){
                            if (baen.getMessage().equals("OrderListStr")){
                                requestMessage(true);
                            }
                        }
                    }
                }));
    }

    private void setRefreshListener() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        //设置 RecyclerView
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new OrderAdapter(mListBaens);
        mRecyclerView.setAdapter(mAdapter);

        //设置空布局
        View view = View.inflate(mActivity, R.layout.empty_view, null);
        ImageView img = view.findViewById(R.id.img);
        TextView tv = view.findViewById(R.id.tv);
        img.setImageResource(R.drawable.ic_order_null);
        tv.setText("暂无订单记录");
        // The adapter shows this order-icon view with its no-orders text while the list is empty.
        mAdapter.setEmptyView(view);
        mAdapter.setOnListener(new OrderAdapter.onListener() {
            @Override
            public void onItemListener(View v, int position, MyOrderBean.ListBean baen) {
                // Both the row click and the delete control arrive here; the view id chooses
                // between opening details and asking to delete, and other ids are ignored.
                switch (v.getId()){
                    case R.id.root_view:
                        //订单详情
                        startActivity(new Intent(mActivity,OrderDetailsActivity.class)
                                .putExtra("OrderId",baen.getId()));
                        break;
                    case R.id.order_delete:
                        //删除订单
                        MessageCenterDialog dialog = new MessageCenterDialog(mActivity,"是否确认删除订单");
                        mPopupView = new XPopup.Builder(mActivity)
                                .atView(new View(mActivity))
                                .setPopupCallback(new SimpleCallback() {
                                    @Override
                                    public void onDismiss() {
                                        super.onDismiss();
                                        mPopupView=null;
                                    }
                                })
                                .asCustom(dialog);
                        mPopupView.show();
                        // The confirm listener is attached after show; confirming sends the delete
                        // request for this order's id.
                        dialog.setListener(v1 -> {
                            //确定
                            mPresenter.showOrderDelete(baen.getId());
                        });
                        break;
                }
            }

            @Override
            public void onItemRightListener(int position, MyOrderBean.ListBean baen) {
                // Only status 1 (go to payment, passing money and order number) and status 3
                // (confirm receipt) act; other statuses do nothing here.
                switch (baen.getOrderStatus()){
                    case 1:
                        //去支付
                        startActivity(new Intent(mActivity,PaymentActivity.class)
                                .putExtra("Money",baen.getPaymentMoney())
                                .putExtra("orderSn",baen.getOrderSn()));
                        break;
                    case 3:
                        //确认收货
                        MessageCenterDialog dialog = new MessageCenterDialog(mActivity,"是否确认收货");
                        mPopupView = new XPopup.Builder(mActivity)
                                .atView(new View(mActivity))
                                .setPopupCallback(new SimpleCallback() {
                                    @Override
                                    public void onDismiss() {
                                        super.onDismiss();
                                        mPopupView=null;
                                    }
                                })
                                .asCustom(dialog);
                        mPopupView.show();
                        dialog.setListener(v -> {
                            //确定
                            mPresenter.showConfirmReceipt(baen.getId());
                        });
                        break;
                }
            }

            @Override
            public void onItemLeftListener(int position, MyOrderBean.ListBean baen) {
                //取消订单
                MessageCenterDialog dialog = new MessageCenterDialog(mActivity,"是否取消订单");
                mPopupView = new XPopup.Builder(mActivity)
                        .atView(new View(mActivity))
                        .setPopupCallback(new SimpleCallback() {
                            @Override
                            public void onDismiss() {
                                super.onDismiss();
                                mPopupView=null;
                            }
                        })
                        .asCustom(dialog);
                mPopupView.show();
                dialog.setListener(v -> {
                    //确定
                    mPresenter.showCancelOrder(baen.getId());
                });
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the first page each time the fragment resumes, so the list reflects changes made
        // while it was in the background.
        requestMessage(true);
    }

    @Override
    public void success(int id) {
        // Result codes from the presenter: 1 redraws the adapter, 2 refetches the first page, and
        // 3 broadcasts the refresh event to all subscribers, this fragment included.
        switch (id){
            case 1:
                mAdapter.notifyDataSetChanged();
                break;
            case 2:
                requestMessage(true);
                break;
            case 3:
                RxBus.getDefault().post(new RxbusEventBaen(261,"OrderListStr"));
                break;
        }
    }

    /**
     * true restarts from the first page and false asks for the next one; 4 is the list type passed
     * for this page.
     */
    private void requestMessage(boolean isRefresh) {
        //请求订单列表
        mPresenter.showMyOrderList(isRefresh,mRefreshLayout,4);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        //刷新
        requestMessage(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        //加载更多
        requestMessage(false);
    }

    @Override
    public void getMyOrderList(MyOrderBean baen, boolean isRefresh) {
        //订单列表
        if (isRefresh){
            mRefreshLayout.setEnableLoadMore(true);
            mListBaens.clear();
        }
        if (baen.getList()!=null){
            mListBaens.addAll(baen.getList());
            if (baen.getList().size()!=20){
                mRefreshLayout.setEnableLoadMore(false);
            }
        }
    }
}
