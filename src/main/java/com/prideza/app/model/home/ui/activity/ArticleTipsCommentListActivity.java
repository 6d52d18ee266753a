/*
 * Shows a paged comment list for one article, whose id and total comment count arrive as intent
 * extras. Pull-to-refresh and every onResume request the first page, and load-more requests the
 * next one, through the presenter. The presenter returns each page to getArticleMoreComment, which
 * edits mListBaens, the list handed to the adapter. The list is redrawn when success is called
 * with type 1.
 */
package com.prideza.app.model.home.ui.activity;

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
import com.prideza.app.entity.ArticleMoreCommentBean;
import com.prideza.app.model.home.contract.ArticleTipsCommentListContract;
import com.prideza.app.model.home.presenter.ArticleTipsCommentListPresenter;
import com.prideza.app.model.home.ui.adapter.ArticleTipsCommentListAdapter;
import com.prideza.app.util.NumUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

// 文章评论更多列表
public class ArticleTipsCommentListActivity extends BaseActivity implements ArticleTipsCommentListContract.ArticleTipsCommentListView , OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.comment)
    TextView mComment;
    /**
     * Rows shown by the adapter. It is handed over in initRecyclerview and edited in place by
     * getArticleMoreComment.
     */
    private List<ArticleMoreCommentBean.ListBean> mListBaens = new ArrayList<>();
    private ArticleTipsCommentListAdapter mAdapter;
    private ArticleTipsCommentListPresenter mPresenter;
    /**
     * Stays 0 when the intent carries no articleTipsId.
     */
    private int mArticleTipsId;

    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_articletipscommentlist;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.app_toolbar)
                .navigationBarColor(R.color.color_FFF).statusBarDarkFont(true)
                .init();
        mToolbar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mComment.setText(NumUtil.getCommentNumList(getIntent().getIntExtra("commentNum",0)));
        mArticleTipsId = getIntent().getIntExtra("articleTipsId", 0);
        mPresenter = new ArticleTipsCommentListPresenter(this);
        // initView runs before onResume, so the presenter is created and started before the first
        // page request there.
        mPresenter.onStart();
        initRecyclerview();
    }

    private void initRecyclerview() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new ArticleTipsCommentListAdapter(R.layout.item_articletipscomment_layout, mListBaens);
        mRecyclerView.setAdapter(mAdapter);
        View inflate = View.inflate(mActivity, R.layout.empty_view, null);
        ImageView img = inflate.findViewById(R.id.img);
        TextView tv = inflate.findViewById(R.id.tv);
        img.setImageResource(R.drawable.ic_order_null);
        tv.setText("暂无记录");
        // The empty view appears while the list has no rows.
        mAdapter.setEmptyView(inflate);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from the first page every time the screen resumes, including the first time it
        // opens.
        requestMessage(true);
    }

    @Override
    public void success(int type) {
        switch (type) {
            case 1:
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {//刷新
        requestMessage(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        requestMessage(false);
    }

    /**
     * true restarts from page one and false fetches the next page. The refresh layout is handed to
     * the presenter along with the article id.
     */
    private void requestMessage(boolean isFirstPage) {
        mPresenter.showArticleMoreComment(isFirstPage, mRefreshLayout, mArticleTipsId);
    }

    @Override
    public void getArticleMoreComment(ArticleMoreCommentBean data, boolean isFirstPage) {
        // A first-page result drops the old rows and the end footer, and turns load-more back on
        // in case an earlier short page switched it off.
        if (isFirstPage) {
            mRefreshLayout.setEnableLoadMore(true);//启用加载
            mListBaens.clear();
            mAdapter.removeAllFooterView();
        }

        // A null list leaves the rows and load-more state as they were.
        if (data.getList() != null){
            mListBaens.addAll(data.getList());

            // Pages hold 20 rows, and any other size counts as the last page. For example, 7 rows
            // turns load-more off and adds the end footer. A final page of exactly 20 keeps
            // load-more on until a later request returns fewer.
            if (data.getList().size() != 20) {//最后一页
                mRefreshLayout.setEnableLoadMore(false);//禁用加载
                View footerView = View.inflate(mActivity, R.layout.footer_null_view, null);
                mAdapter.addFooterView(footerView);
            }
        }
    }
}
