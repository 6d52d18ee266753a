/*
 * Shows the user's stock-flow records as a paged list with pull-to-refresh and load-more, plus a
 * tips popup next to the title. initView creates the presenter and then sets up the listeners, the
 * adapter and the empty view. onResume, onRefresh and onLoadMore all call requestMessage, which
 * passes the refresh flag and the refresh layout to the presenter. Answers arrive through
 * getUserStockFlow, which changes the mListBaens list shared with the adapter, and through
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
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity;
import com.prideza.app.base.dialog.MessageTipsDialog;
import com.prideza.app.entity.UserStockFlowBean;
import com.prideza.app.model.wallet.contract.ContributionDetailsContract;
import com.prideza.app.model.wallet.presenter.ContributionDetailsPresenter;
import com.prideza.app.model.wallet.ui.adapter.ContributionDetailsAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 权重明细页面
 */
public class ContributionDetailsActivity extends BaseActivity implements ContributionDetailsContract.ContributionDetailsView,OnRefreshListener,OnLoadMoreListener{

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.describe)
    TextView mDescribe;

    private ContributionDetailsAdapter mAdapter;
    /**
     * The adapter keeps this same list object, and getUserStockFlow only clears it and adds to it.
     */
    private List<UserStockFlowBean.ListBean> mListBaens = new ArrayList<>();
    private ContributionDetailsPresenter mPresenter;



    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_wallet_details;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        title.setText("权重明细");

        ImmersionBar.with(this)
                .titleBar(R.id.app_toolbar)
                .navigationBarColor(R.color.color_FFF)
                .statusBarDarkFont(true)
                .init();
        // The toolbar's navigation icon closes the screen.
        mToolbar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads from the first page. This needs mPresenter from initView to exist
        // already.
        requestMessage(true);
    }

    @Override
    protected void initView(Bundle bundle) {
        mPresenter = new ContributionDetailsPresenter(this);
        mPresenter.onStart();
        setRefreshListener();
    }


    private void setRefreshListener(){

        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));

        // The adapter is handed mListBaens, so rows added later appear once success calls
        // notifyDataSetChanged.
        mAdapter = new ContributionDetailsAdapter(R.layout.item_contributiondetails_layout,mListBaens);
        mRecyclerView.setAdapter(mAdapter);

        View emptyView = View.inflate(mActivity, R.layout.empty_view, null);
        ImageView img = emptyView.findViewById(R.id.img);
        TextView tv = emptyView.findViewById(R.id.tv);
        img.setImageResource(R.drawable.ic_order_null);
        tv.setText("暂无记录");
        // This empty view shows "暂无记录" while the adapter has no rows.
        mAdapter.setEmptyView(emptyView);

       mDescribe.setText("权重值");
    }

    @Override
    public void success(int status) {
        // Only status 1 redraws the list. Any other value leaves the rows on screen unchanged.
        if(status == 1){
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
        // true means start again from the first page, and false means append the next page.
        mPresenter.showUserStockFlow(refresh,mRefreshLayout);
    }

    @Override
    public void getUserStockFlow(UserStockFlowBean mUserStockFlowBean, boolean refresh) {
        // A refresh drops the old rows and turns load-more back on before the new page is added.
        // The bean must not be null.
        if(refresh){
            mRefreshLayout.setEnableLoadMore(true);
            mListBaens.clear();
        }
        if(mUserStockFlowBean.getList()!=null){
            mListBaens.addAll(mUserStockFlowBean.getList());
            // Pages are expected to hold 20 rows. For example, a page of 12 rows turns load-more
            // off, and it stays off until the next refresh. A null list adds nothing.
            if(mUserStockFlowBean.getList().size()!=20){
                mRefreshLayout.setEnableLoadMore(false);
            }
        }
    }


    @OnClick(R.id.title_tips)
    public void onViewClicked(View view) {
        // Only title_tips is bound to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.title_tips:
                MessageTipsDialog mMessageTipsDialog = new MessageTipsDialog(mActivity,"权重说明",getResources().getString(R.string.ContributionDetails_Tips));
                // The explanation text is shown in an XPopup anchored to a new detached View. The
                // dismiss callback clears mPopupView.
                mPopupView = new XPopup.Builder(mActivity)
                        .atView(new View(mActivity))
                        .setPopupCallback(new SimpleCallback() {
                            @Override
                            public void onDismiss() {
                                super.onDismiss();
                                mPopupView = null;
                            }
                        }).asCustom(mMessageTipsDialog);
                mPopupView.show();
                break;
        }
    }

    /**
     * Refers to the open tips popup, or is null when none is showing.
     */
    private BasePopupView mPopupView;

}
