/*
 * Shows a paged list of either red-culture or news items, chosen by the integer "type" extra, and
 * opens the detail screen for a tapped item. Pull-to-refresh, load more and every resume go
 * through requestMessage, which asks NewsListPresenter for the matching list and hands it the
 * refresh layout. Results come back in getNewsList, which edits the list the adapter shares, and
 * success(1) then redraws it. Load more stays enabled until a page arrives whose size is not 20.
 */
package com.prideza.app.model.civilization.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity;
import com.prideza.app.entity.NewsListBean;
import com.prideza.app.model.civilization.contract.NewsListContract;
import com.prideza.app.model.civilization.presenter.NewsListPresenter;
import com.prideza.app.model.civilization.ui.adapter.NewsListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * des:红色文化，新闻动态列表
 */

public class NewsListActivity extends BaseActivity implements NewsListContract.NewsListView, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout mRefreshLayout;
    private NewsListPresenter mPresenter;
    private int mType; //1:红色文化，2：新闻动态
    /**
     * This is the same instance the adapter holds, so clearing or adding here changes what it
     * shows once it is notified.
     */
    private List<NewsListBean.ListBean> mListBaens = new ArrayList<>();
    private NewsListAdapter mAdapter;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Reads mType, so the title is right only if initView has already stored it. A value of 0,
        // or any value other than 1, shows the news title.
        mTitle.setText(mType == 1 ? "红色文化" : "新闻");
        ImmersionBar.with(this).titleBar(R.id.app_toolbar).navigationBarColor(R.color.color_FFF).statusBarDarkFont(true).init();
        mToolbar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A missing extra gives 0, for which requestMessage asks for nothing.
        mType = getIntent().getIntExtra("type", 0);
        mPresenter = new NewsListPresenter(this);
        mPresenter.onStart();
        setRefreshListener();

    }

    private void setRefreshListener() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new NewsListAdapter(R.layout.item_newslist_layout, mListBaens);
        mRecyclerView.setAdapter(mAdapter);

        //没有数据时
        View emptyView = View.inflate(mActivity, R.layout.empty_view, null);
        ImageView img = emptyView.findViewById(R.id.img);
        TextView tv = emptyView.findViewById(R.id.tv);
        img.setImageResource(R.drawable.ic_shopping_null);
        tv.setText("暂无记录");
        // The adapter shows this view while mListBaens is empty.
        mAdapter.setEmptyView(emptyView);

        mAdapter.setOnListener(new NewsListAdapter.onListener() {
            @Override
            public void onItemListener(int position, NewsListBean.ListBean bean) {
                // The detail screen gets the same type and the tapped item's id.
                startActivity(new Intent(mActivity, RedOrNewsDetailActivity.class)
                        .putExtra("type", mType)
                        .putExtra("id", bean.getId()));
            }
        });
    }


    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_notifi_list;
    }

    /**
     * getNewsList only edits the shared list, so the adapter is redrawn only when the presenter
     * reports code 1.
     */
    @Override
    public void success(int type) {
        if (type == 1) {
            mAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Runs a refresh on every resume, including a return from the detail screen, so the list is
     * fetched again from the first page.
     */
    @Override
    public void onResume() {
        super.onResume();
        requestMessage(true);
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
        if (mType == 1) {
            mPresenter.showRedList(isRefresh, mRefreshLayout);
        } else if (mType == 2) {
            mPresenter.showNewsList(isRefresh, mRefreshLayout);
        }
    }

    @Override
    public void getNewsList(NewsListBean bean, boolean isRefresh) {
        // A refresh undoes any end-of-list state left by an earlier short page: load more is
        // turned back on, the end footer is removed and the old rows are dropped.
        if (isRefresh) {
            mRefreshLayout.setEnableLoadMore(true);
            mListBaens.clear();
            mAdapter.removeAllFooterView();
        }
        // A null list adds nothing and leaves load more as it was.
        if (bean.getList() != null) {
            mListBaens.addAll(bean.getList());
            // A full page of 20 may have more after it, and any other size is taken as the end.
            // With 20 rows load more stays on. With 7 rows it is turned off and the end footer
            // replaces any earlier one.
            if (bean.getList().size() != 20) {
                mRefreshLayout.setEnableLoadMore(false);
                mAdapter.removeAllFooterView();
                View nullView = View.inflate(mActivity, R.layout.footer_null_view, null);
                mAdapter.addFooterView(nullView);
            }
        }
    }
}
