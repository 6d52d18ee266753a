/*
 * Shows one category's products as a two-column grid with pull-to-refresh and load-more.
 * newInstance stores the category id in the arguments, and onViewCreated reads it back, makes the
 * presenter, and sets up the grid, adapter, listeners and empty view. Each resume or pull refresh
 * calls requestMessage(true), and load-more calls it with false. The presenter replies through
 * getDirectDealList, which changes mListBaens, the list the adapter also holds, while success(1)
 * tells the adapter to redraw.
 */
package com.prideza.app.model.home.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.prideza.app.R;
import com.prideza.app.base.fragment.BaseFragment;
import com.prideza.app.entity.GuessYouLike;
import com.prideza.app.entity.OneLeaveClassifyBean;
import com.prideza.app.model.home.contract.DirectDealContract;
import com.prideza.app.model.home.presenter.DirectDealPresenter;
import com.prideza.app.model.home.ui.adapter.HomeNewGoodsAdapter;
import com.prideza.app.model.order.ui.activity.GoodsDetailsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class DirectDealListFragment extends BaseFragment implements DirectDealContract.DirectDealView, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout mRefreshLayout;

    private DirectDealPresenter mPresenter;
    private HomeNewGoodsAdapter mAdapter;
    /**
     * The same list object is handed to the adapter and only cleared or appended to, never
     * reassigned, so the adapter always sees the current items.
     */
    private List<GuessYouLike.ListBean> mListBaens = new ArrayList<>();

    private String mId;

    public static DirectDealListFragment newInstance(String id) {
        DirectDealListFragment fragment = new DirectDealListFragment();
        fragment.mId = id;
        Bundle args = new Bundle();
        // The id also goes into the arguments because onViewCreated reads it from there, which
        // keeps it when the system recreates the fragment from its arguments.
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            mId = getArguments().getString("id");
        }
        mPresenter = new DirectDealPresenter(this);
        mPresenter.onStart();

        setRefreshListener();
    }

    private void setRefreshListener() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);

        mRecyclerView.setHasFixedSize(true);

        // Two columns per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 2);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(gridLayoutManager);

        mAdapter = new HomeNewGoodsAdapter(R.layout.item_homenewgoods_layout, mListBaens);
        mRecyclerView.setAdapter(mAdapter);

        // A tap opens GoodsDetailsActivity with the tapped item's id under "GoodsID".
        mAdapter.setOnListener((item, bean) -> {
            startActivity(new Intent(mActivity, GoodsDetailsActivity.class).putExtra("GoodsID", bean.getId()));
        });

        // The adapter shows this view in place of rows while the list is empty.
        View emptyView = View.inflate(mActivity, R.layout.empty_view, null);
        ImageView img = emptyView.findViewById(R.id.img);
        TextView tv = emptyView.findViewById(R.id.tv);
        img.setImageResource(R.drawable.ic_order_null);
        tv.setText("暂无记录");
        mAdapter.setEmptyView(emptyView);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to this page reloads from the first page, so the grid is fresh after coming
        // back from the details screen.
        requestMessage(true);
    }

    @Override
    public void success(int type) {
        // Only type 1 triggers a redraw, and getDirectDealList itself never calls
        // notifyDataSetChanged.
        if (type == 1) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        requestMessage(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        requestMessage(false);
    }

    private void requestMessage(boolean pullToRefresh) {
        mPresenter.showDirectDealList(pullToRefresh, mRefreshLayout,mId);
    }


    @Override
    public void getDirectDealList(GuessYouLike bean, boolean pullToRefresh) {
        // A refresh re-enables load-more, drops the old items and removes the end-of-list footer
        // before the new first page is added.
        if (pullToRefresh) {
            mRefreshLayout.setEnableLoadMore(true);
            mListBaens.clear();
            mAdapter.removeAllFooterView();
        }
        // A null list appends nothing and leaves load-more and the footer as they were.
        if (bean.getList() != null) {
            mListBaens.addAll(bean.getList());
            // A page shorter than 20 items is the last one
            if (bean.getList().size() != 20) {
                mRefreshLayout.setEnableLoadMore(false);
                // Old footers are removed first so only one end-of-list footer exists; for
                // example, 13 items disable load-more and add it, while exactly 20 keep load-more
                // on until a later shorter or empty page.
                mAdapter.removeAllFooterView();
                View footer = View.inflate(mActivity, R.layout.footer_null_view, null);
                mAdapter.addFooterView(footer);
            }
        }
    }

    @Override
    public void getOneLeaveClassifyList(List<OneLeaveClassifyBean> list) {

    }

    @Override
    protected int childLayoutId() {

        return R.layout.fragment_directdeallist;
    }
}
