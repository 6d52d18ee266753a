/*
 * Shows the user's income-flow records as a paged list that supports pull-to-refresh and
 * load-more. initView creates the presenter and then sets up the refresh listeners, the adapter
 * and the empty view. onResume, onRefresh and onLoadMore all go through requestMessage, which
 * hands the refresh flag and the refresh layout to the presenter. Results come back through
 * getUserIncomeFlow, which edits the shared mListBaens list that the adapter reads, and through
 * success, which redraws the list when status is 1.
 */
package com.prideza.app.model.wallet.ui.activity;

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
import com.prideza.app.entity.UserIncomeFlowBean;
import com.prideza.app.model.wallet.contract.AccumuLatedincomeContract;
import com.prideza.app.model.wallet.presenter.AccumuLatedincomePresenter;
import com.prideza.app.model.wallet.ui.adapter.AccumuLatedincomeAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 收益明细页面
 */
public class AccumuLatedincomeActivity extends BaseActivity implements AccumuLatedincomeContract.AccumuLatedincomeView,OnRefreshListener,OnLoadMoreListener{

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.describe)
    TextView mDescribe;
    private  AccumuLatedincomeAdapter mAdapter;
    /**
     * This is the same list object given to the adapter in setRefreshListener. getUserIncomeFlow
     * clears it and adds to it in place rather than replacing it.
     */
    private List<UserIncomeFlowBean.ListBean> mListBaens = new ArrayList<>();
    private AccumuLatedincomePresenter mPresenter;



    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_wallet_details;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        title.setText("收益明细");

        ImmersionBar.with(this)
                .titleBar(R.id.app_toolbar)
                .navigationBarColor(R.color.color_FFF)
                .statusBarDarkFont(true)
                .init();
        // The toolbar's navigation icon closes this screen.
        mToolbar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume asks for the first page again, so coming back to the screen reloads the list
        // from the start. This relies on initView having created mPresenter.
        requestMessage(true);
    }

    @Override
    protected void initView(Bundle bundle) {
        mPresenter = new AccumuLatedincomePresenter(this);
        mPresenter.onStart();
        setRefreshListener();
    }


    private void setRefreshListener(){

        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));

        // The adapter is built on mListBaens, so later changes to that list show up after
        // notifyDataSetChanged in success.
        mAdapter = new AccumuLatedincomeAdapter(R.layout.item_contributiondetails_layout,mListBaens);
        mRecyclerView.setAdapter(mAdapter);

        View emptyView = View.inflate(mActivity, R.layout.empty_view, null);
        ImageView img = emptyView.findViewById(R.id.img);
        TextView tv = emptyView.findViewById(R.id.tv);
        img.setImageResource(R.drawable.ic_order_null);
        tv.setText("暂无记录");
        // The adapter shows this "no records" view in place of the rows while the list is empty.
        mAdapter.setEmptyView(emptyView);

        mDescribe.setText("收益");
    }


    @Override
    public void success(int status) {
        if(status == 1){
            // Any status other than 1 leaves the screen as it was, even if getUserIncomeFlow has
            // already changed mListBaens.
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        requestMessage(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        requestMessage(false);
    }

    private void requestMessage(boolean refresh){
        // A true flag asks for a fresh first page and false asks for the next page. The refresh
        // layout is passed along with the flag.
        mPresenter.showUserIncomeFlow(refresh,mRefreshLayout);
    }

    /**
     * 收益明细接口回调
     */
    @Override
    public void getUserIncomeFlow(UserIncomeFlowBean mUserIncomeFlowBean, boolean refresh) {
        // On a refresh, load-more is turned back on and the old rows are dropped before the new
        // page is added. The bean must not be null.
        if(refresh){
            mRefreshLayout.setEnableLoadMore(true);
            mListBaens.clear();
        }
        if(mUserIncomeFlowBean.getList()!=null){
            mListBaens.addAll(mUserIncomeFlowBean.getList());
            // A full page has exactly 20 rows. For example, 20 rows leaves load-more on, while 7
            // rows turns it off until the next refresh. A null list adds nothing and leaves
            // load-more as it was.
            if(mUserIncomeFlowBean.getList().size()!=20){
                mRefreshLayout.setEnableLoadMore(false);
            }
        }
    }
}
