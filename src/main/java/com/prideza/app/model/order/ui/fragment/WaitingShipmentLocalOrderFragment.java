/*
 * Lists local orders fetched by OrderLocalOrderPresenter with the filter value 2, with
 * pull-to-refresh and paging. onViewCreated creates the presenter and the adapter. onResume and
 * pull-to-refresh reload the first page, and load-more asks for the next one. The presenter
 * answers through getLifeOrderList, which fills the shared mListBaens, and through success(code).
 * Tapping a row opens the order details, and the delete action asks for confirmation before
 * calling the presenter.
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
 * 代发货
 */
public class WaitingShipmentLocalOrderFragment extends BaseFragment implements OrderLocalOrderContract.OrderLocalOrderView, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout mRefreshLayout;
    private OrderLocalAdapter mAdapter;
    /**
     * The adapter holds this same list object, so it must stay the one instance and be cleared and
     * filled in place.
     */
    private List<LifeOrderListBean.ListBean> mListBaens = new ArrayList<>();
    private OrderLocalOrderPresenter mPresenter;
    private BasePopupView mPopupView;

    public static WaitingShipmentLocalOrderFragment newInstance() {
        WaitingShipmentLocalOrderFragment fragment = new WaitingShipmentLocalOrderFragment();
        return fragment;
    }

    @Override
    protected int childLayoutId() {
        return R.layout.fragment_list_order;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter must exist before onResume, whose reload calls it.
        mPresenter = new OrderLocalOrderPresenter(this);
        mPresenter.onStart();

        setRefreshListener();
    }

    private void setRefreshListener() {
        //    refreshLayout
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter gets the row layout id and the shared list.
        mAdapter = new OrderLocalAdapter(R.layout.item_localorder_layout, mListBaens);
        mRecyclerView.setAdapter(mAdapter);
        //适配器是否为空时显示此View
        View mEmptyView = View.inflate(mActivity, R.layout.empty_view, null);
        ImageView img = mEmptyView.findViewById(R.id.img);
        TextView tv = mEmptyView.findViewById(R.id.tv);
        img.setImageResource(R.drawable.ic_order_null);
        tv.setText("暂无订单记录");
        mAdapter.setEmptyView(mEmptyView);

        mAdapter.setOnListener(new OrderLocalAdapter.onListener() {
            @Override
            public void onItemListener(int position, LifeOrderListBean.ListBean baens) {
                // Uses the service id of the first detail entry, so every order needs a non-empty
                // detail list; an empty one throws when the row is tapped.
                startActivity(new Intent(mActivity, LocalOrderDetailsActivity.class)
                        .putExtra("OrderId", baens.getId())
                        .putExtra("serviceInfoId", baens.getLifeOrderDetailDTOList().get(0).getServiceInfoId())
                );
            }

            @Override
            public void onItemDelete(int position, LifeOrderListBean.ListBean baens) {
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
                // Deletion is requested only from the dialog's button; dismissing the dialog sends
                // nothing.
                dialog.setListener(v -> {
                    mPresenter.showOrderDelete(baens.getId());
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
        // Code 1 only redraws the list, code 2 reloads it from the first page, and other codes are
        // ignored.
        switch (code) {
            case 1:
                mAdapter.notifyDataSetChanged();
                break;
            case 2:
                requestMessage(true);
                break;
        }
    }

    private void requestMessage(boolean isRefresh) {
        // Both refresh and paging pass through here; isRefresh decides in getLifeOrderList whether
        // rows are replaced or appended.
        mPresenter.showLifeOrderList(isRefresh, mRefreshLayout, 2);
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
    public void getLifeOrderList(LifeOrderListBean bean, boolean isRefresh) {
        // On refresh, load-more is turned back on and the old rows are cleared first.
        if (isRefresh) {
            mRefreshLayout.setEnableLoadMore(true);
            mListBaens.clear();
        }
        if (bean.getList() != null) {
            mListBaens.addAll(bean.getList());
            // A page size other than 20 marks the end: for example, 12 items disable load-more. A
            // null list adds nothing and leaves the load-more state unchanged.
            if (bean.getList().size() != 20) {
                mRefreshLayout.setEnableLoadMore(false);
            }
        }
    }
}
