/*
 * Displays the details of a written-off order and lets the user close the flow. initView reads an
 * OneByCouponCodeBean from the OneByCouponCodeRequest intent extra, and initImmersionBar fills the
 * seven bound TextViews from it, formatting the three money values with NumUtil and a ¥ prefix.
 * Pressing btn_commit finishes this screen and posts RxBus event 262/OrderWriteOffStr, which
 * OrderWriteOffActivity listens for so that it finishes as well.
 */
package com.prideza.app.model.business_services.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity;
import com.prideza.app.base.rxbus.RxBus;
import com.prideza.app.base.rxbus.RxbusEventBaen;
import com.prideza.app.entity.OneByCouponCodeBean;
import com.prideza.app.util.NumUtil;

/**
 * 描述 : 核销成功
 */


public class OrderWriteOffSuccessActivity extends BaseActivity {

    @BindView(R.id.serviceName)
    TextView serviceName;
    @BindView(R.id.servicePrice)
    TextView servicePrice;
    @BindView(R.id.serviceNum)
    TextView serviceNum;
    @BindView(R.id.orderSn)
    TextView orderSn;
    @BindView(R.id.buyerPhone)
    TextView buyerPhone;
    @BindView(R.id.redPacketAmount)
    TextView redPacketAmount;
    @BindView(R.id.paymentMoney)
    TextView paymentMoney;
    /**
     * Null when the intent carries no OneByCouponCodeRequest extra; in that case no details are
     * shown.
     */
    private OneByCouponCodeBean mOneByCouponCodeRequest;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.app_toolbar)
                .navigationBarColor(R.color.color_FFF)
                .statusBarDarkFont(true)
                .fullScreen(true)
                .addTag("PicAndColor")
                .init();
        mToolbar.setNavigationOnClickListener((v) -> finish());
        /*核销成功订单详情信息*/
        setOrderDetailsData(mOneByCouponCodeRequest);
    }

    private void setOrderDetailsData( OneByCouponCodeBean mData) {
        // The check is on the field, which is the same object that initImmersionBar passes in as
        // mData.
        if (mOneByCouponCodeRequest != null) {
            // Concatenating with an empty string turns each value into text whatever its type.
            orderSn.setText(""+mData.orderSn);/*订单编号*/
            serviceName.setText(""+mData.serviceName);/*商品名称*/
            serviceNum.setText(""+mData.serviceNum);/*商品总数量*/
            servicePrice.setText("¥" + NumUtil.customFormat00(mData.servicePrice));/*商品单价*/
            // buyerPhone is set directly, without the string concatenation used for the other
            // fields.
            buyerPhone.setText(mData.buyerPhone);/*买家手机号*/
            redPacketAmount.setText("¥"+ NumUtil.customFormat00(mData.redPacketAmount));/*优惠金额*/
            paymentMoney.setText("¥" + NumUtil.customFormat00(mData.paymentMoney));/*支付金额*/
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mOneByCouponCodeRequest = (OneByCouponCodeBean) getIntent().getSerializableExtra("OneByCouponCodeRequest");
    }

    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_orderwriteoffsuccess;
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                finish();
                // finish() only schedules the close, so this post still runs and also closes the
                // waiting OrderWriteOffActivity.
                RxBus.getDefault().post(new RxbusEventBaen(262,"OrderWriteOffStr"));
                break;
        }
    }
}
