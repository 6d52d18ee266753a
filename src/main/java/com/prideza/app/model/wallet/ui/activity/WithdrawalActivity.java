/*
 * Runs the withdrawal screen: it loads the user's withdrawable balance and fees from
 * WithdrawalPresenter, limits what can be typed in the amount field, lets the user pick a payout
 * method, and submits the request. Each edit of the amount goes back to the presenter through
 * showAvailCashDraws, and getAvailCashDraws stores the reply in mData and mMoney, which the text
 * watcher and the commit check then read. Payout picking is a chain: the method dialog asks the
 * presenter for the account, and getAliAccount either records method 2 or opens the screen for
 * adding one. Only one popup is tracked at a time in mPopupView; each popup clears it on dismiss.
 */
package com.prideza.app.model.wallet.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity;
import com.prideza.app.base.dialog.MessageCenterDialog;
import com.prideza.app.entity.AliAccountBean;
import com.prideza.app.entity.AvailCashDrawsBean;
import com.prideza.app.entity.UserBankListBean;
import com.prideza.app.model.payment.ui.dialog.PaymentSelectBankDialog;
import com.prideza.app.model.payment.ui.dialog.PaymentSelectMethodDialog;
import com.prideza.app.model.userinfo.ui.activity.AddZFBActivity;
import com.prideza.app.model.userinfo.ui.activity.UserInfoActivity;
import com.prideza.app.model.wallet.contract.WithdrawalContract;
import com.prideza.app.model.wallet.presenter.WithdrawalPresenter;
import com.prideza.app.util.GlideUtil;
import com.prideza.app.util.KeyboardUtils;
import com.prideza.app.util.NumUtil;
import com.prideza.app.util.SoftKeyBoardListener;
import com.prideza.app.util.StringUtils;
import com.prideza.app.widget.EasyTextWatcher;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

import java.util.List;

public class WithdrawalActivity extends BaseActivity implements WithdrawalContract.WithdrawalView {

    /**
     * Views below are bound by the generated WithdrawalActivity_ViewBinding, so they are null
     * until binding runs and again after unbind.
     */
    @BindView(R.id.select_bank_iv)
    ImageView mSelectBankIv;
    @BindView(R.id.select_bank_tv)
    TextView mSelectBankTv;
    @BindView(R.id.amount_et)
    EditText mAmountEt;
    @BindView(R.id.available_money_tv)
    TextView mAvailableMoneyTv;
    @BindView(R.id.tax_money_tv)
    TextView mTaxMoneyTv;
    @BindView(R.id.procedures_money_tv)
    TextView mProceduresMoneyTv;
    @BindView(R.id.max_tips)
    TextView mMaxTips;
    @BindView(R.id.account_layout)
    View mAccountLayout;

    @BindView(R.id.account_name)
    TextView mAccountName;
    @BindView(R.id.account_number)
    TextView mAccountNumber;

    private WithdrawalPresenter mPresenter;
    /**
     * The single popup currently shown; set before show() and reset to null by each popup's
     * onDismiss callback, so a non-null value means one is open.
     */
    private BasePopupView mPopupView;
    /**
     * Updated only by the soft-keyboard listener; onViewClicked reads it to decide whether to hide
     * the keyboard first.
     */
    private boolean isKeyBoardShow = false;

    private int PaymentSelectType = 0;// 0未选择提现方式、2支付宝

    private AvailCashDrawsBean mData;// 获取可提现金额
    private String mMoneyEt;
    /**
     * Largest amount the field accepts, min(money, maxCashDrawsMoney) from the latest reply; it
     * stays 0 until the first reply arrives, so any positive entry before then is reset to 0.0.
     */
    private double mMoney;
    private List<UserBankListBean> mDataList;// 获取银行列表
    private int mBankListPosition = 0;

    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_withdrawal;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Opens the keyboard on the amount field 100 ms after this call, posted through a Handler
        // on the calling thread's looper.
        new Handler().postDelayed(() -> KeyboardUtils.showSoftInput(mActivity, mAmountEt), 100);
        ImmersionBar.with(this)
                .titleBar(R.id.app_toolbar)
                .navigationBarColor(R.color.color_FFF)
                .statusBarDarkFont(true)
                .init();

        // The toolbar's back arrow closes the screen.
        mToolbar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mPresenter = new WithdrawalPresenter(this);
        mPresenter.onStart();

        // A loading dialog is shown before the first balance query with amount 0.
        showDialog();
        mPresenter.showAvailCashDraws(0);

        initTextChangedListener();
        initKeyBoardListener();
    }

    private void initTextChangedListener() {
        mAmountEt.addTextChangedListener(new EasyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Caches the trimmed text in mMoneyEt, which the commit check reads later; an
                // empty field counts as 0.
                mMoneyEt = s.toString().trim();
                double moneyEt;
                if (StringUtils.isEmptys(mMoneyEt)) {
                    moneyEt = 0;
                } else {
                    moneyEt = Double.parseDouble(mMoneyEt);
                }
                // Because setText fires this watcher again, the early return leaves the presenter
                // call to that second pass with the clamped text; with mMoney 500 and input 800
                // the field becomes "500.0" and the presenter is queried for 500.0.
                if (moneyEt > mMoney) {
                    mAmountEt.setText("" + mMoney);
                    mAmountEt.setSelection(mAmountEt.getText().length());
                    return;
                }
                if (StringUtils.isEmptys(mMoneyEt)) {
                    mPresenter.showAvailCashDraws(0);
                } else {
                    mPresenter.showAvailCashDraws(moneyEt);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //保留两位小数
                if (s.toString().contains(".")) {
                    // Drops digits past the second decimal: for "12.345" the dot is at index 2, 6
                    // - 1 - 2 = 3 > 2, so the text is cut to "12.34".
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        mAmountEt.setText(s);
                        mAmountEt.setSelection(s.length());
                    }
                }
                //只输入点时前面补0
                if (s.toString().trim().equals(".")) {
                    // A lone "." becomes "0." with the cursor after the dot.
                    s = "0" + s;
                    mAmountEt.setText(s);
                    mAmountEt.setSelection(2);
                }
                //如果第一个数字为0，第二个不为点，就不允许输入
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    // A leading zero must be followed by a dot: "05" is reset to "0", while "0.5"
                    // is left alone.
                    if (!s.toString().substring(1, 2).equals(".")) {
                        mAmountEt.setText(s.subSequence(0, 1));
                        mAmountEt.setSelection(1);
                    }
                }
            }
        });
    }

    private void initKeyBoardListener() {
        SoftKeyBoardListener.setListener(mActivity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                isKeyBoardShow = true;
            }

            @Override
            public void keyBoardHide(int height) {
                isKeyBoardShow = false;
            }
        });
    }

    @Override
    public void success(int type) {
        // Only type 1 is handled, showing the confirmation message and closing the screen; other
        // types are ignored here.
        if (type == 1) {
            showError("您的提现申请已成功,请等待审核！");
            finish();
        }
    }

    @OnClick({R.id.select_bank_btn, R.id.withdraw_all_btn, R.id.commit_btn})
    public void onViewClicked(View view) {
        // Hides the keyboard before any dialog opens or the amount changes.
        if (isKeyBoardShow) KeyboardUtils.hideSoftKeyboard(mActivity);

        switch (view.getId()) {
            case R.id.select_bank_btn:
                // The method dialog's listener is attached after show(); choosing type 2 asks the
                // presenter for the account, whose reply arrives in getAliAccount.
                PaymentSelectMethodDialog dialog = new PaymentSelectMethodDialog(mActivity);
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
                dialog.setListener(type -> {
                    if (type == 2) {
                        mPresenter.showAliAccount();
                    }
                });
                break;
            case R.id.withdraw_all_btn:
                // Fills in the current cap mMoney; the text watcher then queries fees for that
                // amount.
                mAmountEt.setText("" + mMoney);
                mAmountEt.setSelection(mAmountEt.getText().length());
                break;
            case R.id.commit_btn:
                // Checks run in order: a method must be chosen, an amount entered, and, once a
                // balance reply exists, the amount must reach minCashDrawsMoney; with a minimum of
                // 100, "50" shows the minimum error. Submission happens only when the method is 2.
                if (PaymentSelectType == 0) {
                    showError("请选择提现方式");
                } else if (StringUtils.isEmptys(mMoneyEt)) {
                    showError("请输入提现金额");
                } else if (mData != null && Double.parseDouble(mMoneyEt) < mData.minCashDrawsMoney) {
                    showError("单笔提现最小金额" + NumUtil.customFormat00(mData.minCashDrawsMoney) + "元");
                } else if (PaymentSelectType == 2) {
                    mPresenter.showSubmitCashDraws(Double.parseDouble(mMoneyEt), PaymentSelectType);
                }
                break;
        }
    }

    @Override
    public void getUserBankList(List<UserBankListBean> data) {
        // 没有银行卡数据
        if (data == null || data.size() == 0) {
            // Any open popup is closed first, so mPopupView only ever tracks the newest one.
            if (mPopupView != null) mPopupView.dismiss();
            MessageCenterDialog dialog = new MessageCenterDialog(mActivity, "检测到您当前未绑定银行，是否去绑定银行卡？", "前往");
            // This prompt cannot be closed by touching outside or pressing back; confirming it
            // opens UserInfoActivity.
            mPopupView = new XPopup.Builder(mActivity)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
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

            dialog.setListener(view -> startActivity(new Intent(mActivity, UserInfoActivity.class)));
        } else {
            // The list is kept so setSelectBank can look up the chosen entry by position.
            mDataList = data;
            if (mPopupView != null) mPopupView.dismiss();

            PaymentSelectBankDialog dialog = new PaymentSelectBankDialog(mActivity, mDataList, "请选择提现方式", true);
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
            dialog.setOnListener(new PaymentSelectBankDialog.onDialogListener() {
                @Override
                public void onDialogClicke(View view, int position) {
                    mBankListPosition = position;
                    setSelectBank();
                }
            });
        }
    }

    @Override
    public void getAvailCashDraws(AvailCashDrawsBean data) {
        // A null reply keeps the previous mData, mMoney and labels.
        if (data == null) return;
        // mMoney becomes the smaller of balance and per-request maximum; with money 1200 and
        // maxCashDrawsMoney 500 it is 500.
        mData = data;

        if (mData.money < mData.maxCashDrawsMoney) {
            mMoney = mData.money;
        } else {
            mMoney = mData.maxCashDrawsMoney;
        }

        // Each label is rebuilt from the new reply, formatted by NumUtil.customFormat00.
        mMaxTips.setText("(单笔提现最大金额" + NumUtil.customFormat00(mData.maxCashDrawsMoney) + "元,其他提现额度需提现功能深度测试后方能实施)");
        mAvailableMoneyTv.setText("可提现金额" + NumUtil.customFormat00(mData.money) + "元");
        mTaxMoneyTv.setText("税额：" + NumUtil.customFormat00(mData.taxMoney) + "元");
        mProceduresMoneyTv.setText("提现手续费：" + NumUtil.customFormat00(mData.poundageMoney) + "元");
    }

    @Override
    public void getAliAccount(AliAccountBean data) {
        // A non-null account switches the method to 2 and shows its account number; null sends the
        // user to AddZFBActivity to add one.
        if (data != null) {
            PaymentSelectType = 2;
            mSelectBankIv.setVisibility(View.VISIBLE);
            mSelectBankIv.setImageResource(R.drawable.ic_tixian_zfb_v1);
            mSelectBankTv.setText("支付宝");

            mAccountLayout.setVisibility(View.VISIBLE);
            mAccountName.setText("支付宝账号");
            mAccountNumber.setText(data.alipayAccount);
        } else {
            // 跳转到添加支付宝页面
            startActivity(new Intent(mActivity, AddZFBActivity.class));
        }
    }

    private void setSelectBank() {
        mSelectBankIv.setVisibility(View.VISIBLE);
        // Loads the chosen bank's icon by URL, with a default bank logo as placeholder.
        GlideUtil.setImageUrlPlaceholder(mDataList.get(mBankListPosition).getBankIocn(), mSelectBankIv, R.drawable.ic_morenyinhang_logo);

        String card = mDataList.get(mBankListPosition).getBankCard();
        // Keeps the last four characters of the card string, so the label shows the bank name
        // followed by those four in brackets.
        String cardNumber = card.substring(card.length() - 4);
        mSelectBankTv.setText(mDataList.get(mBankListPosition).getBankName() + "  (" + cardNumber + ")");
    }
}
