/*
 * Shows a paged, two-column staggered grid of products backed by mListBaens. Pull-down reloads it
 * and pull-up appends to it through SmartRefreshLayout. onViewCreated creates the presenter, wires
 * the listeners and adapter, and then requests the first page; requestMessage needs the presenter
 * and the refresh layout to exist first. The presenter answers through getSelfProductList, which
 * edits the shared list, and through success with tag 1, which makes the adapter redraw. Tapping a
 * product opens GoodsDetailsActivity with that product's id.
 */
package com.prideza.app.model.home.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.prideza.app.R;
import com.prideza.app.base.fragment.BaseFragment;
import com.prideza.app.entity.GuessYouLike;
import com.prideza.app.model.home.contract.HomeAutarkyContract;
import com.prideza.app.model.home.presenter.HomeAutarkyPresenter;
import com.prideza.app.model.home.ui.adapter.HomeNewGoodsAdapter;
import com.prideza.app.model.order.ui.activity.GoodsDetailsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class HomeAutarkyFragment extends BaseFragment implements HomeAutarkyContract.HomeAutarkyView, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.new_goods_recyclerView)
    RecyclerView mNewGoodsRecyclerView;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout mRefreshLayout;
    private HomeNewGoodsAdapter mAdapter;
    private HomeAutarkyPresenter mPresenter;

    /**
     * The adapter is given this same list instance, so it must be changed in place; assigning a
     * new list would leave the adapter showing the old one.
     */
    private List<GuessYouLike.ListBean> mListBaens = new ArrayList<>();

    @Override
    protected int childLayoutId() {
        return R.layout.fragment_homeautarky;
    }

    public static HomeAutarkyFragment newInstance() {
        HomeAutarkyFragment fragment = new HomeAutarkyFragment();
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter = new HomeAutarkyPresenter(this);
        mPresenter.onStart();
        setRefreshListener();
        requestMessage(true);
    }

    /**
     * 初始化刷新组件
     */
    private void setRefreshListener() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);

        mNewGoodsRecyclerView.setHasFixedSize(true);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mNewGoodsRecyclerView.setNestedScrollingEnabled(false);
        mNewGoodsRecyclerView.setLayoutManager(layoutManager);

        mAdapter = new HomeNewGoodsAdapter(R.layout.item_homenewgoods_layout, mListBaens);
        mNewGoodsRecyclerView.setAdapter(mAdapter);
        // The adapter shows this view while the list has no items; it is inflated without a
        // parent, which the lint suppression accepts.
        @SuppressLint("InflateParams")
        View emptyView = View.inflate(mActivity, R.layout.empty_view, null);
        ImageView img = emptyView.findViewById(R.id.img);
        TextView tv = emptyView.findViewById(R.id.tv);
        img.setImageResource(R.drawable.ic_order_null);
        tv.setText("暂无商品");
        mAdapter.setEmptyView(emptyView);
        mAdapter.setOnListener((position, bean) -> startActivity(new Intent(mActivity, GoodsDetailsActivity.class).putExtra("GoodsID", bean.getId())));
    }

    @Override
    public void success(int tag) {
        // Only tag 1 causes a redraw; any other tag is ignored here.
        if (tag == 1) {
            mAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        requestMessage(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        requestMessage(false);
    }

    /**
     * 加载数据
     */
    private void requestMessage(boolean isRefresh) {
        mPresenter.showSelfProductList(isRefresh, mRefreshLayout);
    }

    @Override
    public void getSelfProductList(GuessYouLike bean, boolean isRefresh) {
        if (isRefresh) {
            mRefreshLayout.setEnableLoadMore(true);
            mListBaens.clear();
        }
        if (bean.getList() != null) {
            mListBaens.addAll(bean.getList());
            if (bean.getList().size() != 20) mRefreshLayout.setEnableLoadMore(false);
        }
    }
}
