/*
 * Shows records from StoreWithdrawalRecordPresenter in a refreshable list that can also load more.
 * It fetches page one on every resume and every pull-down, and the following page on each
 * load-more. Every request sends type 2 along with the refresh layout, and the presenter reports
 * back through getCashDrawsList and success. Rows collect in mListBaens, the list object given to
 * the adapter, and success(1) redraws them. It differs from StoreAccountBalanceFragment only in
 * that type value.
 */
package com.prideza.app.model.business_services.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.prideza.app.R;
import com.prideza.app.base.fragment.BaseFragment;
import com.prideza.app.entity.CashDrawsListBean;
import com.prideza.app.model.business_services.contract.StoreWithdrawalRecordContract;
import com.prideza.app.model.business_services.presenter.StoreWithdrawalRecordPresenter;
import com.prideza.app.model.business_services.ui.adapter.StoreWithdrawalRecordAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/*
 * 平台优惠
 * */
public class StorePlatformDiscountFragment extends BaseFragment implements StoreWithdrawalRecordContract.StoreWithdrawalRecordView, OnRefreshListener, OnLoadMoreListener{

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout mRefreshLayout;

    private StoreWithdrawalRecordAdapter mAdapter;
    private StoreWithdrawalRecordPresenter mPresenter;
    /**
     * The adapter receives this object in setRefreshListener, so it is only cleared and appended
     * to, never replaced.
     */
    private List<CashDrawsListBean.PageInfoBean.ListBean> mListBaens = new ArrayList<>();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter must be created here, because onResume, which follows, requests data
        // through it straight away.
        mPresenter = new StoreWithdrawalRecordPresenter(this);
        mPresenter.onStart();
        setRefreshListener();
    }

    private void setRefreshListener(){
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new StoreWithdrawalRecordAdapter(R.layout.item_storewithdrawalrecord_layout,mListBaens);
        mRecyclerView.setAdapter(mAdapter);
        View header = View.inflate(mActivity,R.layout.head_storewithdrawalrecord_view,null);
        mAdapter.addHeaderView(header);
        View emptyView = View.inflate(mActivity,R.layout.empty_view,null);
        ImageView img = emptyView.findViewById(R.id.img);
        TextView tv = emptyView.findViewById(R.id.tv);
        img.setImageResource(R.drawable.ic_order_null);
        tv.setText("暂无记录");
        mAdapter.setEmptyView(emptyView);
    }

    @Override
    public void onResume() {
        super.onResume();
        requestMessage(true);
    }

    @Override
    public void success(int pos) {
        // getCashDrawsList only changes mListBaens. The adapter is told to redraw here, and only
        // for pos 1.
        if (pos==1)
            mAdapter.notifyDataSetChanged();
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        requestMessage(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        requestMessage(false);
    }

    private void requestMessage(boolean isRefresh) {
        mPresenter.showCashDrawsList(2,isRefresh,mRefreshLayout);
    }

    @Override
    public void getCashDrawsList(CashDrawsListBean listBeans, boolean isPage) {
        // isPage true means a refresh. It re-enables load-more after an earlier last page and
        // empties the rows, so the new first page replaces them.
        if(isPage){
            mRefreshLayout.setEnableLoadMore(true);
            mListBaens.clear();
        }
        if(null != listBeans.pageInfo.list){
            mListBaens.addAll(listBeans.pageInfo.list);
            // Any page size other than 20 ends paging. For example, 20 rows leaves load-more
            // enabled, while 13 rows disables it. When the list is null, nothing is added and
            // load-more keeps its current setting.
            if(listBeans.pageInfo.list.size() != 20){
                mRefreshLayout.setEnableLoadMore(false);
            }
        }
    }

    @Override
    protected int childLayoutId() {
        return R.layout.fragment_list;
    }
}
