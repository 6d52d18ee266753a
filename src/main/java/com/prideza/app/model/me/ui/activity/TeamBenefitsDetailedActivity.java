/*
 * Shows a team member's income summary and a paged, pull-to-refresh list of income records.
 * initView creates the presenter, asks it for the summary and wires up the list. After that, each
 * resume, pull-down and scroll-to-bottom asks the presenter for a page, and isRefresh tells it
 * whether to start over. The presenter answers through getIncomeDetail, getIncomeList and success.
 * The records go into one list that the adapter shares, and the adapter redraws only when success
 * reports index 1.
 */
package com.prideza.app.model.me.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity;
import com.prideza.app.base.dialog.MessageTipsDialog;
import com.prideza.app.entity.IncomeDetailV2Bean;
import com.prideza.app.entity.IncomeListV2Bean;
import com.prideza.app.model.me.contract.TeamBenefitsDetailedContract;
import com.prideza.app.model.me.presenter.TeamBenefitsDetailedPresenter;
import com.prideza.app.model.me.ui.adapter.TeamBenefitsDetailedAdapter;
import com.prideza.app.util.NumUtil;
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
 * @Description 我的团队-团队收益
 */

public class TeamBenefitsDetailedActivity extends BaseActivity implements TeamBenefitsDetailedContract.TeamBenefitsDetailedView,
        OnRefreshListener, OnLoadMoreListener {

    private BasePopupView mPopupView;

    private TeamBenefitsDetailedAdapter mAdapter;

    /**
     * This list is handed to the adapter in setRefreshListener and is afterwards only cleared or
     * extended in place, never reassigned, so the activity and the adapter keep working on one
     * list.
     */
    private List<IncomeListV2Bean.ListBean> mListBaens = new ArrayList<>();

    private TeamBenefitsDetailedPresenter mPresenter;

    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.identity_tv)
    TextView mIdentityTv;

    @BindView(R.id.proportion_tv)
    TextView mProportionTv;

    @BindView(R.id.proportion_layout)
    LinearLayout mProportionLayout;

    @BindView(R.id.all_person_number_tv)
    TextView mAllPersonNumberTv;

    @BindView(R.id.elite_person_number_tv)
    TextView mElitePersonNumberTv;



    @BindView(R.id.my_profit_tv)
    TextView mMyProfitTv;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();

        ImmersionBar.with(this)
                .titleBar(R.id.app_toolbar)
                .navigationBarColor(R.color.color_FFF)
                .statusBarDarkFont(true)
                .fullScreen(true)
                .addTag("PicAndColor")
                .init();

        mToolbar.setNavigationOnClickListener(view -> finish());

    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        // requestMessage uses the presenter, so it must exist before onResume asks for rows.
        // showIncomeDetail fetches the summary once here, while the list itself is first requested
        // from onResume.
        mPresenter = new TeamBenefitsDetailedPresenter(this);
        mPresenter.onStart();
        mPresenter.showIncomeDetail();
        setRefreshListener();
    }

    private void setRefreshListener() {

        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new TeamBenefitsDetailedAdapter(R.layout.item_teambenefitsdetailed_layout, mListBaens);
        mRecyclerView.setAdapter(mAdapter);

        // The adapter shows this view instead of rows while the list is empty, for example before
        // the first page arrives or when there are no records.
        View view = View.inflate(mActivity, R.layout.empty_view, null);
        ImageView img = view.findViewById(R.id.img);
        TextView tv = view.findViewById(R.id.tv);
        img.setImageResource(R.drawable.ic_order_null);
        tv.setText("暂无记录");
        mAdapter.setEmptyView(view);

    }

    /**
     * Opens the income explanation popup. The dismiss callback clears mPopupView, so the field
     * only refers to a popup that is still showing.
     */
    @OnClick({R.id.right_btn})
    public void onViewClicked(View view) {
        if(view.getId() == R.id.right_btn){
            MessageTipsDialog messageTipsDialog = new MessageTipsDialog(mActivity, "收益说明",getResources().getString(R.string.MyTeam_Tips));
            mPopupView = new XPopup.Builder(mActivity)
                    .atView(new View(mActivity))
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onDismiss() {
                            super.onDismiss();
                            mPopupView = null;
                        }
                    })
                    .asCustom(messageTipsDialog);
            mPopupView.show();
        }

    }

    @Override
    public void getIncomeDetail(IncomeDetailV2Bean bean) {
        // Identity types 0 and 1 hide the ratio row, and types 2 and 3 show it. INVISIBLE keeps
        // the row's space, so the layout does not shift. Any other value leaves the earlier label
        // and visibility unchanged, while the ratio and counts below are still written.
        switch (bean.getIdentityType()){
            case 0:
                mIdentityTv.setText("暂无团队");
                mProportionLayout.setVisibility(View.INVISIBLE);
                break;
            case 1:
                mIdentityTv.setText("团长");
                mProportionLayout.setVisibility(View.INVISIBLE);
                break;
            case 2:
                mIdentityTv.setText("团队精英");
                mProportionLayout.setVisibility(View.VISIBLE);
                break;
            case 3:
                mIdentityTv.setText("普通团员");
                mProportionLayout.setVisibility(View.VISIBLE);
                break;
        }
        mProportionTv.setText(bean.getIncomeRatio()+"%");
        mAllPersonNumberTv.setText(bean.getTeamNum()+"");
        mElitePersonNumberTv.setText(bean.getEliteNum()+"");

        mMyProfitTv.setText(NumUtil.customFormat00(bean.getTotalIncome()));
    }

    @Override
    public void getIncomeList(IncomeListV2Bean bean ,boolean isRefresh) {
        // A refresh starts from an empty list and turns paging back on, undoing the end-of-list
        // state that an earlier short page may have set.
        if(isRefresh){
            mRefreshLayout.setEnableLoadMore(true);
            mListBaens.clear();
            mAdapter.removeAllFooterView();
        }
        if(bean.getList() != null){
            mListBaens.addAll(bean.getList());
            // Pages hold 20 records, so any other size is treated as the last page. With 20 rows
            // paging stays on; with 7 rows load-more is turned off and the end-of-list footer
            // replaces any earlier one. A null list changes nothing here, so paging keeps its
            // previous state.
            if(bean.getList().size() != 20){
                mRefreshLayout.setEnableLoadMore(false);
                mAdapter.removeAllFooterView();
                View view = View.inflate(mActivity,R.layout.footer_null_view,null);
                mAdapter.addFooterView(view);
            }
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        requestMessage(true);
    }

    /**
     * Rows added by getIncomeList are only drawn once this runs with index 1. Other indexes do
     * nothing here.
     */
    @Override
    public void success(int index) {
        if(index == 1){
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

    /**
     * Every list request goes through here. onResume and pull-down pass true, load-more passes
     * false, and the presenter receives the refresh layout along with the flag.
     */
    private void requestMessage(boolean isRefresh) {
        mPresenter.showIncomeList(isRefresh,mRefreshLayout);
    }

    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_teambenefitsdetailed;
    }
}
