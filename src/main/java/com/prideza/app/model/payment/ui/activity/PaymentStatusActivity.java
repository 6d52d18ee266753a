/*
 * Shows the outcome of a payment, chosen by the PaymentStatus int extra. A value of 1 sets the
 * success image and text and shows the complete button; 2 sets the failure image and text and
 * hides it. Any other value, including the default 0 when the extra is missing, leaves the layout
 * as inflated. The toolbar arrow and the back key both just finish, while the btn click opens
 * OrderActivity and then finishes, so this screen does not stay beneath it.
 */
package com.prideza.app.model.payment.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity;
import com.prideza.app.model.order.ui.activity.OrderActivity;

/**
 * 支付成功，失败界面
 */
public class PaymentStatusActivity extends BaseActivity {

    //完成
    @BindView(R.id.complete)
    TextView mComplete;
    @BindView(R.id.payment_img)
    ImageView mPaymentImg;
    @BindView(R.id.payment_tv)
    TextView mPaymentTv;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.app_toolbar)
                .navigationBarColor(R.color.color_FFF)
                .statusBarDarkFont(true)
                .init();
        //返回键
        mToolbar.setNavigationOnClickListener(view -> goBack());
    }

    private void goBack() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //返回键
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initView(Bundle bundle) {
        int paymentStatus = getIntent().getIntExtra("PaymentStatus", 0);
        switch (paymentStatus) {
            case 1:
                //成功
                mPaymentImg.setImageResource(R.drawable.ic_zhifuchenggong_v1);
                mPaymentTv.setText("支付成功");
                mComplete.setVisibility(View.VISIBLE);
                break;
            case 2:
                //失败
                mPaymentImg.setImageResource(R.drawable.ic_zhifushibai_v1);
                mPaymentTv.setText("支付失败");
                mComplete.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_paymentstatus;
    }

    @OnClick({R.id.complete, R.id.btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.complete:
                finish();
                break;
            case R.id.btn:
                // Calling finish after startActivity removes this screen, so backing out of the
                // order list does not return here.
                startActivity(new Intent(PaymentStatusActivity.this, OrderActivity.class));
                finish();
                break;
        }
    }
}
