/*
 * Shows the user's red packet totals and a paged list of red packet records. The totals are
 * requested once, when the view is set up, and arrive in getUserRedPacketCount. The list is
 * requested from page one on every resume and on pull-to-refresh, and extended by load-more. Pages
 * arrive in getUserRedPacketList and are drawn when success(1) is called. mListBaens is the list
 * the adapter displays, and this code only ever clears it or appends to it.
 */
package com.prideza.app.model.me.ui.activity;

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
import com.prideza.app.entity.UserRedPacketCountBean;
import com.prideza.app.entity.UserRedPacketListBean;
import com.prideza.app.model.me.contract.RedPacketContract;
import com.prideza.app.model.me.presenter.RedPacketPresenter;
import com.prideza.app.model.me.ui.adapter.RedPacketAdapter;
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
 * 我的红包
 *
 */
public class MyRedPacketActivity extends BaseActivity implements RedPacketContract.RedPacketView, OnRefreshListener,
        OnLoadMoreListener {

    @BindView(R.id.availamount_tv)
    TextView mAvailamountTv;
    @BindView(R.id.totalamount_tv)
    TextView mTotalamountTv;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Popup currently on screen; it is set back to null when the popup is dismissed.
     */
    private BasePopupView mPopupView;
    private RedPacketPresenter mPresenter;
    /**
     * Handed to the adapter once and only cleared or appended to afterwards, so
     * notifyDataSetChanged is enough to redraw it.
     */
    private List<UserRedPacketListBean.ListBean> mListBaens = new ArrayList<>();
    private RedPacketAdapter mAdapter;


    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_myredpacket;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.app_toolbar)
                .navigationBarColor(R.color.color_FFF).statusBarDarkFont(true)
                .fullScreen(true).addTag("PicAndColor").init();
        mToolbar.setNavigationOnClickListener(v -> finish());
    }


    @Override
    public void onResume() {
        super.onResume();
        // The list is reloaded from page one each time the screen comes back to the foreground;
        // the totals are not reloaded here.
        requestMessage(true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mPresenter = new RedPacketPresenter(this);
        mPresenter.onStart();
        // The totals are fetched only here.
        mPresenter.showUserRedPacketCount();
        setRefreshListener();

    }

    private void setRefreshListener() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new RedPacketAdapter(R.layout.item_redpacket_layout, mListBaens);
        mRecyclerView.setAdapter(mAdapter);

        View layout_view = View.inflate(mActivity, R.layout.empty_view, null);
        ImageView img = layout_view.findViewById(R.id.img);
        TextView tv = layout_view.findViewById(R.id.tv);
        img.setImageResource(R.drawable.ic_order_null);
        tv.setText("暂无记录");
        // Placeholder the adapter is given for an empty list.
        mAdapter.setEmptyView(layout_view);

    }

    @Override
    public void success(int type) {
        switch (type) {
            case 1:
                // Pages are added to mListBaens without a redraw, so they appear only after this
                // call.
                mAdapter.notifyDataSetChanged();
                break;

            default:
                break;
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

    private void requestMessage(boolean isRefresh) {
        // The request has no category filter; true asks for page one and false for the next page,
        // and page tracking is left to the presenter.
        mPresenter.showUserRedPacketList(isRefresh, mRefreshLayout);
    }

    @Override
    public void getUserRedPacketList(UserRedPacketListBean bean, boolean isRefresh) {
        if (isRefresh) {
            // A refresh turns load-more back on, because an earlier short page may have switched
            // it off.
            mRefreshLayout.setEnableLoadMore(true);
            mListBaens.clear();
        }
        if (bean.getList() != null) {
            mListBaens.addAll(bean.getList());
            // A page of exactly 20 rows means more may follow. For example, 20 rows leaves
            // load-more on, while 8 rows turn it off. A null list adds nothing and leaves
            // load-more as it was.
            if (bean.getList().size() != 20) {
                //说明没有下一页
                mRefreshLayout.setEnableLoadMore(false);
            }
        }
    }

    @Override
    public void getUserRedPacketCount(UserRedPacketCountBean bean) {
        // Both amounts go through the same NumUtil format before display.
        mAvailamountTv.setText(NumUtil.customFormat00(bean.getAvailAmount()));
        mTotalamountTv.setText(NumUtil.customFormat00(bean.getTotalAmount()));
    }


    @OnClick(R.id.title_tips)
    public void onViewClicked(View view) {
        // Only title_tips is bound to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.title_tips:
                // The dialog's explanation text comes from a string resource.
                MessageTipsDialog mMessageCenterDialog = new MessageTipsDialog(mActivity, "红包说明", getResources().getString(R.string.MyRedPacket_Tips));
                mPopupView = new XPopup.Builder(mActivity)
                        .atView(new View(mActivity))
                        .setPopupCallback(new SimpleCallback() {
                            @Override
                            public void onDismiss() {
                                super.onDismiss();
                                mPopupView = null;
                            }
                        })
                        .asCustom(mMessageCenterDialog);
                mPopupView.show();
                break;
        }
    }
}
