/*
 * Withdrawal form for a store. On start it asks StoreWithdrawalPresenter for the withdrawable
 * balance, then shows the balance, the fee and either the bound card number or a bank picker. It
 * sends a withdrawal request when the commit button passes its checks. The presenter answers
 * through getAvailableBalance, getMerchantBankList and success, which fill mType, mMoney,
 * mAvailableBalanceData, mBankListData and mBankListPosition; the commit handler later reads those
 * fields. A text watcher keeps the amount field to at most two decimals and no more than the
 * balance. mPopupView tracks the one XPopup on screen at a time.
 */
package com.prideza.app.model.business_services.ui.activity;

import android.content.Intent;
import android.os.Bundle;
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
import com.prideza.app.entity.AvailableBalanceBean;
import com.prideza.app.entity.UserBankListBean;
import com.prideza.app.model.applyshop.ui.dialog.MerchantsSelectTypeDialog;
import com.prideza.app.model.business_services.contract.StoreWithdrawalContract;
import com.prideza.app.model.business_services.presenter.StoreWithdrawalPresenter;
import com.prideza.app.model.payment.ui.dialog.PaymentSelectBankDialog;
import com.prideza.app.model.userinfo.ui.activity.BankCardListActivity;
import com.prideza.app.util.GlideUtil;
import com.prideza.app.util.NumUtil;
import com.prideza.app.util.StringUtils;
import com.prideza.app.widget.EasyTextWatcher;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

import java.util.List;

/**
 * @describe 提现
 */
public class StoreWithdrawalActivity extends BaseActivity implements StoreWithdrawalContract.StoreWithdrawalView {

    @BindView(R.id.type_tab)
    TextView mTypeTab;
    @BindView(R.id.availableBalance)
    TextView mAvailableBalance;
    @BindView(R.id.poundageMoney)
    TextView mPoundageMoney;
    @BindView(R.id.bankCardNo)
    TextView mBankCardNo;
    @BindView(R.id.select_bank_btn)
    View mSelectBankBtn;
    @BindView(R.id.select_bank_tv)
    TextView mSelectBankTv;
    @BindView(R.id.select_bank_iv)
    ImageView mSelectBankIv;
    @BindView(R.id.amount_et)
    EditText mAmountEt;
    //页面展示数据源
    private AvailableBalanceBean mAvailableBalanceData;
    //提现可用余额
    private double mMoney;
    //输入的金额
    private String mMoneyEt;
    //当前用户是否设置了托管银行
    private int mType = 1;
    //银行列表
    private List<UserBankListBean> mBankListData;
    //当前选择的银行卡数据
    private int mBankListPosition = 0;
    //当前展示的Popup对象，用于关闭的操作
    private BasePopupView mPopupView;
    /**
     * Created in initView before any request is made; every network action on this screen goes
     * through it, and its results come back through the view callbacks below.
     */
    private StoreWithdrawalPresenter mPresenter;

    /**
     * Puts the toolbar under a full-screen status bar with dark icons and a white navigation bar,
     * and makes the toolbar's back arrow close the screen.
     */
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
        //返回按钮事件处理
        mToolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The presenter must be started before the first request; the balance is first requested
        // with type 1, which is also mType's starting value.
        mPresenter = new StoreWithdrawalPresenter(this);
        mPresenter.onStart();
        //提现接口
        mPresenter.showAvailableBalance(1);
        //提现金额加载
        initTextChangedListener();
    }

    //提现金额
    private void initTextChangedListener() {
        // Each setText in these handlers fires the watcher again with the corrected text, so every
        // rule is checked once more on the new value.
        mAmountEt.addTextChangedListener(new EasyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // mMoneyEt is the only copy of the amount the commit handler reads, so it is
                // refreshed after every edit.
                mMoneyEt = s.toString().trim();
                // An empty field counts as 0.00. Anything above the balance is replaced by it:
                // with mMoney 50.0, typing 60 leaves "50.0" with the cursor moved to the end.
                if ((StringUtils.isEmptys(mMoneyEt) ? 0.00 : Double.parseDouble(mMoneyEt)) > mMoney) {
                    mAmountEt.setText(mMoney + "");
                    mAmountEt.setSelection(mAmountEt.getText().length());
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Cuts the text to two digits after the point: for "12.345" the point is at index
                // 2 and 6 - 1 - 2 = 3 > 2, so the text becomes subSequence(0, 5) = "12.34".
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        mAmountEt.setText(s);
                        mAmountEt.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0.", with the cursor placed after the point.
                if (s.toString().trim().equals(".")) {
                    s = "0" + s;
                    mAmountEt.setText(s);
                    mAmountEt.setSelection(2);
                }
                // A leading zero may only be followed by a point: "05" is cut back to "0", while
                // "0.5" is kept.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        mAmountEt.setText(s.subSequence(0, 1));
                        mAmountEt.setSelection(1);
                    }
                }
            }
        });
    }

    /**
     * Routes the four click targets bound in StoreWithdrawalActivity_ViewBinding.
     */
    @OnClick({R.id.type_tab, R.id.select_bank_btn, R.id.title_right_btn, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.type_tab:
                //选择提现金额类型
                MerchantsSelectTypeDialog mTypeDialog = new MerchantsSelectTypeDialog(mActivity, "提现金额类型", StringUtils.getWithdrawalType());
                // The popup is kept in mPopupView so the bank dialogs can close it first; the
                // dismiss callback clears the field again.
                mPopupView = new XPopup.Builder(mActivity)
                        .atView(new View(mActivity))
                        .setPopupCallback(new SimpleCallback() {
                            @Override
                            public void onDismiss() {
                                super.onDismiss();
                                mPopupView = null;
                            }
                        })
                        .asCustom(mTypeDialog);
                mPopupView.show();
                // Only the "已分账金额" choice reloads the balance, always with type 1; any other
                // choice only changes the tab label.
                mTypeDialog.setMerchantsSelectTypeDialogListener(text -> {
                    mTypeTab.setText(text);
                    switch (text) {
                        case "已分账金额":
                            mPresenter.showAvailableBalance(1);
                            break;
                    }
                });
                break;
            case R.id.select_bank_btn:
                //跳转选择银行
                mPresenter.showMerchantBankList();
                break;
            case R.id.title_right_btn:
                //跳转提现记录
                startActivity(new Intent(mActivity, StoreWithdrawalRecordActivity.class));
                break;
            case R.id.btn_commit:
                // Nothing happens until a balance has loaded. The checks then run in order: zero
                // balance, empty amount, and an amount under 10 (for example "9.99" is refused).
                if (mAvailableBalanceData != null) {
                    if (mAvailableBalanceData.availableBalance == 0) {
                        showError("当前没有可提现金额");
                    } else {
                        if (StringUtils.isEmptys(mMoneyEt)) {
                            showError("请输入提现金额");
                        } else {
                            if (Double.parseDouble(mMoneyEt) < 10.00) {
                                showError("请输入的提现金额不可少于10元");
                            } else {
                                // Type 1 submits with an empty bank id. Any other type needs a
                                // loaded bank list and sends the id at mBankListPosition, which
                                // stays 0 if the user never picked a card, so the first card is
                                // used.
                                if (mType == 1) {
                                    mPresenter.showSubmitCashDraws(mMoneyEt, String.valueOf(mType), "");
                                } else {
                                    if (mBankListData == null) {
                                        showError("请选择银行卡");
                                    } else {
                                        mPresenter.showSubmitCashDraws(mMoneyEt, String.valueOf(mType), String.valueOf(mBankListData.get(mBankListPosition).getId()));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void success(int code) {
        switch (code) {
            case 1:
                //提交提现成功-跳转到结果页
                startActivity(new Intent(mActivity, StoreWithdrawalResultActivity.class));
                finish();
                break;
        }
    }

    @Override
    public void getAvailableBalance(AvailableBalanceBean data, int type) {
        // The type from the balance response becomes mType, which decides whether commit sends a
        // bank id. mMoney becomes the cap the amount watcher enforces.
        mType = type;
        mMoney = data.availableBalance;
        mAvailableBalanceData = data;
        //可用余额
        mAvailableBalance.setText(NumUtil.customFormat00(data.availableBalance));
        //提现手续费
        mPoundageMoney.setText("提现手续费：" + NumUtil.customFormat00(data.poundageMoney));
        //判断是已绑定过银行卡
        if (!StringUtils.isEmptys(data.bankCardNo)) {
            // A non-empty card number from the server replaces the bank picker; otherwise the
            // picker is shown so a card can be chosen.
            mBankCardNo.setVisibility(View.VISIBLE);
            mSelectBankBtn.setVisibility(View.GONE);
            mBankCardNo.setText("" + data.bankCardNo);
        } else {
            mBankCardNo.setVisibility(View.GONE);
            mSelectBankBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getMerchantBankList(List<UserBankListBean> data) {
        // A null or empty list takes the else branch and prompts the user to bind a card.
        if (data != null && data.size() != 0) {
            mBankListData = data;
            // Any popup already open is dismissed, so only one is tracked at a time.
            if (mPopupView != null) {
                mPopupView.dismiss();
            }
            PaymentSelectBankDialog mDialog = new PaymentSelectBankDialog(mActivity, mBankListData, "请选择提现方式");
            mPopupView = new XPopup.Builder(mActivity)
                    .atView(new View(mActivity))
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onDismiss() {
                            super.onDismiss();
                            mPopupView = null;
                        }
                    })
                    .asCustom(mDialog);
            mPopupView.show();
            mDialog.setOnListener(new PaymentSelectBankDialog.onDialogListener() {
                @Override
                public void onDialogClicke(View v, int position) {
                    // The tapped index is stored for the commit handler and shown at once through
                    // setSelectBank.
                    mBankListPosition = position;
                    setSelectBank();
                }
            });
        } else {
            if (mPopupView != null) {
                mPopupView.dismiss();
            }
            // This prompt cannot be closed by touching outside or pressing Back. Its "前往" button
            // opens BankCardListActivity with isBusiness set to true.
            MessageCenterDialog mDialog = new MessageCenterDialog(mActivity, "检测到您当前未绑定银行，是否去绑定银行卡？", "前往");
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
                    .asCustom(mDialog);
            mPopupView.show();
            mDialog.setListener(view -> {
                //跳转银行卡列表
                startActivity(new Intent(mActivity, BankCardListActivity.class)
                        .putExtra("isBusiness", true));
            });
        }
    }

    /**
     * Shows the logo (with a default drawable as placeholder), the bank name and the last four
     * characters of the card, e.g. "6222000012345678" gives "(5678)". The card string needs at
     * least four characters.
     */
    private void setSelectBank() {
        //设置选择的银行卡
        mSelectBankIv.setVisibility(View.VISIBLE);
        GlideUtil.setImageUrlPlaceholder(mBankListData.get(mBankListPosition).getBankIocn(), mSelectBankIv, R.drawable.ic_morenyinhang_logo);
        String bankCard = mBankListData.get(mBankListPosition).getBankCard();
        String substring = bankCard.substring(bankCard.length() - 4);
        mSelectBankTv.setText(mBankListData.get(mBankListPosition).getBankName() + "  (" + substring + ")");
    }

    /**
     * Layout the base activity inflates as this screen's content.
     */
    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_storewithdrawal;
    }

}
