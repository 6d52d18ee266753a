/*
 * Shows a paged, pull-to-refresh list of withdrawal records under destination, amount and time
 * columns, built like the order expenses screen but with no row click handling. onViewCreated
 * creates the MyWalletPresenter, and onResume, pull-to-refresh and load-more all call
 * requestMessage, which asks for cash-draw data. Pages arrive in getUserCashDrawsList, which edits
 * mListBaens, and success redraws the adapter. The remaining view callbacks do nothing on this
 * screen.
 */
package com.prideza.app.model.wallet.ui.fragment;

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
import com.prideza.app.model.wallet.ui.adapter.WithdrawalAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class WithdrawalFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, MyWalletContract.MyWalletView {
    private MyWalletPresenter mPresenter;
    private WithdrawalAdapter mAdapter;
    /**
     * Rows behind the list, passed as the same list object to WithdrawalAdapter; cleared on
     * refresh and appended to on load-more.
     */
    private List<UserCashDrawsListBean.ListBean> mListBaens= new ArrayList<>();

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

    public static WithdrawalFragment newInstance() {
        return new WithdrawalFragment();
    }

    @Override
    protected int childLayoutId() {
        return R.layout.fragment_mywallet;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mLeftTv.setText("提现到");
        mCenterTv.setText("提现金额");
        mRightTv.setText("时间");

        // Created here so it exists before onResume sends the first request.
        mPresenter = new MyWalletPresenter(this);
        mPresenter.onStart();
        setRefreshListener();
    }

    private void setRefreshListener() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new WithdrawalAdapter(R.layout.item_mywallet_layout, mListBaens);
        mRecyclerView.setAdapter(mAdapter);
        // Empty-state view with an image and a "no records" text, given to the adapter to show
        // when there are no rows.
        View inflate = View.inflate(mActivity, R.layout.empty_view, null);
        ImageView img = inflate.findViewById(R.id.img);
        TextView tv = inflate.findViewById(R.id.tv);
        img.setImageResource(R.drawable.ic_order_null);
        tv.setText("暂无记录");
        mAdapter.setEmptyView(inflate);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the foreground reloads from the first page.
        requestMessage(true);
    }

    @Override
    public void success(int status) {
        // Only status 1 redraws; any other status leaves the old rows on screen even if mListBaens
        // has changed.
        if (status == 1) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getFundInfo(FundInfoBean bean) {
    }

    @Override
    public void getUserBalancePay(UserBalancePayBean bean, boolean isRefresh) {
    }

    @Override
    public void getUserCashDrawsList(UserCashDrawsListBean bean, boolean isRefresh) {
        // A refresh clears the old rows and turns paging back on before the new page is appended.
        if (isRefresh) {
            mRefreshLayout.setEnableLoadMore(true);
            mListBaens.clear();
        }
        if (bean.getList()!=null){
            mListBaens.addAll(bean.getList());
            // A full page is 20 rows; any other count, such as 7 or 0, turns off load-more until
            // the next refresh. A null list changes nothing here.
            if (bean.getList().size() != 20) {
                mRefreshLayout.setEnableLoadMore(false);
            }
        }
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
        // isRefresh is false only when called from onLoadMore.
        mPresenter.showUserCashDrawsList(isRefresh, mRefreshLayout);
    }

}
