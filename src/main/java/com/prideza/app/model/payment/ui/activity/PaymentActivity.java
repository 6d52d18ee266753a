/*
 * Runs the checkout screen for one order. It reads the order numbers, amount and order type from
 * the launching intent, lets the user pick Alipay, WeChat, a bank card or account balance, and on
 * commit asks PaymentPresenter for the matching payment request. The presenter answers through the
 * PaymentView callbacks below, which launch the external app, open the bank card screen or open
 * the result screen. payState records the chosen method and is shared by the click cases and the
 * commit branch. For the URI-launched Alipay flow and the WeChat mini program flow, the result is
 * found by polling the order status every five seconds through mPayStatusHandler, and onDestroy
 * clears any pending poll.
 */
package com.prideza.app.model.payment.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.prideza.app.R;
import com.prideza.app.base.SmartToast;
import com.prideza.app.base.activity.BaseActivity;
import com.prideza.app.base.dialog.MessageCenterDialog;
import com.prideza.app.entity.FundInfoBean;
import com.prideza.app.entity.PayBean;
import com.prideza.app.entity.PayStatusBean;
import com.prideza.app.entity.SxyAliPayBean;
import com.prideza.app.entity.SxyBankBean;
import com.prideza.app.entity.SxyWechatBean;
import com.prideza.app.entity.UserBankListBean;
import com.prideza.app.entity.UserInfoBean;
import com.prideza.app.model.order.ui.activity.OrderActivity;
import com.prideza.app.model.payment.contract.PaymentContract;
import com.prideza.app.model.payment.presenter.PaymentPresenter;
import com.prideza.app.model.payment.ui.dialog.PaymentSelectBankDialog;
import com.prideza.app.model.userinfo.ui.activity.AddBankActivity;
import com.prideza.app.model.userinfo.ui.activity.CheckChangePhoneActivity;
import com.prideza.app.model.userinfo.ui.activity.UserInfoActivity;
import com.prideza.app.util.Base64Util;
import com.prideza.app.util.GlideUtil;
import com.prideza.app.util.NumUtil;
import com.prideza.app.util.StringUtils;
import com.prideza.app.util.payutils.AlipayUtils;
import com.prideza.app.util.payutils.WeixinPayUtils;
import com.prideza.app.widget.enterpassword.PopEnterPassword;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

public class PaymentActivity extends BaseActivity implements PaymentContract.PaymentView {

    /**
     * Shows the child order number when it is non-empty, else the parent one; initView chooses
     * which.
     */
    @BindView(R.id.PaymentOrderNumber)
    TextView PaymentOrderNumber;
    @BindView(R.id.PayThePrice)
    TextView PayThePrice;

    /**
     * Filled by getFundInfo with the fund total; its value is also kept in mChargeBalanceAmount.
     */
    @BindView(R.id.balance_tv)
    TextView mBalanceTv;//余额


    /**
     * The bank card and balance rows and their divider lines are made visible or hidden by order
     * type in initView.
     */
    @BindView(R.id.YHK_click_layout)
    View mYHKClickLayout;
    @BindView(R.id.YHK_line)
    View mYHKLine;

    @BindView(R.id.YE_click)
    View mYEClick;
    @BindView(R.id.YE_line)
    View mYELine;


    @BindView(R.id.YHK_SelectorImageView)
    ImageView mYHKSelectorImageView;
    /**
     * Shown when the bank list reply is null or empty; tapping it sends the user to add a card.
     */
    @BindView(R.id.YHK_select_no_click)
    LinearLayout mYHKSelectNoClick;

    /**
     * Shown once a card is selected; setSelectBank fills its logo and name views.
     */
    @BindView(R.id.YHK_select_yes_click)
    LinearLayout mYHKSelectYesClick;
    @BindView(R.id.YH_logo_iv)
    ImageView mYHLogoIv;
    @BindView(R.id.YH_name_tv)
    TextView mYHNameTv;

    /**
     * Each click case in onViewClicked sets all four selector images, so only the tapped method
     * shows the selected drawable.
     */
    @BindView(R.id.YE_SelectorImageView)
    ImageView mYESelectorImageView;
    @BindView(R.id.ZFB_SelectorImageView)
    ImageView mZFBSelectorImageView;
    @BindView(R.id.WX_SelectorImageView)
    ImageView mWXSelectorImageView;


    /**
     * initView replaces these defaults with the intent extras, which are null when an extra is
     * absent. Wherever an order number is needed, the child number is used unless it is empty, in
     * which case the parent number is used.
     */
    private String mOrderSn = "", mPOrderSn = "";
    /**
     * Passed unchanged to the Sxy, bank and balance presenter calls and to BankPaymentActivity;
     * this screen never branches on it.
     */
    private int mPaystoreType;
    /**
     * Type 2 limits the choice to Alipay and WeChat through showAliPay and showWeChatPay. Types 1,
     * 3 and 4 preselect balance. Any other value leaves payState at 0.
     */
    private int mOrderType;//订单类型
    /**
     * Latest non-null reply from showUserInfo. It stays null until the first reply arrives, and
     * both the bank card tap and the balance commit return early while it is null.
     */
    private UserInfoBean mUserInfoData;
    /**
     * mMoney is the amount due from the intent. mChargeBalanceAmount is the fund total from
     * getFundInfo, 0 until that reply arrives. Both are handed to the password popup.
     */
    private double mMoney, mChargeBalanceAmount;
    /**
     * Chosen method: 0 none, 1 Alipay, 2 WeChat, 3 bank card, 4 balance. The commit button
     * dispatches on this value.
     */
    private int payState = 0;
    /**
     * Counts the status re-queries made by the polling runnable. It is never reset, so the cap of
     * 20 applies across the screen's whole life.
     */
    private int PayStatusNum = 0;
    /**
     * Created during field initialisation, so the delayed status checks run on the thread that
     * built the activity; onDestroy removes its pending callbacks.
     */
    private final Handler mPayStatusHandler = new Handler();
    private PaymentPresenter mPresenter;
    /**
     * Cards from the last bank list reply, cleared when the user leaves to add a card.
     */
    private List<UserBankListBean> mBankDataList;
    private SxyBankBean mSxyBankBean;
    /**
     * Index into mBankDataList. It starts at 0 and is set by the switch dialog, so it must stay
     * inside the current list.
     */
    private int mBankListPosition = 0;
    /**
     * The popup currently on screen. Each popup's onDismiss nulls it, so a verification dialog can
     * dismiss an earlier popup before showing its own.
     */
    private BasePopupView mPopupView;

    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_payment;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.app_toolbar)
                .navigationBarColor(R.color.color_FFF)
                .statusBarDarkFont(true)
                .init();
        // Sends the toolbar's back arrow through the same leave confirmation as the hardware back
        // key.
        mToolbar.setNavigationOnClickListener(view -> goBack());
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // Absent numeric extras default to 0; for OrderType, 0 matches no case in the switch below
        // and leaves no method selected.
        mPaystoreType = getIntent().getIntExtra("PaystoreType", 0);
        mOrderType = getIntent().getIntExtra("OrderType", 0);//订单类型
        mMoney = getIntent().getDoubleExtra("Money", 0);
        mPOrderSn = getIntent().getStringExtra("POrderSn");//父订单号
        mOrderSn = getIntent().getStringExtra("orderSn");//订单号

        // Concatenates the raw double, so 12.5 shows as ¥12.5 and 12 shows as ¥12.0, with no fixed
        // decimal count.
        PayThePrice.setText("¥" + mMoney);
        PaymentOrderNumber.setText(StringUtils.isEmptys(mOrderSn) ? mPOrderSn : mOrderSn);

        // The presenter must exist before onResume calls it, so it is built here and started right
        // away.
        mPresenter = new PaymentPresenter(this);
        mPresenter.onStart();


        switch (mOrderType) {
            case 1:
            case 3:
            case 4:
                // For these order types balance is the default, and the bank card and balance rows
                // are made visible.
                payState = 4;
                mZFBSelectorImageView.setImageResource(R.drawable.ic_payment_unselecet);
                mYESelectorImageView.setImageResource(R.drawable.ic_payment_selecet);
                mYEClick.setVisibility(View.VISIBLE);
                mYHKClickLayout.setVisibility(View.VISIBLE);
                mYHKLine.setVisibility(View.VISIBLE);
                mYELine.setVisibility(View.VISIBLE);
                break;
            case 2:
                // Type 2 defaults to Alipay and hides the balance and bank card options entirely.
                payState = 1;
                mZFBSelectorImageView.setImageResource(R.drawable.ic_payment_selecet);
                mYESelectorImageView.setImageResource(R.drawable.ic_payment_unselecet);
                mYEClick.setVisibility(View.GONE);
                mYHKClickLayout.setVisibility(View.GONE);
                mYHKLine.setVisibility(View.GONE);
                mYELine.setVisibility(View.GONE);
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Both are refetched on every resume, so the balance, the real-name status and the
        // pay-password flag reflect changes made on the screens this one opens.
        mPresenter.showFundInfo();
        mPresenter.showUserInfo(mUserId);
    }


    @Override
    protected void onDestroy() {
        // Dropping pending status checks first stops a queued runnable from calling the presenter
        // or starting activities after the screen is gone.
        mPayStatusHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Consuming the back key means the screen closes only through the confirmation dialog's
        // listener, not directly.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shows a confirmation that cannot be dismissed by an outside touch or the back key; the
     * listener set on it is what finishes the activity.
     */
    private void goBack() {
        MessageCenterDialog dialog;
        dialog = new MessageCenterDialog(mActivity, "您的订单在30分钟内 未支付将被取消，请尽快完成支付", "继续支付", "确认离开");
        mPopupView = new XPopup.Builder(mActivity).
                dismissOnTouchOutside(false).//触摸外围关闭
                dismissOnBackPressed(false).//返回键关闭
                atView(new View(mActivity)).
                setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss() {
                        super.onDismiss();
                        // Clearing the shared reference stops later dialogs from dismissing a
                        // popup that is already gone.
                        mPopupView = null;
                    }
                })
                .asCustom(dialog).show();
        dialog.setListener(view -> finish());
    }


    @Override
    public void success(int i) {
        // Only a result of 1 is handled: it opens the result screen in its success state
        // (PaymentStatus 1) and closes this one. Other values are ignored.
        if (i == 1) {
            startActivity(new Intent(mActivity, PaymentStatusActivity.class).putExtra("PaymentStatus", 1));
            finish();
        }
    }


    @OnClick({R.id.ZFB_click, R.id.WX_click, R.id.YHK_click, R.id.bank_switch, R.id.YHK_select_no_click, R.id.YE_click, R.id.left_text, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Selecting Alipay hides both bank card rows, since no card applies to this method.
            case R.id.ZFB_click:
                mYESelectorImageView.setImageResource(R.drawable.ic_payment_unselecet);
                mZFBSelectorImageView.setImageResource(R.drawable.ic_payment_selecet);
                mWXSelectorImageView.setImageResource(R.drawable.ic_payment_unselecet);
                mYHKSelectorImageView.setImageResource(R.drawable.ic_payment_unselecet);
                payState = 1;
                mYHKSelectYesClick.setVisibility(View.GONE);
                mYHKSelectNoClick.setVisibility(View.GONE);
                break;
            case R.id.WX_click:
                mYESelectorImageView.setImageResource(R.drawable.ic_payment_unselecet);
                mZFBSelectorImageView.setImageResource(R.drawable.ic_payment_unselecet);
                mWXSelectorImageView.setImageResource(R.drawable.ic_payment_selecet);
                mYHKSelectorImageView.setImageResource(R.drawable.ic_payment_unselecet);
                payState = 2;
                mYHKSelectYesClick.setVisibility(View.GONE);
                mYHKSelectNoClick.setVisibility(View.GONE);
                break;
            case R.id.YHK_click:
                // Bank card payment requires real-name verification (attestation type 1).
                // mUserInfoData comes from the showUserInfo reply requested in onResume; until it
                // arrives the tap does nothing.
                if (mUserInfoData == null) return;
                // Without verification the tap shows a prompt instead of selecting. Any popup
                // already showing is dismissed first, and the prompt's listener opens
                // UserInfoActivity.
                if (mUserInfoData.getAttestationType() != 1) {
                    if (mPopupView != null) mPopupView.dismiss();
                    MessageCenterDialog dialog = new MessageCenterDialog(mActivity, "请先实名认证,已为您跳转至实名认证", "前往");
                    mPopupView = new XPopup.Builder(mActivity).
                            dismissOnTouchOutside(false).//触摸外围关闭
                            dismissOnBackPressed(false).//返回键关闭
                            atView(new View(mActivity)).
                            setPopupCallback(new SimpleCallback() {
                                @Override
                                public void onDismiss() {
                                    super.onDismiss();
                                    mPopupView = null;
                                }
                            })
                            .asCustom(dialog).show();
                    dialog.setListener(view1 -> startActivity(new Intent(mActivity, UserInfoActivity.class)));
                    return;
                }
                mYESelectorImageView.setImageResource(R.drawable.ic_payment_unselecet);
                mZFBSelectorImageView.setImageResource(R.drawable.ic_payment_unselecet);
                mWXSelectorImageView.setImageResource(R.drawable.ic_payment_unselecet);
                mYHKSelectorImageView.setImageResource(R.drawable.ic_payment_selecet);
                // The card rows appear only when getUserBankList replies, not at this point.
                payState = 3;
                mPresenter.showUserBankList();
                break;
            // Reached from the empty-card row. It falls back to balance and forgets the list, so
            // after adding a card the user must tap the bank card option again to reload the
            // cards.
            case R.id.YHK_select_no_click:
                mYESelectorImageView.setImageResource(R.drawable.ic_payment_selecet);
                mZFBSelectorImageView.setImageResource(R.drawable.ic_payment_unselecet);
                mWXSelectorImageView.setImageResource(R.drawable.ic_payment_unselecet);
                mYHKSelectorImageView.setImageResource(R.drawable.ic_payment_unselecet);
                mYHKSelectYesClick.setVisibility(View.GONE);
                mYHKSelectNoClick.setVisibility(View.GONE);
                payState = 4;
                mBankListPosition = 0;
                mBankDataList = null;
                startActivity(new Intent(mActivity, AddBankActivity.class));
                break;
            case R.id.YE_click:
                mYESelectorImageView.setImageResource(R.drawable.ic_payment_selecet);
                mZFBSelectorImageView.setImageResource(R.drawable.ic_payment_unselecet);
                mWXSelectorImageView.setImageResource(R.drawable.ic_payment_unselecet);
                mYHKSelectorImageView.setImageResource(R.drawable.ic_payment_unselecet);
                payState = 4;
                mYHKSelectYesClick.setVisibility(View.GONE);
                mYHKSelectNoClick.setVisibility(View.GONE);
                break;
            case R.id.bank_switch:
                // Lists the loaded cards. The index the dialog reports becomes mBankListPosition
                // and the row is redrawn through setSelectBank.
                PaymentSelectBankDialog paymentSelectBankDialog = new PaymentSelectBankDialog(mActivity, mBankDataList, "切换银行卡");
                mPopupView = new XPopup.Builder(mActivity)
                        .atView(new View(mActivity))
                        .setPopupCallback(new SimpleCallback() {
                            @Override
                            public void onDismiss() {
                                super.onDismiss();
                                mPopupView = null;
                            }
                        }).asCustom(paymentSelectBankDialog).show();
                paymentSelectBankDialog.setOnListener(new PaymentSelectBankDialog.onDialogListener() {
                    @Override
                    public void onDialogClicke(View view, int state) {
                        mBankListPosition = state;
                        setSelectBank();
                    }
                });
                break;
            case R.id.btn_commit:
                // A commit with no method chosen, for example after an unrecognised order type,
                // only shows an error.
                if (payState == 0) {
                    showError("请选择支付方式");
                    return;
                }
                switch (payState) {
                    case 1:
                        // Order type 2 uses the PayBean flow answered by getPay; other types use
                        // the Sxy flow answered by getSxyAliPay, which launches by URI and then
                        // polls.
                        if (mOrderType == 2) {
                            mPresenter.showAliPay(mPOrderSn, mOrderSn, mMoney, payState);
                        } else {
                            mPresenter.showSxyAliPay(mPOrderSn, mOrderSn, mMoney, mPaystoreType);
                        }
                        break;
                    case 2:
                        // Same split for WeChat: type 2 ends in wxpay through getPay, while other
                        // types end in the mini program launch in getSxyWeChatPay.
                        if (mOrderType == 2) {
                            mPresenter.showWeChatPay(mPOrderSn, mOrderSn, mMoney, payState);
                        } else {
                            mPresenter.showSxyWeChatPay(mPOrderSn, mOrderSn, mMoney, mPaystoreType);
                        }
                        break;
                    case 3:
                        // Without loaded cards the commit does nothing; otherwise the id of the
                        // card at the current position is sent.
                        if (mBankDataList == null || mBankDataList.size() == 0) return;
                        mPresenter.showSxyBank(mPOrderSn, mOrderSn, mMoney, mBankDataList.get(mBankListPosition).getId(), mPaystoreType);
                        break;
                    case 4:
                        // Balance payment checks three things in order: user info is present,
                        // real-name verification is type 1, and the pay-password flag is not 0.
                        // Each failed check shows a prompt whose listener opens the relevant
                        // screen.
                        if (mUserInfoData == null) return;
                        if (mUserInfoData.getAttestationType() != 1) {
                            if (mPopupView != null) mPopupView.dismiss();
                            MessageCenterDialog dialog2 = new MessageCenterDialog(mActivity, "请先实名认证,已为您跳转至实名认证", "前往");
                            mPopupView = new XPopup.Builder(mActivity).
                                    dismissOnTouchOutside(false).//触摸外围关闭
                                    dismissOnBackPressed(false).//返回键关闭
                                    atView(new View(mActivity)).
                                    setPopupCallback(new SimpleCallback() {
                                        @Override
                                        public void onDismiss() {
                                            super.onDismiss();
                                            mPopupView = null;
                                        }
                                    })
                                    .asCustom(dialog2).show();
                            dialog2.setListener(view1 -> startActivity(new Intent(mActivity, UserInfoActivity.class)));
                            return;
                        }
                        if (mUserInfoData.getIsSetPayPWD() == 0) {
                            if (mPopupView != null) mPopupView.dismiss();
                            MessageCenterDialog dialog1 = new MessageCenterDialog(mActivity, "请先设置支付密码,已为您跳转至支付密码", "前往");
                            mPopupView = new XPopup.Builder(mActivity).
                                    dismissOnTouchOutside(false).//触摸外围关闭
                                    dismissOnBackPressed(false).//返回键关闭
                                    atView(new View(mActivity)).
                                    setPopupCallback(new SimpleCallback() {
                                        @Override
                                        public void onDismiss() {
                                            super.onDismiss();
                                            mPopupView = null;
                                        }
                                    })
                                    .asCustom(dialog1).show();
                            dialog1.setListener(view1 ->
                                    startActivity(new Intent(mActivity, CheckChangePhoneActivity.class).putExtra("title", "身份认证")));
                            return;
                        }
                        // The popup receives the amount due and the fund total, and the password
                        // typed into it is passed to showBalance with both order numbers.
                        PopEnterPassword popEnterPassword = new PopEnterPassword(mActivity, mMoney, mChargeBalanceAmount);
                        popEnterPassword.setListener(new PopEnterPassword.PopEnterPasswordOnListener() {
                            @Override
                            public void FinishPasswordDialog(String password) {
                                mPresenter.showBalance(password, mPOrderSn, mOrderSn, mPaystoreType);
                            }
                        });
                        // Anchored to the commit button's view at the bottom centre of the screen.
                        popEnterPassword.showAtLocation(mActivity.findViewById(R.id.btn_commit), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        break;
                    default:
                        break;
                }

                break;
            case R.id.left_text:
                // Leaves for the order list instead of paying.
                startActivity(new Intent(mActivity, OrderActivity.class));
                finish();
                break;
            default:
                break;
        }
    }


    /**
     * 这为吊起微信支付的最终方法
     */
    private void wxpay(PayBean payBean) {

        // Copies each PayBean field into the matching PayReq field and hands the request to
        // WeixinPayUtils. The screen finishes right after, without waiting for the WeChat result.
        WeixinPayUtils weixinPayUtils = new WeixinPayUtils(mActivity);
        PayReq payReq = new PayReq();
        payReq.appId = payBean.getAppid();
        payReq.partnerId = payBean.getPartnerid();
        payReq.prepayId = payBean.getPrepayid();
        payReq.packageValue = payBean.getPackageValue();
        payReq.nonceStr = payBean.getNoncestr();
        payReq.sign = payBean.getSign();
        payReq.timeStamp = payBean.getTimestamp();
        weixinPayUtils.pay(payReq);
        finish();
    }

    /**
     * 用户Info
     *
     * @param userInfoBean
     */
    @Override
    public void getUserInfo(UserInfoBean userInfoBean) {
        // A null reply keeps the previous data, so the checks keep using the last non-null value.
        if (userInfoBean != null) mUserInfoData = userInfoBean;
    }


    /**
     * 资金信息
     *
     * @param fundInfoBean
     */
    @Override
    public void getFundInfo(FundInfoBean fundInfoBean) {
        if (fundInfoBean != null) {
            // Stored for the balance password popup; the label shows the same total as formatted
            // by NumUtil.
            mChargeBalanceAmount = fundInfoBean.getTotalAmount();
            mBalanceTv.setText("余额支付（" + NumUtil.customFormat00(fundInfoBean.getTotalAmount()) + "）");
        }
    }


    /**
     * 获取支付方式
     * Payurl  url地址
     * payType ：1 支付宝   2.微信
     */
    @Override
    public void getPay(PayBean mPayBean, int payType) {
        // payType 1 opens Alipay with the returned pay URL. Its listener treats only the status
        // string "9000" as success (PaymentStatus 1) and any other string as failure
        // (PaymentStatus 2), then closes this screen. payType 2 goes to wxpay, and other values do
        // nothing.
        if (payType == 1) {
            AlipayUtils alipayUtils = new AlipayUtils(mActivity);
            alipayUtils.pay(mPayBean.getPayurl());
            alipayUtils.setListener(payResultStatus -> {
                if (payResultStatus.equals("9000")) {
                    startActivity(new Intent(mActivity, PaymentStatusActivity.class).putExtra("PaymentStatus", 1));
                } else {
                    startActivity(new Intent(mActivity, PaymentStatusActivity.class).putExtra("PaymentStatus", 2));
                }
                finish();
            });

        } else if (payType == 2) {
            wxpay(mPayBean);
        }
    }


    /**
     * 支付宝
     */
    @Override
    public void getSxyAliPay(SxyAliPayBean mSxyAliPayBean) {
        // Opens Alipay through its URI scheme with the encoded redirect URL as the qrcode
        // parameter. If no app handles it, startActivity throws and the toast is shown. Status
        // polling starts only when the launch did not throw.
        try {
            // Uri.encode percent-encodes the redirect URL so its own query characters stay inside
            // the qrcode value.
            Uri uri = Uri.parse("alipayqr://platformapi/startapp?saId=10000007&qrcode=" + Uri.encode(mSxyAliPayBean.getRedirectUrl()));
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            mActivity.startActivity(intent);
            mPresenter.showPayStatus(StringUtils.isEmptys(mOrderSn) ? mPOrderSn : mOrderSn);
        } catch (Exception e) {
            hideLoadingProgress();
            SmartToast.showWarningToast(mActivity, "打开失败,检测未安装支付宝,请安装支付宝", 0);
        }
    }

    /**
     * 微信
     */
    @Override
    public void getSxyWeChatPay(SxyWechatBean mSxyWechatBean) {
        String appid = "YOUR_WECHAT_APP_ID";
        IWXAPI wxapi = WXAPIFactory.createWXAPI(mActivity, appid);

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();

        // Each failed precondition hides the loading progress, shows a toast and returns before
        // polling starts. The checks are: client not installed, client API below
        // Build.PAY_SUPPORTED_SDK_INT, and client failing to open.
        if (!wxapi.isWXAppInstalled()) {
            hideLoadingProgress();
            SmartToast.showWarningToast(mActivity, "无法支付 , 请安装微信", 0);
            return;
        }
        // 最低支持支付的微信 SDK 版本
        if (wxapi.getWXAppSupportAPI() < Build.PAY_SUPPORTED_SDK_INT) {
            hideLoadingProgress();
            SmartToast.showWarningToast(mActivity, "无法支付 , 请更新微信到最新版本", 0);
            return;
        } else {
            if (wxapi.openWXApp()) {
                wxapi.sendReq(req);
            } else {
                hideLoadingProgress();
                SmartToast.showWarningToast(mActivity, "无法支付 , 无法打开微信客户端", 0);
                return;
            }
        }

        // The mini program request targets the release build and carries the redirect URL,
        // Base64-encoded from its default-charset bytes, in the path's payUrl parameter. Polling
        // then starts for the same order number the screen displays.
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填写微信小程序原始id
        req.path = "pages/directPay/directPay?action=epPay&payUrl=" + Base64Util.encode(
                mSxyWechatBean.getRedirectUrl().getBytes()
        ); //拉起小程序页面的可带参路径
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE; // 可选打开 开发版，体验版和正式版
        wxapi.sendReq(req);
        mPresenter.showPayStatus(StringUtils.isEmptys(mOrderSn) ? mPOrderSn : mOrderSn);
    }

    /**
     * 查询是否成功支付  --  status
     * 1：处理中
     * 2：成功
     * 3：失败
     */
    @Override
    public void getPayStatus(PayStatusBean mPayStatusBean) {

        if (mPayStatusBean != null) {
            // Statuses other than "1", "2" and "3" are ignored, which also stops the polling
            // because nothing schedules another check.
            switch (mPayStatusBean.status) {
                case "1":
                    // Each processing reply schedules one check 5000 ms later, and that check
                    // re-queries and increments PayStatusNum. Trace: replies 1 to 20 see counts 0
                    // to 19 and re-query, leaving the count at 20. Reply 21's check sees 20 and
                    // opens the order list. That makes 21 waits of 5 s, about 105 s after the
                    // first processing reply.
                    mPayStatusHandler.postDelayed(new Runnable() {
                        public void run() {
                            if (PayStatusNum == 20) {
                                dismissDialog();
                                startActivity(new Intent(mActivity, OrderActivity.class));
                                finish();
                            } else if (PayStatusNum < 20) {
                                mPresenter.showPayStatus(StringUtils.isEmptys(mOrderSn) ? mPOrderSn : mOrderSn);
                                PayStatusNum++;
                            }
                        }
                    }, 5000);
                    break;
                case "2":
                    // Success and failure both open the result screen, with PaymentStatus 1 and 2
                    // respectively, and close this one.
                    dismissDialog();
                    startActivity(new Intent(mActivity, PaymentStatusActivity.class).putExtra("PaymentStatus", 1));
                    finish();
                    break;
                case "3":
                    dismissDialog();
                    startActivity(new Intent(mActivity, PaymentStatusActivity.class).putExtra("PaymentStatus", 2));
                    finish();
                    break;
            }
        }
    }


    /**
     * 获取银行卡列表
     */
    @Override
    public void getUserBankList(List<UserBankListBean> bankListBean) {
        // The list is stored even when empty, and the commit's bank branch then refuses it. A null
        // or empty list shows the add-card row instead of a selected card.
        mBankDataList = bankListBean;
        if (bankListBean == null || bankListBean.size() == 0) {
            mYHKSelectYesClick.setVisibility(View.GONE);
            mYHKSelectNoClick.setVisibility(View.VISIBLE);
            return;
        }
        setSelectBank();
    }


    /**
     * 获取银行卡号
     */
    @Override
    public void getSxyBank(SxyBankBean mSxyBankBean) {
        // The bank response is forwarded as the BankRequest extra with the card id at the current
        // position, and this screen closes so BankPaymentActivity continues the payment.
        this.mSxyBankBean = mSxyBankBean;
        startActivity(new Intent(mActivity, BankPaymentActivity.class)
                .putExtra("PaystoreType", mPaystoreType)
                .putExtra("Money", mMoney)
                .putExtra("orderSn", mOrderSn)
                .putExtra("POrderSn", mPOrderSn)
                .putExtra("BankId", mBankDataList.get(mBankListPosition).getId())
                .putExtra("BankRequest", mSxyBankBean));
        finish();
    }


    /**
     * Redraws the selected-card row from mBankListPosition: the bank logo with a default
     * placeholder, then the bank name and the last four characters of the card string. For
     * example, a card string ending in 1234 shows as the bank name followed by (1234).
     */
    private void setSelectBank() {
        mYHKSelectYesClick.setVisibility(View.VISIBLE);
        mYHKSelectNoClick.setVisibility(View.GONE);
        GlideUtil.setImageUrlPlaceholder(mBankDataList.get(mBankListPosition).getBankIocn(), mYHLogoIv, R.drawable.ic_morenyinhang_logo);
        String bankCard = mBankDataList.get(mBankListPosition).getBankCard();
        // substring(length - 4) needs a card string of at least four characters, and the position
        // must lie inside the list.
        String lastFour = bankCard.substring(bankCard.length() - 4);
        mYHNameTv.setText(mBankDataList.get(mBankListPosition).getBankName() + "  (" + lastFour + ")");
    }


}
