/*
 * Shows the order form for a local-life service and keeps its prices in step with the chosen
 * quantity. initView reads the service id, builds the presenter and asks for a confirmation quote
 * for one unit. getConfirmCreateLifeOrder fills the screen from each quote, and on the first quote
 * with service info it also sets up the number picker. Changing the count in the picker or
 * flipping the is_open switch asks for a fresh quote with the current count and switch value. The
 * submit button sends the same three values to create the order, and getCreateLifeOrder then hands
 * the reply to the payment screen.
 */
package com.prideza.app.model.local_classify.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.prideza.app.R;
import com.prideza.app.base.SmartToast;
import com.prideza.app.base.activity.BaseActivity;
import com.prideza.app.entity.LocalCreateOrderBean;
import com.prideza.app.entity.SubmitOrderBean;
import com.prideza.app.model.local_classify.contract.LocalCreateOrderContract;
import com.prideza.app.model.local_classify.presenter.LocalCreateOrderPresenter;
import com.prideza.app.model.local_classify.ui.adapter.LocalCreateOrderAdapter;
import com.prideza.app.model.payment.ui.activity.PaymentActivity;
import com.prideza.app.util.NumUtil;
import com.prideza.app.util.StringUtils;
import com.prideza.app.widget.MaxRecyclerView;
import com.prideza.app.widget.NumberPickerView;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 本地生活
 * 下单界面
 */
public class LocalCreateOrderActivity extends BaseActivity implements LocalCreateOrderContract.LocalCreateOrderView {
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.nowPrice)
    TextView mNowPrice;
    @BindView(R.id.numberpickerview)
    NumberPickerView mNumberpickerview;
    @BindView(R.id.subtotalMoney)
    TextView mSubtotalMoney;
    @BindView(R.id.redPacketTotalAmount_tv)
    TextView mRedPacketTotalAmountTv;
    @BindView(R.id.useRedPacketTotalAmount_tv)
    TextView mUseRedPacketTotalAmountTv;
    @BindView(R.id.redPacketAmount_tv)
    TextView mRedPacketAmountTv;
    @BindView(R.id.is_open)
    ImageView mIsOpen;
    @BindView(R.id.orderMoney)
    TextView mOrderMoney;
    @BindView(R.id.phone)
    TextView mPhone;
    @BindView(R.id.recyclerView)
    MaxRecyclerView mRecyclerView;
    @BindView(R.id.all_nowPrice)
    TextView mAllNowPrice;

    /**
     * Service id from the "serviceInfoId" extra, sent unchanged with every quote and with the
     * create request.
     */
    private int mServiceInfoId;
    private LocalCreateOrderPresenter mPresenter;
    /**
     * Smallest quantity allowed, taken from the first quote's service info. It is both the
     * picker's floor and its starting value.
     */
    private int mMinBuyNum;
    /**
     * Switch value sent with each request. The is_open click toggles it between 1 and 2; 1 pairs
     * with ic_close_btn_v1 and 2 with ic_open_btn_v1.
     */
    private int isOpen = 1;
    /**
     * Set after the first quote that carries service info. Later quotes refresh the text but leave
     * the picker's limits, listeners and count alone.
     */
    private boolean flag = false;
    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_localcreateorder;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.app_toolbar)
                .navigationBarColor(R.color.color_FFF)
                .statusBarDarkFont(true)
                .init();
        // 点击返回
        mToolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A missing extra gives 0, and that 0 is still sent to the presenter.
        mServiceInfoId = getIntent().getIntExtra("serviceInfoId",0);
        mPresenter  = new LocalCreateOrderPresenter(this);
        mPresenter.onStart();
        showDialog();
        // The first quote is for one unit, because the real minimum is only known once this reply
        // arrives.
        mPresenter.showConfirmCreateLifeOrder(mServiceInfoId,String.valueOf(1),isOpen);
    }

    @Override
    public void getConfirmCreateLifeOrder(LocalCreateOrderBean localCreateOrderBean) {
        // A quote without service info changes nothing, not even flag, so the next quote that has
        // info still runs the first-time setup.
        if(localCreateOrderBean.getBuyServiceInfoDTO()!=null){
            mName.setText(localCreateOrderBean.getBuyServiceInfoDTO().getServiceName());
            mNowPrice.setText(NumUtil.customFormat00(localCreateOrderBean.getBuyServiceInfoDTO().getNowPrice())+"元");
            mSubtotalMoney.setText("¥"+NumUtil.customFormat00(localCreateOrderBean.getBuyServiceInfoDTO().getSubtotalMoney()));
            mOrderMoney.setText("¥"+NumUtil.customFormat00(localCreateOrderBean.getOrderMoney()));
            mPhone.setText(StringUtils.resetPhone(localCreateOrderBean.getPhone()));
            mRedPacketTotalAmountTv.setText("共"+localCreateOrderBean.getRedPacketTotalMoney()+"，可用");
            // Available amount is total minus used, taken as decimals and printed with two places. For
            // example, "10.00" and "3.00" show "¥7.00". A non-numeric string throws
            // NumberFormatException and null throws NullPointerException.
            mUseRedPacketTotalAmountTv.setText("¥"+new BigDecimal(localCreateOrderBean.getRedPacketTotalMoney()).subtract(new BigDecimal(localCreateOrderBean.getRedPacketUseMoney())).setScale(2, RoundingMode.HALF_UP).toPlainString());
            mRedPacketAmountTv.setText("，抵扣¥"+localCreateOrderBean.getRedPacketUseMoney());

            mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
            LocalCreateOrderAdapter adapter = new LocalCreateOrderAdapter(R.layout.item_localcreateorder_layout,localCreateOrderBean.getServiceBuyNoticeList());
            mRecyclerView.setAdapter(adapter);

            mAllNowPrice.setText(NumUtil.customFormat00(localCreateOrderBean.getPayMoney()));

            mMinBuyNum = localCreateOrderBean.getBuyServiceInfoDTO().getMinBuyNum();
            // First quote only: the picker gets a ceiling and stock of 10000000 and starts at the
            // minimum. If the minimum is above 1, the one-unit quote on screen is wrong, so a
            // second quote is asked for at the minimum. For example, a minimum of 3 shows one
            // unit's prices briefly, then the quote for 3.
            if(!flag){
            mNumberpickerview.setMaxValue(10000000)
                    .setCurrentInventory(10000000)
                    .setMinDefaultNum(mMinBuyNum)
                    .setCurrentNum(mMinBuyNum)
                    .setmOnClickInputListener(mOnClickInputListener)
                    .setOnInputNumberListener(mOnInputNumberListener);
            if(mMinBuyNum>1){
                showDialog();
                mPresenter.showConfirmCreateLifeOrder(mServiceInfoId,String.valueOf(mMinBuyNum),isOpen);
            }
            }
            flag = true;
        }
    }

    @Override
    public void getCreateLifeOrder(SubmitOrderBean submitOrderBean) {
        // PaystoreType 3 is passed with the order type, the amount and both order numbers from the
        // reply. finish removes this form, so Back from payment does not return to it.
        startActivity(new Intent(mActivity,PaymentActivity.class)
                .putExtra("PaystoreType",3)
                .putExtra("OrderType",submitOrderBean.getOrderType())
                .putExtra("Money",submitOrderBean.getPaymentTotalMoney())
                .putExtra("POrderSn",submitOrderBean.getPOrderSn())
                .putExtra("orderSn",submitOrderBean.getOrderSn())
        );
        finish();
    }

    @OnClick({R.id.commit_btn, R.id.is_open})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.commit_btn:
                // Sends the picker's current count with the switch value; getCreateLifeOrder
                // handles the reply.
                mPresenter.showCreateLifeOrder(mServiceInfoId,String.valueOf(mNumberpickerview.getNumText()),isOpen);
                break;
            case R.id.is_open:

                // The switch and its icon are flipped first, so the new value goes into the
                // re-quote below.
                if(isOpen==1){
                    isOpen = 2;
                    mIsOpen.setImageResource(R.drawable.ic_open_btn_v1);
                }else{
                    isOpen = 1;
                    mIsOpen.setImageResource(R.drawable.ic_close_btn_v1);
                }
                showDialog();
                mPresenter.showConfirmCreateLifeOrder(mServiceInfoId,String.valueOf(mNumberpickerview.getNumText()),isOpen);
                break;
        }
    }

    //点击右加号减号数字选择器报错信息回调
    private NumberPickerView.OnClickInputListener mOnClickInputListener = new NumberPickerView.OnClickInputListener() {
        @Override
        public void onWarningForInventory(int inventory) {
            SmartToast.showWarningToast(mActivity, "超过最大库存值得设定", 0);
        }

        @Override
        public void onWarningMinInput(int minNum) {
            SmartToast.showWarningToast(mActivity, "低于最小值得设定", 0);
        }

        @Override
        public void onWarningMaxInput(int maxNum) {
            SmartToast.showWarningToast(mActivity, "超过最大值得设定", 0);
        }

    };
    //自定义输入监听
    NumberPickerView.OnInputNumberListener mOnInputNumberListener = new NumberPickerView.OnInputNumberListener() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // A count above the 10000000 ceiling is quoted at the ceiling. Otherwise the typed
            // text is trimmed and sent as is, so typing 20000000 quotes 10000000.
            if (mNumberpickerview.getNumText() > 10000000) {
                mPresenter.showConfirmCreateLifeOrder(mServiceInfoId,String.valueOf(10000000),isOpen);
            }else{
                mPresenter.showConfirmCreateLifeOrder(mServiceInfoId,s.toString().trim(),isOpen);
            }
        }
    };
}
