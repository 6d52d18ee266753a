/*
 * Shows a paged, pull-to-refresh list of order expense records under order number, expense and
 * time columns, and opens a details screen when a row is tapped. onViewCreated sets the headers,
 * creates the MyWalletPresenter and wires up the list. onResume, pull-to-refresh and load-more all
 * go through requestMessage to the presenter. Results come back through getUserBalancePay, which
 * edits mListBaens, and through success, which redraws the adapter. The other MyWalletView
 * callbacks are left empty because this screen only asks for balance-pay data.
 */
package com.prideza.app.model.wallet.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.prideza.app.R;
import com.prideza.app.base.fragment.BaseFragment;
import com.prideza.app.entity.FundInfoBean;
import com.prideza.app.entity.UserBalancePayBean;
import com.prideza.app.entity.UserCashDrawsListBean;
import com.prideza.app.model.wallet.contract.MyWalletContract;
import com.prideza.app.model.wallet.presenter.MyWalletPresenter;
import com.prideza.app.model.wallet.ui.activity.OrderExpensesDetailsActivity;
import com.prideza.app.model.wallet.ui.adapter.OrderExpensesAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单支出
 */

public class OrderExpensesFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, MyWalletContract.MyWalletView {
    private MyWalletPresenter mPresenter;
    private OrderExpensesAdapter mAdapter;
    /**
     * Rows behind the list; this same list object is handed to OrderExpensesAdapter, cleared on
     * refresh and appended to on load-more.
     */
    private List<UserBalancePayBean.ListBean> mListBaens= new ArrayList<>();

    @BindView(R.id.left_tv)
    TextView mLeftTv;
    @BindView(R.id.center_tv)
    TextView mCenterTv;
    @BindView(R.id.right_tv)
    TextView mRightTv;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout mRefreshLayout;

    public static OrderExpensesFragment newInstance() {
        return new OrderExpensesFragment();
    }

    @Override
    protected int childLayoutId() {
        return R.layout.fragment_mywallet;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mLeftTv.setText("订单号");
        mCenterTv.setText("支出");
        mRightTv.setText("时间");

        // The presenter must exist before onResume, which Android calls after onViewCreated,
        // because requestMessage uses it without a null check.
        mPresenter = new MyWalletPresenter(this);
        mPresenter.onStart();
        setRefreshListener();
    }

    private void setRefreshListener() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new OrderExpensesAdapter(R.layout.item_mywallet_layout, mListBaens);
        mRecyclerView.setAdapter(mAdapter);
        // Inflated without a parent and given to the adapter as its empty-state view.
        View inflate = View.inflate(mActivity, R.layout.empty_view, null);
        ImageView img = inflate.findViewById(R.id.img);
        TextView tv = inflate.findViewById(R.id.tv);
        img.setImageResource(R.drawable.ic_order_null);
        tv.setText("暂无记录");
        mAdapter.setEmptyView(inflate);

        mAdapter.setOnListener(new OrderExpensesAdapter.onListener() {
            @Override
            public void onItemListener(View v, int position, UserBalancePayBean.ListBean item) {
                // Passes the tapped row's id under the key "id", so the details activity receives
                // which record to show.
                startActivity(new Intent(mActivity, OrderExpensesDetailsActivity.class)
                        .putExtra("id", item.getId()));
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from the first page every time the fragment comes back to the foreground.
        requestMessage(true);
    }

    @Override
    public void success(int status) {
        if (status == 1) {
            // Status 1 is the only value that redraws the list; getUserBalancePay changes
            // mListBaens without notifying the adapter, so new rows show only once this runs.
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getFundInfo(FundInfoBean bean) {
    }

    @Override
    public void getUserBalancePay(UserBalancePayBean bean, boolean isRefresh) {
        // A refresh empties the rows and turns paging back on before the new page is added; a
        // load-more only appends.
        if (isRefresh) {
            mRefreshLayout.setEnableLoadMore(true);
            mListBaens.clear();
        }
        if (bean.getList()!=null){
            mListBaens.addAll(bean.getList());
            // A page is taken to hold 20 rows: exactly 20 keeps load-more on, while 13 or 0 marks
            // the last page and turns it off until the next refresh. A null list leaves the rows
            // and the paging state as the refresh step left them.
            if (bean.getList().size() != 20) {
                mRefreshLayout.setEnableLoadMore(false);
            }
        }
    }

    @Override
    public void getUserCashDrawsList(UserCashDrawsListBean bean, boolean isRefresh) {
    }

    @Override
    public void getWithdrawExplain(List<String> schedules) {
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        requestMessage(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        requestMessage(false);
    }

    private void requestMessage(boolean isRefresh) {
        // Single entry point for every load; isRefresh is true from onResume and pull-to-refresh,
        // and false only from load-more.
        mPresenter.showUserBalancePay(isRefresh, mRefreshLayout);
    }

}
