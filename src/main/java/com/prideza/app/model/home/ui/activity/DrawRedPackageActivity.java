/*
 * Lists red packets in a paged, refreshable list and shows the total, remaining count, used count
 * and used amount above it. Every resume reloads the first page after a short delay. Pulling down
 * reloads page one, and pulling up appends the next page. Tapping an item either shows the amount
 * of a packet already received, or offers to open it. Opening goes through the presenter, and
 * closing the resulting amount dialog reloads page one. The adapter and getRedPacketList share
 * mListBaens, so the adapter shows whatever that list holds.
 */
package com.prideza.app.model.home.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity;
import com.prideza.app.entity.RedPacketBean;
import com.prideza.app.model.home.contract.DrawRedPackageContract;
import com.prideza.app.model.home.presenter.DrawRedPackagePresenter;
import com.prideza.app.model.home.ui.adapter.DrawRedPackageAdapter;
import com.prideza.app.model.home.ui.dialog.DrawRedCloseDialog;
import com.prideza.app.model.home.ui.dialog.DrawRedOpenDialog;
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
 * 领取红包
 */
public class DrawRedPackageActivity extends BaseActivity implements DrawRedPackageContract.DrawRedPackageView, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.number_times)
    TextView mNumberTimes;
    @BindView(R.id.provide_redpackage)
    TextView mProvideRedpackage;
    @BindView(R.id.redpackage_money)
    TextView mRedpackageMoney;
    @BindView(R.id.total_money)
    TextView mTotalMoney;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout mRefreshLayout;
    private DrawRedPackagePresenter mPresenter;
    private DrawRedPackageAdapter mAdapter;
    /**
     * The popup currently shown, if any; each popup's dismiss callback sets it back to null.
     */
    BasePopupView mPopupView;
    /**
     * The same list object is handed to the adapter. Refresh clears it in place, and load-more
     * appends to it.
     */
    private List<RedPacketBean.PageInfoBean.ListBean> mListBaens = new ArrayList<>();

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
        mPresenter = new DrawRedPackagePresenter(DrawRedPackageActivity.this);
        mPresenter.onStart();
        // No data is requested here; the first load comes from onResume.
        setRefreshListener();
    }

    private void setRefreshListener() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new DrawRedPackageAdapter(R.layout.item_drawredpackage_layout, mListBaens);
        mAdapter.setOnListener((i, bean) -> {
            // An isReceive of 2 means the packet was already received. Its amount is shown with
            // isReceive false, so closing that dialog does not reload the list.
            if (bean.getIsReceive() == 2) {
                getReceiveRedPacket(bean, false);
            } else {
                //开启红包
                DrawRedCloseDialog drawRedCloseDialog = new DrawRedCloseDialog(mActivity, bean);
                mPopupView = new XPopup.Builder(mActivity).atView(new View(mActivity)).setPopupCallback(new SimpleCallback(){
                    @Override
                    public void onDismiss() {
                        super.onDismiss();
                        mPopupView = null;
                    }
                }).asCustom(drawRedCloseDialog);
                mPopupView.show();
                // Confirming in the closed-packet dialog asks the presenter to receive this
                // packet, then closes the dialog.
                drawRedCloseDialog.setListener((typeId, redBean) -> {
                    mPresenter.addReceiveRedPacket(redBean);
                    drawRedCloseDialog.dismiss();
                });
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void getReceiveRedPacket(RedPacketBean.PageInfoBean.ListBean bean, boolean isReceive) {
        //红包打开
        DrawRedOpenDialog drawRedOpenDialog = new DrawRedOpenDialog(mActivity, bean.getEachMoney(), isReceive);
        mPopupView = new XPopup.Builder(mActivity).atView(new View(mActivity)).setPopupCallback(new SimpleCallback(){
            @Override
            public void onDismiss() {
                super.onDismiss();
                mPopupView = null;
                if (isReceive) {
                    requestMessage(true);
                }
            }
        })
                .asCustom(drawRedOpenDialog);
        mPopupView.show();
    }

    @Override
    public void success(int msg) {
        // Only result 1 redraws the list; other values are ignored.
        if (msg == 1) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the main thread half a second after each resume. Returning from another screen
        // therefore also reloads page one.
        new Handler().postDelayed(() -> requestMessage(true), 500);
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
        // The presenter is given the refresh layout along with the flag saying whether this is a
        // reload of page one or the next page.
        mPresenter.showRedPacketList(isRefresh, mRefreshLayout);
    }

    @Override
    public void getRedPacketList(RedPacketBean data, boolean isRefresh) {
        if (isRefresh) {
            // A reload turns load-more back on and empties the list before the new page is added.
            mRefreshLayout.setEnableLoadMore(true);
            mListBaens.clear();
        }
        mListBaens.addAll(data.getPageInfo().getList());

        // Full pages are taken to hold 20 items. A page of 20 keeps load-more on, while 13 items
        // (or any other count) turns it off as the end of the list.
        if (data.getPageInfo().getList().size() != 20) {
            mRefreshLayout.setEnableLoadMore(false);
        }
        // The four header figures come straight from each response, whether it was a reload or a
        // next page.
        mTotalMoney.setText(data.getTotalRedPacketMoney() + "");
        mNumberTimes.setText(data.getSurplusNum() + "");
        mProvideRedpackage.setText(data.getUsedNum() + "");
        mRedpackageMoney.setText(data.getUsedRedPacketMoney() + "");
    }

    @Override
    protected int getChildContentViewId() {
        // The layout inflated as this screen's content.
        return R.layout.activity_drawredpackage;
    }
}
