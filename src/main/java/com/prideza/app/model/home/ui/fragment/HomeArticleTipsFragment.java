/*
 * Shows a paged list of articles with pull-to-refresh, and opens a text or video detail screen for
 * a tapped item. onViewCreated builds the presenter and wires up the list. onResume and the
 * refresh-layout callbacks ask the presenter for a page. The presenter answers through
 * getArticleList, which fills the list shared with the adapter, and through success, which redraws
 * it. A bus event with code 264 stops the refresh and load-more animations. The presenter must
 * exist before onResume runs, because requestMessage uses it without a null check.
 */
package com.prideza.app.model.home.ui.fragment;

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
import com.prideza.app.base.rxbus.RxBus;
import com.prideza.app.base.rxbus.RxBusSubscriber;
import com.prideza.app.base.rxbus.RxbusEventBaen;
import com.prideza.app.entity.ArticleListBean;
import com.prideza.app.model.home.contract.HomeArticleTipsContract;
import com.prideza.app.model.home.presenter.HomeArticleTipsPresenter;
import com.prideza.app.model.home.ui.activity.ArticleTipsTextDetailsActivity;
import com.prideza.app.model.home.ui.activity.ArticleTipsVideoDetailsActivity;
import com.prideza.app.model.home.ui.adapter.HomeArticleTipsAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class HomeArticleTipsFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, HomeArticleTipsContract.HomeArticleTipsView{
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout mRefreshLayout;
    private HomeArticleTipsAdapter mAdapter;
    /**
     * The same list instance is handed to the adapter, so changes made here become visible once
     * the adapter is notified.
     */
    private List<ArticleListBean.ListBean> mListBaens = new ArrayList<>();
    private HomeArticleTipsPresenter mPresenter;

    public static HomeArticleTipsFragment newInstance() {
        return new HomeArticleTipsFragment();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter = new HomeArticleTipsPresenter(this);
        mPresenter.onStart();
        setRefreshListener();
    }

    private void setRefreshListener() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new HomeArticleTipsAdapter(mListBaens);
        mRecyclerView.setAdapter(mAdapter);

        // Builds a placeholder with an image and a message and hands it to the adapter as its
        // empty view.
        View emptyView = View.inflate(mActivity, R.layout.empty_view, null);
        ImageView img = emptyView.findViewById(R.id.img);
        TextView emptyTv = emptyView.findViewById(R.id.tv);
        img.setImageResource(R.drawable.ic_order_null);
        emptyTv.setText("暂无文章");
        mAdapter.setEmptyView(emptyView);

        // Items are routed by kind: text items open the text detail screen and video items open
        // the video one, each passing the item id as articleTipsId.
        mAdapter.setOnListener(new HomeArticleTipsAdapter.onListener() {
            @Override
            public void onItemTextListener(View view, int position, ArticleListBean.ListBean baen) {
                startActivity(new Intent(mActivity, ArticleTipsTextDetailsActivity.class).putExtra("articleTipsId",baen.getId()));
            }

            @Override
            public void onItemVideoListener(View view, int position, ArticleListBean.ListBean baen) {
                startActivity(new Intent(mActivity, ArticleTipsVideoDetailsActivity.class).putExtra("articleTipsId",baen.getId()));
            }
        });
    }

    @Override
    protected int childLayoutId() {
        return R.layout.fragment_homearticletips;
    }

    @Override
    protected void subscribeEvent() {
        registerEvent(RxBus.getDefault().toObservable(RxbusEventBaen.class).subscribe(new RxBusSubscriber<RxbusEventBaen>() {
            @Override
            protected void onEvent(RxbusEventBaen baen) {
                // Only the event with code 264 and exactly this message counts. mRefreshLayout is
                // checked because the bindings may already have been cleared when the event
                // arrives.
                if (baen.getCode() == 264 && baen.getMessage().equals("HomeRefreshfinishStr")) {
                    if (mRefreshLayout!=null){
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }
                }
            }
        }));
    }

    @Override
    public void success(int code) {
        // Only code 1 triggers a redraw, because getArticleList changes the list without notifying
        // the adapter.
        if (code == 1) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from the first page, which discards any pages loaded earlier.
        requestMessage(true);
    }

    private void requestMessage(boolean isRefresh) {
        mPresenter.showArticleList(isRefresh,mRefreshLayout);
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
    public void getArticleList(ArticleListBean baen, boolean isRefresh) {
        // A refresh starts over: load-more is re-enabled, old items are dropped and any
        // no-more-data footer is removed.
        if (isRefresh) {
            mRefreshLayout.setEnableLoadMore(true);
            mListBaens.clear();
            mAdapter.removeAllFooterView();
        }
        if (baen.getList() != null) {
            mListBaens.addAll(baen.getList());
            // Only a page of exactly 20 items leaves paging open; any other size ends it. For
            // example, a page of 12 items disables load-more and adds the no-more-data footer. A
            // null list changes nothing beyond the refresh reset.
            if (baen.getList().size() != 20) {
                mRefreshLayout.setEnableLoadMore(false);
                mAdapter.removeAllFooterView();
                View notMoreDataView = View.inflate(mActivity, R.layout.footer_null_view, null);
                mAdapter.addFooterView(notMoreDataView);
            }
        }
    }
}
