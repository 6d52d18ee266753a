/*
 * Writes off an order by its coupon code. The user types a code or scans one, and submitting hands
 * it to OrderWriteOffPresenter, which calls back getOneByCouponCode with the looked-up data.
 * Scanning first passes a login check, then a CAMERA permission check, and then starts
 * ScanQrCodeActivity with request code 5398. onActivityResult copies the QrResultStr extra from
 * that result into the input field. A successful lookup opens WriteOffAOrderDetailsActivity and
 * clears the field, and the screen closes itself when the RxBus event 262/OrderWriteOffStr
 * arrives, which OrderWriteOffSuccessActivity posts.
 */
package com.prideza.app.model.business_services.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity;
import com.prideza.app.base.rxbus.RxBus;
import com.prideza.app.base.rxbus.RxBusSubscriber;
import com.prideza.app.base.rxbus.RxbusEventBaen;
import com.prideza.app.entity.OneByCouponCodeBean;
import com.prideza.app.model.business_services.contract.OrderWriteOffContract;
import com.prideza.app.model.business_services.presenter.OrderWriteOffPresenter;
import com.prideza.app.model.home.ui.activity.ScanQrCodeActivity;
import com.prideza.app.util.CommonHelper;
import com.prideza.app.util.PermissionUtils;
import com.prideza.app.util.StringUtils;

/**
 * 描述 : 核销订单
 */


public class OrderWriteOffActivity extends BaseActivity implements OrderWriteOffContract.OrderWriteOffilsView {

    @BindView(R.id.coupon_code_et)
    AppCompatEditText mCouponCodeEt;
    private  OrderWriteOffPresenter mPresenter;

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
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The presenter receives this activity as its view so that it can call getOneByCouponCode
        // back; onStart is called once, right after construction.
        mPresenter  = new OrderWriteOffPresenter(this);
        mPresenter.onStart();
    }

    @Override
    protected void subscribeEvent() {
        registerEvent(RxBus.getDefault().toObservable(RxbusEventBaen.class)
                .subscribe(new RxBusSubscriber<RxbusEventBaen>() {
                    @Override
                    protected void onEvent(RxbusEventBaen event) {
                        // The code is compared first, so the message is only checked for code-262
                        // events. OrderWriteOffSuccessActivity posts exactly this pair when its
                        // button is pressed, which closes this screen behind it.
                        if (event.getCode() == 262 && event.getMessage().equals("OrderWriteOffStr")){
                            finish();
                        }
                    }
                }));
    }

    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_orderwriteoff;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 5398 must match the request code used in startCaptureActivity; results with other codes,
        // cancelled scans and null intents are ignored.
        if (resultCode == RESULT_OK && requestCode == 5398 && null != data) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            String result = bundle.getString("QrResultStr");
            // An empty or missing QrResultStr counts as a failed parse and shows an error instead
            // of overwriting what the user typed.
            if (!StringUtils.isEmptys(result)){
                mCouponCodeEt.setText(result);
            }else {
                showError("解析二维码失败");
            }
        }
    }

    @OnClick({R.id.qr_code_iv, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.qr_code_iv:
                // showLoginCheck gates scanning; when it returns false, no permission request is
                // made and no scanner is started.
                if (CommonHelper.showLoginCheck(mActivity)){
                  requestPermissions();
                }
                break;
            case R.id.btn_commit:
                // Whitespace-only input trims to empty and is rejected before it reaches the
                // presenter.
                String CouponCode = mCouponCodeEt.getText().toString().trim();
                if (StringUtils.isEmptys(CouponCode)){
                    showError("请输入核销编号或扫描核销码");
                    return;
                }
                /*核销详情*/
                mPresenter.showOneByCouponCode(CouponCode);
                break;
        }
    }

    /**
     * 权限请求
     */
    private void requestPermissions(){
        // startCaptureActivity is passed as the callback to run once CAMERA is granted.
        PermissionUtils.checkPermissions(mActivity, this::startCaptureActivity,Manifest.permission.CAMERA);
    }

    /**
     *打开扫码界面
     */
    private void startCaptureActivity(){
        Intent intent = new Intent(mActivity,ScanQrCodeActivity.class);
        startActivityForResult(intent, 5398);
    }

    @Override
    public void getOneByCouponCode(OneByCouponCodeBean data) {
        // The code is read from the field before the next line clears it, so the details screen
        // receives the field's current text alongside the looked-up bean.
        startActivity(new Intent(mActivity,WriteOffAOrderDetailsActivity.class)
                .putExtra("WriteOffQrCode",mCouponCodeEt.getText().toString().trim())
                .putExtra("OneByCouponCodeRequest",data));
        // Clearing the field afterwards leaves it empty when the user returns to this screen.
        mCouponCodeEt.setText("");
    }
}
