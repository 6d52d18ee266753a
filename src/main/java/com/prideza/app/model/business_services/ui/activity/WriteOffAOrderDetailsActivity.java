/*
 * Shows the details of a coupon-code order before it is written off, and lets the user confirm the
 * write-off. The order arrives already loaded, as a serialized OneByCouponCodeBean in the starting
 * Intent. initView copies it into the labels, then creates and starts the presenter. Pressing the
 * commit button sends the bean's id to the presenter, which reports back through success(type).
 * That callback opens the success or failure page and closes this one.
 */
package com.prideza.app.model.business_services.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity;
import com.prideza.app.entity.OneByCouponCodeBean;
import com.prideza.app.model.business_services.contract.WriteOffAOrderDetailsContract;
import com.prideza.app.model.business_services.presenter.WriteOffAOrderDetailsPresenter;
import com.prideza.app.util.NumUtil;
import com.prideza.app.util.TimeUtils;

/**
 * 核销订单详情页面
 */
public class WriteOffAOrderDetailsActivity extends BaseActivity implements WriteOffAOrderDetailsContract.WriteOffAOrderDetailsView {


    private WriteOffAOrderDetailsPresenter mPresenter;
    @BindView(R.id.orderSn)
    TextView orderSn;
    @BindView(R.id.serviceName)
    TextView serviceName;
    @BindView(R.id.servicePrice)
    TextView servicePrice;
    @BindView(R.id.serviceNum)
    TextView serviceNum;
    @BindView(R.id.buyerPhone)
    TextView buyerPhone;
    @BindView(R.id.expireTime)
    TextView expireTime;
    @BindView(R.id.orderMoney)
    TextView orderMoney;
    @BindView(R.id.redPacketAmount)
    TextView redPacketAmount;
    @BindView(R.id.paymentMoney)
    TextView paymentMoney;

    private String mWriteOffQrCode;
    /**
     * The order being written off: it fills the labels, its id is sent on commit, and it is
     * forwarded to the success page.
     */
    private OneByCouponCodeBean mOneByCouponCodeRequest;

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

        // The toolbar's navigation icon closes the page without any confirmation.
        mToolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_writeoffaorderdetails;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mWriteOffQrCode = getIntent().getStringExtra("WriteOffQrCode");
        // The bean is read as Serializable under the key OneByCouponCodeRequest, the same key
        // success() uses when it forwards the bean.
        mOneByCouponCodeRequest = (OneByCouponCodeBean) getIntent().getSerializableExtra("OneByCouponCodeRequest");
        setOrderDetailsData(mOneByCouponCodeRequest);
        // The presenter is created only after the labels are filled, and the commit click relies
        // on it being assigned here.
        mPresenter = new WriteOffAOrderDetailsPresenter(this);
        mPresenter.onStart();
    }

    private void setOrderDetailsData(OneByCouponCodeBean oneByCodeRequest) {
        if (mOneByCouponCodeRequest != null){
            // Concatenating with an empty string converts numbers to text, and a null field would
            // appear as the word null.
            orderSn.setText(""+oneByCodeRequest.orderSn);
            serviceName.setText(""+oneByCodeRequest.serviceName);
            // Money fields get a ¥ prefix, followed by the value as NumUtil.customFormat00 formats
            // it.
            servicePrice.setText("¥"+NumUtil.customFormat00(oneByCodeRequest.servicePrice));
            serviceNum.setText(""+oneByCodeRequest.serviceNum);
            buyerPhone.setText(""+oneByCodeRequest.buyerPhone);

            // An expiry of 0 is shown as long-term. Any other value goes to TimeUtils.getDatePoor,
            // together with the current time converted to a stamp.
            if (oneByCodeRequest.expireTime == 0){
                expireTime.setText("长期");
            }else {
                expireTime.setText(TimeUtils.getDatePoor(TimeUtils.dateToStamp(TimeUtils.getNowDateFormat()),oneByCodeRequest.expireTime));
            }
            orderMoney.setText("¥"+NumUtil.customFormat00(oneByCodeRequest.orderMoney));
            redPacketAmount.setText("¥"+NumUtil.customFormat00(oneByCodeRequest.redPacketAmount));
            paymentMoney.setText("¥"+NumUtil.customFormat00(oneByCodeRequest.paymentMoney));
        }
    }

    /**
     * Any type other than 1 or 2 leaves the page open. Both handled branches finish this page, so
     * Back does not return to the processed order.
     */
    @Override
    public void success(int type) {
        //1 跳转核销成功页面
        //2 跳转核销失败页面

        if (type == 1){
            Intent intent = new Intent(mActivity, OrderWriteOffSuccessActivity.class);
            // Only the success page receives the order bean; the failure page starts with no
            // extras.
            intent.putExtra("OneByCouponCodeRequest",mOneByCouponCodeRequest);
            startActivity(intent);
            finish();
        }else if (type == 2){
            Intent intent = new Intent(mActivity, OrderWriteOffErrorActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @OnClick({R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                // Only the order id is sent, and the outcome arrives later through success().
                mPresenter.showConfirmOneByCouponCode(mOneByCouponCodeRequest.id);
                break;
        }
    }
}
