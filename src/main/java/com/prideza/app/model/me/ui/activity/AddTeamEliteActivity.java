/*
 * Lists team members in pages, filtered by a typed keyword and by the team id from the intent,
 * lets the user tick members, and sends the ticked user ids in one add request. Refresh and
 * load-more both go through requestMessage. getLeagueList replaces or appends rows in mListBeans,
 * the same list the adapter draws, and success(1) redraws it. success(2) closes the screen after a
 * successful add.
 */
package com.prideza.app.model.me.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity;
import com.prideza.app.entity.LeagueListBean;
import com.prideza.app.model.me.contract.AddTeamEliteContract;
import com.prideza.app.model.me.presenter.AddTeamElitePresenter;
import com.prideza.app.model.me.ui.adapter.AddTeamEliteAdapter;
import com.prideza.app.util.KeyboardUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 我的团队-添加精英：搜索团队成员，勾选后添加为精英
 */
public class AddTeamEliteActivity extends BaseActivity implements AddTeamEliteContract.AddTeamEliteView, OnRefreshListener, OnLoadMoreListener {

    private AddTeamElitePresenter mPresenter;
    private AddTeamEliteAdapter mAdapter;
    /**
     * Owned by this screen but also held by the adapter, so it is only changed in place, and the
     * adapter learns of changes through notifyDataSetChanged.
     */
    private List<LeagueListBean.ListBean> mListBeans = new ArrayList<>();
    private SmartRefreshLayout mRefreshLayout;
    private EditText mScreenEt;
    /**
     * The team id from TeamManageActivity ("id"); its members already in the team are left out.
     */
    private int mId;
    /**
     * Starts empty for the first load and changes only on the search button, so pull-to-refresh
     * and load-more keep the last searched word.
     */
    private String mKeyword = "";

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.app_toolbar)
                .navigationBarColor(R.color.color_FFF)
                .statusBarDarkFont(true)
                .init();
        mToolbar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_addteamelite;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mId = getIntent().getIntExtra("id", 0);
        mPresenter = new AddTeamElitePresenter(this);
        mPresenter.onStart();

        mScreenEt = findViewById(R.id.screen_et);
        mRefreshLayout = findViewById(R.id.smartrefreshlayout);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new AddTeamEliteAdapter(R.layout.item_addteamelite_layout, mListBeans);
        recyclerView.setAdapter(mAdapter);
        View view = View.inflate(mActivity, R.layout.empty_view, null);
        ImageView img = view.findViewById(R.id.img);
        TextView tv = view.findViewById(R.id.tv);
        img.setImageResource(R.drawable.ic_order_null);
        tv.setText("暂无记录");
        mAdapter.setEmptyView(view);
        // Selection lives on the bean itself, so a tap flips it and then redraws every row.
        mAdapter.setOnListener((position, bean) -> {
            bean.setShopSelect(!bean.isShopSelect());
            mAdapter.notifyDataSetChanged();
        });

        findViewById(R.id.commit_screen_btn).setOnClickListener(v -> {
            KeyboardUtils.hideSoftKeyboard(mActivity);
            // Typing alone does not search; the trimmed text applies only from this tap, and the
            // list restarts from the first page.
            mKeyword = mScreenEt.getText().toString().trim();
            requestMessage(true);
        });
        findViewById(R.id.commit_btn).setOnClickListener(v -> {
            ArrayList<Integer> idList = new ArrayList<>();
            // Walks every loaded page, so members ticked on earlier pages count too; a refresh
            // clears the list and drops earlier ticks.
            for (LeagueListBean.ListBean bean : mListBeans) {
                if (bean.isShopSelect()) {
                    idList.add(bean.getUserId());
                }
            }
            // With nothing ticked, an error message is shown and no request is made.
            if (idList.size() == 0) {
                showError("请选择要添加的成员");
                return;
            }
            mPresenter.showAddElite(idList);
        });

        requestMessage(true);
    }

    private void requestMessage(boolean isRefresh) {
        // mId goes in as the excludeType argument.
        mPresenter.showLeagueList(isRefresh, mRefreshLayout, mKeyword, mId);
    }

    @Override
    public void getLeagueList(LeagueListBean bean, boolean isRefresh) {
        // A refresh re-opens load-more, which an earlier short page may have closed, and drops the
        // old rows before the first page is added.
        if (isRefresh) {
            mRefreshLayout.setEnableLoadMore(true);
            mListBeans.clear();
        }
        // A null bean or null list adds nothing and leaves load-more as it was; rows are not
        // redrawn here but in success(1).
        if (bean != null && bean.getList() != null) {
            mListBeans.addAll(bean.getList());
            // The presenter asks for 20 a page; a shorter page is the last one.
            if (bean.getList().size() != 20) {
                // For 45 members the pages hold 20, 20 and 5, and the third page stops load-more;
                // with exactly 40 members the third request returns 0 rows and stops it.
                mRefreshLayout.setEnableLoadMore(false);
            }
        }
    }

    /**
     * 1: a list page finished loading; 2: the chosen members were added, back to the team list.
     */
    @Override
    public void success(int type) {
        switch (type) {
            case 1:
                mAdapter.notifyDataSetChanged();
                break;
            case 2:
                showSuccess("添加成功");
                finish();
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads from the first page with the current keyword.
        requestMessage(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        requestMessage(false);
    }
}
