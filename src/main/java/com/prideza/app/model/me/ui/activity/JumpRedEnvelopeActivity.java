/*
 * Claims the day's red packets automatically, one at a time, largest amount first. Tapping the
 * start button asks the presenter for the packet list. getRedPacketList keeps only packets added
 * today whose receive flag is 1 and requests the largest of them. getReceiveRedPacket shows the
 * opened-packet popup and requests nothing more, while showRedPacketError drops the failed packet
 * and requests the next largest. mListBaens is shared by the adapter and both callbacks, so each
 * removal changes the screen once the adapter is notified.
 */
package com.prideza.app.model.me.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity;
import com.prideza.app.base.dialog.MessageTipsDialog;
import com.prideza.app.entity.RedPacketBean;
import com.prideza.app.model.home.ui.adapter.DrawRedPackageAdapter;
import com.prideza.app.model.home.ui.dialog.DrawRedOpenDialog;
import com.prideza.app.model.me.contract.JumpRedEnvelopeContract;
import com.prideza.app.model.me.presenter.JumpRedEnvelopePresenter;
import com.prideza.app.util.TimeUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * describe：领取红包
 */
public class JumpRedEnvelopeActivity extends BaseActivity implements JumpRedEnvelopeContract.JumpRedEnvelopeView {

    @BindView(R.id.title_tips)
    ImageView mTitleTips;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private DrawRedPackageAdapter mAdapter;
    /**
     * Kept as a field because the click handler and both callbacks call it again.
     */
    private JumpRedEnvelopePresenter mPresenter;
    private BasePopupView mPopupView;
    /**
     * The adapter is given this same list object, so it is only cleared and edited in place, never
     * replaced.
     */
    private List<RedPacketBean.PageInfoBean.ListBean> mListBaens = new ArrayList();

    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_jumpredenvelope;
    }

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
        mPresenter = new JumpRedEnvelopePresenter(this);
        mPresenter.onStart();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter starts on the empty list; rows appear only after getRedPacketList fills it.
        mAdapter = new DrawRedPackageAdapter(R.layout.item_drawredpackage_layout, mListBaens);
        mRecyclerView.setAdapter(mAdapter);
    }

    @OnClick({R.id.title_tips, R.id.btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_tips://小提示
                MessageTipsDialog dialog = new MessageTipsDialog(mActivity, "自动抢红包小提示", "1、领取时间、地点：我的->点击顶部黄色标题->自动抢红包页面，每天12.01分发放\n" +
                        "\n" +
                        "2、在自动抢红包页面点击开始：会自动轮询抢最大金额的红包\n" +
                        "\n" +
                        "3、抢到红包会自动关闭抢红包程序");
                mPopupView = new XPopup.Builder(mActivity)
                        .atView(new View(mActivity))
                        .setPopupCallback(new SimpleCallback() {
                            @Override
                            public void onDismiss() {
                                super.onDismiss();
                                mPopupView = null;
                            }
                        })
                        .asCustom(dialog);
                mPopupView.show();

                break;
            case R.id.btn: //开始
                // Each tap starts a fresh run: the list is fetched again and rebuilt from scratch.
                mPresenter.showRedPacketList();
                break;
        }
    }

    @Override
    public void getRedPacketList(RedPacketBean redPacketBean) {
        // The progress indicator opened here is closed only on the empty paths below, after a
        // successful claim, or when showRedPacketError empties the list.
        showLoadingProgress();
        mListBaens.clear();
        // Packets are matched by formatted calendar date: one added earlier today matches today's
        // string and is kept, while one added yesterday is dropped.
        for (RedPacketBean.PageInfoBean.ListBean listBean : redPacketBean.getPageInfo().getList()) {
            //是当日的红包
            if (TimeUtils.getDateformat_Y_M_D(listBean.getAddTime()).equals(TimeUtils.getNowDateFormatYHD())) {
                mListBaens.add(listBean);
            }
        }
        // With no packet from today the run stops with an error message and makes no claim
        // request.
        if (mListBaens.size() == 0) {
            hideLoadingProgress();
            showError("今天没发红包，明天再来");
        } else {
            // The adapter is refreshed before the packets without flag 1 are removed below.
            mAdapter.notifyDataSetChanged();
            List<Double> dataList = new ArrayList();
            for (int i = 0; i < mListBaens.size(); i++) {
                //只抢未领取的
                if (mListBaens.get(i).getIsReceive() == 1) {
                    dataList.add(mListBaens.get(i).getEachMoney());
                }else{
                    // Stepping i back after the removal keeps the next item from being skipped:
                    // with flags 1, 0, 0, 1, both 0 entries are removed and dataList gets the
                    // first and last amounts.
                    mListBaens.remove(i);
                    i--;
                }
            }
            // Every packet from today had a flag other than 1, so loading is closed and nothing is
            // requested.
            if (dataList.isEmpty()) {
                hideLoadingProgress();
                return;
            }
            // Only the first packet with the maximum is requested, so ties send one request. With
            // amounts 5.0, 8.0 and 8.0, the first 8.0 is claimed.
            double maxEachMoney = Collections.max(dataList);
            for (RedPacketBean.PageInfoBean.ListBean listBean : mListBaens) {
                // Exact == works here because maxEachMoney is one of the same stored values, not a
                // computed one.
                if (listBean.getEachMoney() == maxEachMoney) {
                    mPresenter.addReceiveRedPacket(listBean);
                    break;
                }
            }
        }
    }

    @Override
    public void getReceiveRedPacket(RedPacketBean.PageInfoBean.ListBean successBean) {
        hideLoadingProgress();
        // The popup shows the claimed amount; no further request follows a success.
        DrawRedOpenDialog dialog = new DrawRedOpenDialog(mActivity, successBean.getEachMoney(), false);
        mPopupView = new XPopup.Builder(mActivity)
                .atView(new View(mActivity))
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss() {
                        super.onDismiss();
                        mPopupView = null;
                    }
                })
                .asCustom(dialog);
        mPopupView.show();

    }

    @Override
    public void showRedPacketError(int redPacketId) {
        // Entries with the failed packet's id are removed from the shared list.
        for (int i = 0; i < mListBaens.size(); i++) {
            if (mListBaens.get(i).getId() == redPacketId) {
                mListBaens.remove(i);
            }
        }
        // Once the list runs out, loading is closed and the empty check below ends the method
        // without a request.
        if (mListBaens.size() == 0) {
            hideLoadingProgress();
        }
        mAdapter.notifyDataSetChanged();
        List<Double> dataList = new ArrayList();
        // No receive-flag check is needed here, since getRedPacketList already removed packets
        // without flag 1 from this list.
        for (RedPacketBean.PageInfoBean.ListBean listBean : mListBaens) {
            dataList.add(listBean.getEachMoney());
        }
        if (dataList.isEmpty()) {
            return;
        }
        // Example: if the 8.0 packet fails and 5.0 and 3.0 are left, 5.0 is requested next; each
        // further failure repeats this until a claim succeeds or the list is empty.
        double maxEachMoney = Collections.max(dataList);
        for (RedPacketBean.PageInfoBean.ListBean listBean : mListBaens) {
            if (listBean.getEachMoney() == maxEachMoney) {
                mPresenter.addReceiveRedPacket(listBean);
                break;
            }
        }
    }
}
