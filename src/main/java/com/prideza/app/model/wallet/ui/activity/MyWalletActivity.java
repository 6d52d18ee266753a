/*
 * Shows the wallet screen. A presenter fetches fund totals, which come back through getFundInfo.
 * That method formats them into the text views, caches them in mData, and sets the withdrawal
 * button's look and enabled state. initView creates the presenter and the tab pager, and onResume
 * asks for fund info again each time the screen comes back to the front, so the amounts refresh
 * after the user leaves for another screen. Clicks on the promotion button, the rules icon and the
 * withdrawal button all reach onViewClicked, which opens a screen, requests the rules text for a
 * popup, or checks the cached data before allowing a withdrawal.
 */
package com.prideza.app.model.wallet.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity;
import com.prideza.app.entity.FundInfoBean;
import com.prideza.app.entity.UserBalancePayBean;
import com.prideza.app.entity.UserCashDrawsListBean;
import com.prideza.app.model.me.ui.activity.TeamBenefitsDetailedActivity;
import com.prideza.app.model.wallet.contract.MyWalletContract;
import com.prideza.app.model.wallet.presenter.MyWalletPresenter;
import com.prideza.app.model.wallet.ui.adapter.MyWalletTabdapter;
import com.prideza.app.model.wallet.ui.dialog.MyWalletTipsDialog;
import com.prideza.app.util.NumUtil;
import com.prideza.app.widget.ApstsViewPager;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

import java.util.List;

/**
 * 我的钱包页面
 */
public class MyWalletActivity extends BaseActivity implements MyWalletContract.MyWalletView {
    @BindView(R.id.cumulative_money)
    TextView mCumulativeMoney;//累计總金額
    @BindView(R.id.withdrawable_amount_tv)
    TextView mWithdrawableAmountTv;//可提現金額
    @BindView(R.id.tablayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ApstsViewPager mViewPager;
    /**
     * Its background and enabled state are set only through setWithdrawal, and its clicks are
     * handled in onViewClicked.
     */
    @BindView(R.id.withdrawal_btn)
    TextView mWithdrawalBtn;
    @BindView(R.id.left_money)
    TextView mLeftMoney;//累计推广金额
    @BindView(R.id.right_money)
    TextView mRightMoney;//累计总收益
    @BindView(R.id.team_promotion_btn)
    View mTeamPromotionBtn;//推广详单


    @BindView(R.id.teamIncome_tv)
    TextView  mTeamIncomeTv;//累计团队收益

    /**
     * Created in initView; both onResume and the rules click call it, so both depend on initView
     * having run first.
     */
    private MyWalletPresenter mPresenter;

    /**
     * Null until the first getFundInfo call arrives, and while it is null a withdrawal click does
     * nothing; each refresh replaces it.
     */
    private FundInfoBean mData;//联动数据容器
    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_mywallet;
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
        mToolbar.setNavigationOnClickListener(v -> {
            finish();
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // onStart is called once here, before any request; the fund info request is left to
        // onResume so that the first load and every later return take the same path.
        mPresenter =new MyWalletPresenter(this);
        mPresenter.onStart();
        setTablayoutAndViewpPager();
        // The button starts greyed out and disabled until fund info arrives.
        setWithdrawal(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Queries again on every resume, for example after returning from WithdrawalActivity, so
        // that mData and the labels stay current.
        mPresenter.showFundInfo();
    }


    private void setTablayoutAndViewpPager() {
        // The adapter builds the tab pages with this activity's fragment manager. The pager must
        // have its adapter before setViewPager runs, because the tab layout reads its tabs from
        // the pager.
        MyWalletTabdapter mTabAdapter = new MyWalletTabdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mTabAdapter);
        mTabLayout.setViewPager(mViewPager);
    }

    /**
     * Holds the rules popup while it is showing; the dismiss callback sets it back to null.
     */
    private BasePopupView mPopupView;

    /**
     * Caches the bean for the click checks and formats five amounts with NumUtil.customFormat00.
     * It then passes true to setWithdrawal only when the withdrawable amount is exactly 0; any
     * other value, such as 15.5, leaves the button disabled.
     */
    @Override
    public void getFundInfo(FundInfoBean data) {
        mData=data;
        mCumulativeMoney.setText(NumUtil.customFormat00(data.getTotalAmount()));
        mLeftMoney.setText(NumUtil.customFormat00(data.getExtensionMoney()));
        mRightMoney.setText(NumUtil.customFormat00(data.getTotalIncome()));
        mWithdrawableAmountTv.setText(NumUtil.customFormat00(data.getWithdrawableAmount()));
        mTeamIncomeTv.setText(NumUtil.customFormat00(data.getTeamIncome()));
        //高亮提現按鈕
        setWithdrawal(data.getWithdrawableAmount() == 0 ? true : false);
    }




    @Override
    public void getUserCashDrawsList(UserCashDrawsListBean data, boolean isMore) {

    }

    @Override
    public void getUserBalancePay(UserBalancePayBean data, boolean isMore) {

    }

    //顯示規則說明
    @Override
    public void getWithdrawExplain(List<String> data) {
        //自定义弹窗
        MyWalletTipsDialog dialog = new MyWalletTipsDialog(mActivity, data);
        // The popup is anchored to a new View that belongs to no layout. Each call builds a fresh
        // dialog from the list and replaces mPopupView.
        mPopupView = new XPopup.Builder(mActivity)
                .atView(new View(mActivity))
                .setPopupCallback(new SimpleCallback(){
                    @Override
                    public void onDismiss() {
                        super.onDismiss();
                        mPopupView=null;
                    }
                })
                .asCustom(dialog);
        mPopupView.show();
    }

    //可以提现的是时候 //高亮提現按鈕
    private void setWithdrawal(boolean canWithdrawal) {
        // true gives the highlighted background and makes the button clickable; false gives the
        // other background and disables clicks.
        if (canWithdrawal) {
            mWithdrawalBtn.setBackgroundResource(R.drawable.shape_wallet_btnbg_circular);
            mWithdrawalBtn.setEnabled(true);
        } else {
            mWithdrawalBtn.setBackgroundResource(R.drawable.shape_wallet_out_btnbg_circular);
            mWithdrawalBtn.setEnabled(false);
        }
    }


    /**
     * Switches on the clicked view's id; these three ids are the ones the binding routes to this
     * method.
     */
    @OnClick({R.id.team_promotion_btn, R.id.title_tips, R.id.withdrawal_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.team_promotion_btn://推广详单
                startActivity(new Intent(mActivity, TeamBenefitsDetailedActivity.class));
                break;
            case R.id.title_tips://规则说明
                mPresenter.showWithdrawExplain();
                break;
            case R.id.withdrawal_btn://提现
                // The checks run in order, and the first one that fails shows its message and
                // returns: the open flag equals 1, the withdrawable amount is nonzero, or no
                // withdrawals remain this month. For example, flag 0, amount 0 and 2 remaining
                // opens WithdrawalActivity, while flag 0, amount 0 and 0 remaining shows the
                // monthly-limit message.
                if (mData != null) {
                    if(mData.getIsOpenWithdraw()==1){
                        showError("该功能暂未开放");
                        return;
                    }
                    if (mData.getWithdrawableAmount() != 0) {
                        showError("您有待审核提现金额");
                        return;
                    }
                    if(mData.getSurplusNum()==0){
                        showError("您当月提现次数已达到上限");
                        return;
                    }
                    startActivity(new Intent(mActivity,WithdrawalActivity.class));
                }
                break;
        }

    }

}
