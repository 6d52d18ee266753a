/*
 * Shows the merchants the user follows as a paged, pull-to-refresh list, where each row can be
 * unfollowed or opened as a merchant detail page. The presenter is created once the view exists,
 * and then the list, empty view and row clicks are wired. Every resume reloads page one. Results
 * come back through getMyFollowList, which edits the shared list in place, and through success,
 * where code 1 redraws the adapter and code 2 reloads from page one.
 */
package com.prideza.app.model.me.ui.fragment;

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
import com.prideza.app.base.fragment.BaseFragment;
import com.prideza.app.entity.MyFollowListBean;
import com.prideza.app.entity.MyLocalFollowListBean;
import com.prideza.app.model.me.contract.ShopFollowContract;
import com.prideza.app.model.me.presenter.ShopFollowPresenter;
import com.prideza.app.model.me.ui.adapter.ShopOnLineFollowAdapter;
import com.prideza.app.model.shopping.ui.activity.ShopDetailsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * describe:我的关注 商家页面
 */
public class ShopOnLineFollowFragment extends BaseFragment implements ShopFollowContract.ShopFollowView, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout mRefreshLayout;
    private ShopOnLineFollowAdapter mAdapter;
    private ShopFollowPresenter mPresenter;
    /**
     * The same instance is handed to the adapter, so it is changed in place and never reassigned;
     * the adapter shows the changes only after success(1) calls notifyDataSetChanged.
     */
    private List<MyFollowListBean.ListBean> mListBaens = new ArrayList<>();


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created before initRecyclerview because the row click listener and every refresh call
        // use it.
        mPresenter = new ShopFollowPresenter(this);
        mPresenter.onStart();
        initRecyclerview();
    }

    private void initRecyclerview() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new ShopOnLineFollowAdapter(R.layout.item_shoponlinefollow_layout, mListBaens);
        mRecyclerView.setAdapter(mAdapter);
        // Builds a placeholder with the empty-order image and the no-records text, and gives it to
        // the adapter to show when the list has no rows.
        View view = View.inflate(mActivity, R.layout.empty_view, null);
        ImageView img = view.findViewById(R.id.img);
        TextView tv = view.findViewById(R.id.tv);
        img.setImageResource(R.drawable.ic_order_null);
        tv.setText("暂无记录");
        mAdapter.setEmptyView(view);
        // Dispatches on the tapped view's id: the follow button sends showUserFollow for that
        // row's businessId, and the row itself opens its detail page; any other id is ignored.
        mAdapter.setOnListener((itemView, position, listBaen) -> {
            switch (itemView.getId()) {
                case R.id.follow:
                    mPresenter.showUserFollow(listBaen.getBusinessId(), 2, 1);
                    break;
                case R.id.root_view:
                    startActivity(new Intent(mActivity, ShopDetailsActivity.class).putExtra("businessId", listBaen.getBusinessId()));
                    break;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page one on every resume, including the first display and the return from
        // ShopDetailsActivity.
        requestMessage(true);
    }

    @Override
    public void getMyFollowList(MyFollowListBean myFollowListBean, boolean isRefresh) {
        // A refresh empties the list and re-enables load more before the new page is added; if the
        // page's list is null, the list stays empty.
        if (isRefresh) {
            mRefreshLayout.setEnableLoadMore(true);
            mListBaens.clear();
        }
        if (myFollowListBean.getList() != null) {
            mListBaens.addAll(myFollowListBean.getList());
            // Pages hold 20 rows. Any other count, such as 7, marks the last page and turns load
            // more off, while exactly 20 keeps it on, so a final page of exactly 20 allows one
            // more load-more request.
            if (myFollowListBean.getList().size() != 20) {
                mRefreshLayout.setEnableLoadMore(false);
            }
        }
    }

    @Override
    public void success(int number) {
        switch (number) {
            case 1:
                mAdapter.notifyDataSetChanged();
                break;
            case 2:
                //取消关注刷新
                requestMessage(true);
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        requestMessage(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        requestMessage(false);
    }

    //发送请求
    private void requestMessage(boolean isRefresh) {
        mPresenter.showMyFollowList(isRefresh, mRefreshLayout);
    }


    @Override
    public void getMyLocalFollowList(MyLocalFollowListBean myLocalFollowListBean, boolean isRefresh) {
        //不用
    }

    @Override
    protected int childLayoutId() {
        // This layout must contain recyclerView and smartrefreshlayout, which the binding looks up
        // as required views.
        return R.layout.fragment_list;
    }
}
