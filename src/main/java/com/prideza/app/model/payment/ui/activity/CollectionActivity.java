/*
 * Runs the face-to-face payment screen, where the user types an amount to pay the shop identified
 * by the Intent's key. On start the presenter fetches the red-packet balance, and
 * getRedPacketBalance stores it and shows it. A text watcher keeps the amount to at most two
 * decimals with no leading zeros, and recalculates the red-packet display with a 50 ms debounce.
 * Submitting sends the key, the red-packet choice and the amount to the presenter;
 * getSubmitToStoreOrder then opens PaymentActivity with the new order's data, marked as
 * face-to-face type 2, and closes this page.
 */
package com.prideza.app.model.payment.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity;
import com.prideza.app.entity.RedPacketBalance;
import com.prideza.app.entity.SubmitOrderBean;
import com.prideza.app.model.payment.contract.CollectionContract;
import com.prideza.app.model.payment.presenter.CollectionPresenter;
import com.prideza.app.util.BigDecimalUtil;
import com.prideza.app.util.StringUtils;
import com.prideza.app.widget.EasyTextWatcher;

/**
 * @Description: 面对面付款
 */

public class CollectionActivity extends BaseActivity implements CollectionContract.CollectionView {
    @BindView(R.id.shop_name)
    TextView mShopName;
    @BindView(R.id.payment_et)
    AppCompatEditText mPaymentEt;
    @BindView(R.id.is_open)
    ImageView mIsOpen;
    @BindView(R.id.redPacketTotalAmount_tv)
    TextView mRedPacketTotalAmountTv;
    @BindView(R.id.redPacketAmount_tv)
    TextView mRedPacketAmountTv;
    @BindView(R.id.useRedPacketTotalAmount_tv)
    TextView mUseRedPacketTotalAmountTv;
    private CollectionPresenter mPresenter;
    /**
     * Shop key from the Intent, sent unchanged with the order request.
     */
    private String mKey;
    /**
     * Time of the last handled text change; a change within 50 ms of it is deferred, not handled at once.
     */
    private long firstTime = 0; //防抖
    private int IsOpen_Tpye = 1;//是否使用红包 1不使用 2使用 默认不使用
    /**
     * Held as the string from the server; it stays null until getRedPacketBalance runs, and until
     * then the text watcher updates nothing.
     */
    private String mRedPacketBalance;//红包当前余额

    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_collection;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.app_toolbar).navigationBarColor(R.color.color_FFF).statusBarDarkFont(true).init();
        mToolbar.setNavigationOnClickListener(v -> {
            finish();
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mKey = getIntent().getStringExtra("key");
        if (!StringUtils.isEmptys(getIntent().getStringExtra("name"))) {
            mShopName.setText(getIntent().getStringExtra("name"));
        }
        mPresenter = new CollectionPresenter(this);
        mPresenter.onStart();
        mPresenter.showRedPacketBalance();
        initEtText();
    }

    @Override
    public void success(int event) {
        // A -10 event closes the page after the error, so the user has to scan again.
        if (event == -10) { //二维码错误
            showError("收款码异常或网络异常请重新扫码");
            finish();
        }
    }

    private void initEtText() {
        mPaymentEt.addTextChangedListener(new EasyTextWatcher() {
            // Resets firstTime so the re-run passes the time check and handles the latest text.
            private final Runnable refresh = () -> {
                firstTime = 0;
                afterTextChanged(mPaymentEt.getText());
            };

            @Override
            public void afterTextChanged(Editable editable) {
                // Only the last deferred refresh stays pending. Example: a change handled at 1000
                // ms sets firstTime to 1000; a change at 1030 ms is 30 ms later, so refresh is
                // posted for about 1080 ms, where it handles the text as it stands then.
                mPaymentEt.removeCallbacks(refresh);
                //防抖
                if (System.currentTimeMillis() - firstTime > 50) {
                    firstTime = System.currentTimeMillis();
                    String content = editable.toString().trim();
                    // firstTime is already updated when this returns, so a change while the
                    // balance is unknown still counts toward the debounce.
                    if (StringUtils.isEmptys(mRedPacketBalance)) {
                        return;
                    }
                    if (StringUtils.isEmptys(content)) {
                        mRedPacketTotalAmountTv.setText("共" + mRedPacketBalance + "，可用");
                        mUseRedPacketTotalAmountTv.setText("¥" + mRedPacketBalance);
                        mRedPacketAmountTv.setText("，抵扣¥" + mRedPacketBalance);
                        return;
                    }
                    double p = Double.parseDouble(content);
                    double r = Double.parseDouble(mRedPacketBalance);
                    // The deduction is capped by the balance: for a balance of 10.00 and an amount
                    // of 3.5, the p < r branch shows ¥6.5 from BigDecimalUtil.sub(10.0, 3.5, 2)
                    // and a deduction of ¥3.5; for an amount of 12 the whole balance is shown
                    // twice.
                    if (p > r) {
                        mUseRedPacketTotalAmountTv.setText("¥" + mRedPacketBalance);
                        mRedPacketAmountTv.setText("，抵扣¥" + mRedPacketBalance);
                    } else if (p < r) {
                        double sub = BigDecimalUtil.sub(r, p, 2);
                        mUseRedPacketTotalAmountTv.setText("¥" + sub);
                        mRedPacketAmountTv.setText("，抵扣¥" + p);
                    } else {
                        mUseRedPacketTotalAmountTv.setText("¥" + mRedPacketBalance);
                        mRedPacketAmountTv.setText("，抵扣¥" + mRedPacketBalance);
                    }
                } else {
                    mPaymentEt.postDelayed(refresh, 50);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) { //包含小数点的情况
                    // Cuts anything past two decimal places, so 12.345 becomes 12.34 with the
                    // cursor moved to the end; setText here fires this watcher again with the
                    // shortened text.
                    if ((s.length() - 1 - s.toString().indexOf(".")) > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        mPaymentEt.setText(s);
                        mPaymentEt.setSelection(s.length());
                    }
                }
                if (s.toString().trim().equals(".")) {
                    //如果第一位输入的为点，则显示0.
                    s = "0" + s;
                    mPaymentEt.setText(s);
                    mPaymentEt.setSelection(2);
                }
                //如果第一个数字为0，第二个不为点，就不允许输入
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        mPaymentEt.setText(s.subSequence(0, 1));
                        mPaymentEt.setSelection(1);
                    }
                }
            }
        });
    }

    @OnClick({R.id.is_open, R.id.commit_btn})
    public void onViewClicked(View view) {
        int getId = view.getId();
        switch (getId) {
            case R.id.is_open: //切换红包的状态
                // Toggles between 1 (red packet not used) and 2 (used) and swaps the icon to
                // match.
                if (IsOpen_Tpye == 1) {
                    mIsOpen.setImageResource(R.drawable.ic_open_btn_v1);
                    IsOpen_Tpye = 2;
                } else {
                    mIsOpen.setImageResource(R.drawable.ic_close_btn_v1);
                    IsOpen_Tpye = 1;
                }
                break;
            case R.id.commit_btn: //确认付款，生成订单
                String money = mPaymentEt.getText().toString().trim();
                if (StringUtils.isEmptys(money)) {
                    showError("请输出付款金额");
                    return;
                }
                // The amount goes to the presenter as the trimmed text; the only check made here
                // is that it is not empty.
                mPresenter.showSubmitToStoreOrder(mKey, IsOpen_Tpye, money, 1);
                break;
        }
    }

    @Override
    public void getRedPacketBalance(RedPacketBalance data) {
        mRedPacketBalance = data.redPacketBalance;
        mRedPacketTotalAmountTv.setText("共" + data.redPacketBalance + "，可用");
        mUseRedPacketTotalAmountTv.setText("¥" + data.redPacketBalance);
        mRedPacketAmountTv.setText("，抵扣¥" + data.redPacketBalance);
    }

    @Override
    public void getSubmitToStoreOrder(SubmitOrderBean data) {
        // Passes the order's type, total, parent order number and order number, with PaystoreType
        // 2, the value BankPaymentActivity also reads as its payment type.
        startActivity(new Intent(mActivity, PaymentActivity.class)
                .putExtra("PaystoreType", 2)//2面对面
                .putExtra("OrderType", data.getOrderType())
                .putExtra("Money", data.getPaymentTotalMoney())
                .putExtra("POrderSn", data.getPOrderSn())
                .putExtra("orderSn", data.getOrderSn()));
        finish();
    }

}
