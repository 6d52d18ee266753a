/*
 * Shows a paged, pull-to-refresh list of LifeOrderListBean orders. Each row can open a detail
 * screen or, after confirmation, ask the presenter to delete the order. onViewCreated builds the
 * presenter and wires the refresh layout and adapter. Loads are then started by onResume,
 * pull-to-refresh and load-more through requestMessage. The presenter returns pages through
 * getLifeOrderList and action results through success(code). The row list is one shared instance
 * that the fragment changes in place and the adapter displays.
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
 * 线下售后订单
 */

public class AftermarketLocalOrderFragment extends BaseFragment implements OrderLocalOrderContract.OrderLocalOrderView, OnRefreshListener, OnLoadMoreListener {

    /**
     * Created in onViewCreated, which the fragment lifecycle runs before onResume, so it already
     * exists when onResume first requests data.
     */
    private OrderLocalOrderPresenter mPresenter;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout mRefreshLayout;

    private OrderLocalAdapter mAdapter;
    /**
     * The adapter gets this exact instance, so rows are cleared and added in place and the list is
     * never replaced.
     */
    private List<LifeOrderListBean.ListBean> mListBaens=new ArrayList<>();

    public static AftermarketLocalOrderFragment newInstance(){
        return new AftermarketLocalOrderFragment();
    }

    @Override
    protected int childLayoutId() {
        return R.layout.fragment_list_order;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter=new OrderLocalOrderPresenter(this);
        mPresenter.onStart();
        setRefreshListener();
    }

    /**
     * Holds the confirmation popup while it is showing; the dismiss callback sets it back to null.
     */
    private BasePopupView mPopupView;

    //设置下拉刷新
    private void setRefreshListener() {
        //设置下拉刷新
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter=new OrderLocalAdapter(R.layout.item_localorder_layout,mListBaens);
        mRecyclerView.setAdapter(mAdapter);

        // The adapter shows this placeholder, an order icon and a text, whenever the shared list
        // is empty.
        View emptyView = View.inflate(mActivity, R.layout.empty_view, null);
        ImageView imageView=emptyView.findViewById(R.id.img);
        TextView textView=emptyView.findViewById(R.id.tv);
        imageView.setImageResource(R.drawable.ic_order_null);
        textView.setText("暂无订单记录");

        mAdapter.setEmptyView(emptyView);

        mAdapter.setOnListener(new OrderLocalAdapter.onListener() {
            @Override
            public void onItemListener(int position, LifeOrderListBean.ListBean bean) {
                // Reads the service id from the first detail entry, so each clicked order is
                // expected to carry at least one detail entry.
                startActivity(new Intent(mActivity, LocalOrderDetailsActivity.class).putExtra("OrderId",bean.getId())//订单id
                        .putExtra("serviceInfoId",bean.getLifeOrderDetailDTOList().get(0).getServiceInfoId()));//服务项目id
            }

            @Override
            public void onItemDelete(int position, LifeOrderListBean.ListBean bean) {
                final MessageCenterDialog dialog=new MessageCenterDialog(mActivity,"是否确认删除订单");
                // A throwaway View is given as the anchor, and the dismiss callback drops the
                // popup reference so a closed popup is not kept.
                mPopupView = new XPopup.Builder(mActivity).atView(new View(mActivity)).setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss() {
                        super.onDismiss();
                        mPopupView=null;
                    }
                }).asCustom(dialog);
                mPopupView.show();

                // The delete request is sent only when the dialog's listener fires, not when the
                // popup opens; the presenter reports the outcome through success.
                dialog.setListener(v -> {
                    mPresenter.showOrderDelete(bean.getId());
                });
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
        // Code 1 redraws the rows from the current list, code 2 reloads from the start, and any
        // other code is ignored.
        switch (code){
            case 1: mAdapter.notifyDataSetChanged();break;
            case 2:requestMessage(true);break;
        }
    }

    private void requestMessage(boolean isRefresh){
        // isRefresh true makes getLifeOrderList clear the list before adding, and false makes it
        // append. The fixed value 4 and the refresh layout are passed on to the presenter
        // unchanged.
        mPresenter.showLifeOrderList(isRefresh,mRefreshLayout,4);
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
    public void getLifeOrderList(LifeOrderListBean bean,boolean isRefresh) {
        // A refresh turns load-more back on and empties the list, so the new batch replaces the
        // old rows rather than following them.
        if (isRefresh){
            mRefreshLayout.setEnableLoadMore(true);
            mListBaens.clear();
        }
        if (bean.getList()!=null){
            mListBaens.addAll(bean.getList());
            // Any batch whose size is not exactly 20 turns load-more off. For example, 20 rows
            // leave it on and 7 rows turn it off. A null list adds nothing and leaves the flag as
            // it was.
            if (bean.getList().size()!= 20){
                mRefreshLayout.setEnableLoadMore(false);
            }
        }
    }

}
