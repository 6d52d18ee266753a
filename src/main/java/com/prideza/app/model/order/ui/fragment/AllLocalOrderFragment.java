/*
 * Shows a paged, pull-to-refresh list of local-service orders that are loaded through
 * OrderLocalOrderPresenter. onViewCreated creates the presenter and then wires the refresh layout,
 * the recycler view and an adapter built over mListBaens. onResume, pull-to-refresh and load-more
 * all call requestMessage, and the presenter replies through getLifeOrderList and success.
 * getLifeOrderList clears or appends rows in mListBaens; success code 1 redraws the adapter and
 * code 2 reloads from the first page. Tapping a row opens LocalOrderDetailsActivity, and tapping
 * delete asks for confirmation in a popup before the presenter deletes the order.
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
 * 描述:本地服务订单
 */
public class AllLocalOrderFragment extends BaseFragment implements OrderLocalOrderContract.OrderLocalOrderView, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout mRefreshLayout;
    private OrderLocalOrderPresenter mPresenter;
    private OrderLocalAdapter mAdapter;
    /**
     * Passed to the OrderLocalAdapter constructor; getLifeOrderList only clears and appends to it
     * and never reassigns it.
     */
    private List<LifeOrderListBean.ListBean> mListBaens = new ArrayList<>();
    /**
     * Holds the delete-confirmation popup while it is open; its dismiss callback sets it back to
     * null.
     */
    private BasePopupView mPopupView;

    public static AllLocalOrderFragment newInstance() {
        return new AllLocalOrderFragment();
    }

    @Override
    protected int childLayoutId() {
        return R.layout.fragment_list_order;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is created before setRefreshListener runs. By the lifecycle, onResume
        // comes after onViewCreated, so requestMessage there finds mPresenter already set.
        mPresenter = new OrderLocalOrderPresenter(this);
        mPresenter.onStart();
        setRefreshListener();
    }

    /**
     * Registers this fragment for both refresh and load-more gestures. It then builds the adapter
     * over mListBaens and gives it an empty-state view from R.layout.empty_view with the
     * order-empty icon and text.
     */
    private void setRefreshListener() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new OrderLocalAdapter(R.layout.item_localorder_layout, mListBaens);
        mRecyclerView.setAdapter(mAdapter);

        View view = View.inflate(mActivity, R.layout.empty_view, null);
        ImageView img = view.findViewById(R.id.img);
        TextView tv = view.findViewById(R.id.tv);
        img.setImageResource(R.drawable.ic_order_null);
        tv.setText("暂无订单记录");
        mAdapter.setEmptyView(view);
        mAdapter.setOnListener(new OrderLocalAdapter.onListener() {
            @Override
            public void onItemListener(int position, LifeOrderListBean.ListBean baen) {
                // The details screen receives the order id, the isMyLocalOrder flag, and the
                // serviceInfoId of the first entry in getLifeOrderDetailDTOList.
                startActivity(new Intent(mActivity, LocalOrderDetailsActivity.class)
                        .putExtra("isMyLocalOrder", true)
                        .putExtra("OrderId", baen.getId())
                        .putExtra("serviceInfoId", baen.getLifeOrderDetailDTOList().get(0).getServiceInfoId()));
            }

            @Override
            public void onItemDelete(int position, LifeOrderListBean.ListBean baen) {
                MessageCenterDialog centerDialog = new MessageCenterDialog(mActivity, "是否确认删除订单");
                // atView gets a new View that is never attached, not the tapped row. The popup is
                // shown before the listener is set, and showOrderDelete runs only when the
                // dialog's listener fires, with baen's id.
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
                centerDialog.setListener(v -> mPresenter.showOrderDelete(baen.getId()));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page one every time the fragment resumes, and this also happens on return from
        // LocalOrderDetailsActivity.
        requestMessage(true);
    }

    @Override
    public void success(int basMethod) {
        // Code 1 only redraws the adapter from mListBaens, and code 2 fetches page one again; any
        // other code is ignored.
        switch (basMethod) {
            case 1:
                mAdapter.notifyDataSetChanged();
                break;
            case 2:
                requestMessage(true);
                break;
        }
    }

    //请求网络中的数据
    private void requestMessage(boolean isFirstPager) {
        // Passes the refresh layout together with the first-page flag, so the presenter decides
        // whether paging restarts or continues.
        mPresenter.showLifeOrderList(isFirstPager, mRefreshLayout, 0);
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
    public void getLifeOrderList(LifeOrderListBean list, boolean isFirstPager) {
        // A first-page reply turns load-more back on, in case an earlier short page had turned it
        // off, and drops the old rows before appending.
        if (isFirstPager) {
            mRefreshLayout.setEnableLoadMore(true);
            mListBaens.clear();
        }

        if (list.getList() != null) {
            mListBaens.addAll(list.getList());
            // Exactly 20 entries leaves load-more on; any other count, for example 12, turns it
            // off so no further page is asked for. A null list appends nothing, and on a first
            // page it leaves the list empty.
            if (list.getList().size() != 20) {
                mRefreshLayout.setEnableLoadMore(false);
            }
        }
    }
}
