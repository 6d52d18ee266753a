/*
 * Runs the bank-card payment step in which the user enters the code sent to the card's reserved
 * phone number. initView reads the order and card data from the launching Intent, renders the
 * prompt, creates the presenter and starts the code timer. Clicks either ask the presenter to
 * resend the code or submit it. A success event of 1 starts order-status polling through
 * getPayStatus, which retries every five seconds on mPayStatusHandler until the order succeeds,
 * fails or the retry count runs out. Back presses and the toolbar both route through a
 * confirmation dialog, and leaving clears any pending polls.
 */
package com.prideza.app.model.payment.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity;
import com.prideza.app.base.dialog.MessageCenterDialog;
import com.prideza.app.entity.PayStatusBean;
import com.prideza.app.entity.SxyBankBean;
import com.prideza.app.model.order.ui.activity.OrderActivity;
import com.prideza.app.model.payment.contract.BankPaymentContract;
import com.prideza.app.model.payment.presenter.BankPaymentPresenter;
import com.prideza.app.util.CountDownTimerUtils;
import com.prideza.app.util.KeyboardUtils;
import com.prideza.app.util.SoftKeyBoardListener;
import com.prideza.app.util.StringUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

/**
 * @Description: 银行卡支付，输入预留手机号收到的验证码，UI
 */

public class BankPaymentActivity extends BaseActivity implements BankPaymentContract.BankPaymentView {
    @BindView(R.id.bank_name)
    TextView mBankName;
    @BindView(R.id.code_btn)
    View mCodeBtn;
    @BindView(R.id.code_tv)
    TextView mCodeTv;
    @BindView(R.id.code_et)
    AppCompatEditText mCodeEt;
    private BankPaymentPresenter mPresenter;
    /**
     * Card request from the Intent; supplies the card number and bank name for the prompt, and the
     * payment order id and request id sent with the code.
     */
    private SxyBankBean mBankRequest;
    private String mOrderSn, mPOrderSn;//订单号 （支付完成需要）
    private double mMoney;//支付金额
    private int mBankId;//银行卡id，默认0
    /**
     * Kept current by the listener set in initKeyBoardListener, so clicks only try to hide the
     * keyboard when it is showing.
     */
    private boolean isKeyBoardShow = false;
    /**
     * Count of delayed status queries already sent; it is never reset, so the limit covers the
     * whole life of the page.
     */
    private int PayStatusNum = 0;
    private int mPaystoreType;//支付类型，2面对面
    private BasePopupView mPopupView;
    /**
     * Holds the delayed status-poll runnables; cleared in onDestroy and when the user confirms
     * leaving, so no poll runs after the page closes.
     */
    private final Handler mPayStatusHandler = new Handler();

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.app_toolbar).navigationBarColor(R.color.color_FFF).statusBarDarkFont(true).init();
        mToolbar.setNavigationOnClickListener(v -> {
            //显示弹出框
            goBack();
        });
    }

    //显示弹出框，点击确认后关闭页面
    private void goBack() {
        // The dialog cannot be dismissed by an outside touch or back press, so the user must pick
        // a button; onDismiss nulls mPopupView again.
        MessageCenterDialog messageDialog = new MessageCenterDialog(mActivity,
                "您的订单在30分钟内 未支付将被取消，请尽快完成支付", "继续支付", "确认离开");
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
                }).asCustom(messageDialog);
        mPopupView.show();
        // Cancels pending status polls before finishing, so a late poll cannot open another page
        // after this one has closed.
        messageDialog.setListener(v -> {
            mPayStatusHandler.removeCallbacksAndMessages(null);
            finish();
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key and shows the leave dialog instead of closing the page at once.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            //显示弹出框，点击确认后关闭页面
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        mPayStatusHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_bankpayment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mPaystoreType = getIntent().getIntExtra("PaystoreType", 0);
        mMoney = getIntent().getDoubleExtra("Money", 0);
        mOrderSn = getIntent().getStringExtra("orderSn");
        mPOrderSn = getIntent().getStringExtra("POrderSn");
        mBankId = getIntent().getIntExtra("BankId", 0);
        // mBankRequest must be present and its card number at least four characters long, or the
        // lines below throw.
        mBankRequest = (SxyBankBean) getIntent().getSerializableExtra("BankRequest");

        String bankCard = mBankRequest.getBankCardNo();
        String lastFour = bankCard.substring(bankCard.length() - 4);
        // For a card ending in 1234 the prompt reads 请输入, the bank name, "  (1234)", then
        // 预留手机号收到的验证码.
        String bank = "请输入" + mBankRequest.getBankName() + "  (" + lastFour + ")" + "预留手机号收到的验证码";
        SpannableString spannableString = new SpannableString(bank);
        ForegroundColorSpan leadSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_333333));
        // Colours the first three characters (请输入) and, below, the last eleven (预留手机号收到的验证码); the
        // bank name and card digits between them keep the view's own colour.
        spannableString.setSpan(leadSpan, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan tailSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_333333));
        spannableString.setSpan(tailSpan, bank.length() - 11, bank.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBankName.setText(spannableString);

        mPresenter = new BankPaymentPresenter(this);
        mPresenter.onStart();
        initKeyBoardListener();
        // The timer starts on entry as well, the same as after a code_btn click, so the button's
        // timer is running before the user taps it.
        CountDownTimerUtils mCountDownTimerUtils = new CountDownTimerUtils(mCodeTv, mCodeBtn, 60000, 1000, mActivity, 1);
        mCountDownTimerUtils.start();
    }

    /**
     * 设置软键盘监听器
     */
    private void initKeyBoardListener() {
        //设置软键盘的监听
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

    @OnClick({R.id.code_btn, R.id.commit_btn})
    public void onViewClicked(View view) {
        if (isKeyBoardShow) { //隐藏软键盘
            KeyboardUtils.hideSoftKeyboard(mActivity);
        }
        // Read before the switch; only the commit branch uses it.
        String code = mCodeEt.getText().toString();
        switch (view.getId()) {
            case R.id.code_btn:
                if (isKeyBoardShow) { //隐藏软键盘
                    KeyboardUtils.hideSoftKeyboard(mActivity);
                }
                CountDownTimerUtils mCountDownTimerUtils = new CountDownTimerUtils(mCodeTv, mCodeBtn, 60000, 1000, mActivity, 1);
                mCountDownTimerUtils.start();
                // Resends the code for the same order, amount, card id and payment type that were
                // passed into the page.
                mPresenter.showSxyBank(mPOrderSn, mOrderSn, mMoney, mBankId, mPaystoreType);
                break;
            case R.id.commit_btn:
                if (StringUtils.isEmptys(code)) {
                    showError("验证码不能为空");
                    return;
                }
                // The code is sent together with the payment order id and request id held by
                // mBankRequest.
                mPresenter.showReceiptPayment(code, mBankRequest.getPaymentOrderId(), mBankRequest.getRequestId(), mPaystoreType);
                break;
        }
    }

    @Override
    public void success(int event) {
        if (event == 1) {
            // Queries the order number, falling back to the parent order number when mOrderSn is
            // empty.
            mPresenter.showPayStatus(StringUtils.isEmptys(mOrderSn) ? mPOrderSn : mOrderSn);
        }
    }

    @Override
    public void getPayStatus(PayStatusBean data) {
        if (data == null) {
            return;
        }
        // Status values other than "1", "2" and "3" are ignored, so no further poll is scheduled
        // for them.
        switch (data.status) {
            case "1"://待支付
                //每5秒刷新一次，刷新20次， 100s 后跳转订单页面
                mPayStatusHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (PayStatusNum == 20) { //跳转订单页面
                            dismissDialog();
                            startActivity(new Intent(mActivity, OrderActivity.class));
                            finish();
                        } else {
                            mPresenter.showPayStatus(StringUtils.isEmptys(mOrderSn) ? mPOrderSn : mOrderSn);
                            PayStatusNum++;
                        }
                    }
                }, 5000);
                break;
            case "2": //成功
                dismissDialog();
                // PaymentStatus 1 is passed for success and 2 for failure below; this page
                // finishes in both cases.
                Intent intent = new Intent(mActivity, PaymentStatusActivity.class);
                intent.putExtra("PaymentStatus", 1);
                startActivity(intent);
                finish();
                break;
            case "3": //失败
                dismissDialog();
                Intent intent1 = new Intent(mActivity, PaymentStatusActivity.class);
                intent1.putExtra("PaymentStatus", 2);
                startActivity(intent1);
                finish();
                break;
        }
    }
}
