/*
 * Opens the chief application form only after two checks: the AttestationType extra must equal 1
 * on this device, and then the server must answer the eligibility request with success(1).
 */
package com.prideza.app.model.me.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.gyf.immersionbar.ImmersionBar;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity;
import com.prideza.app.model.me.contract.ApplyChiefContract;
import com.prideza.app.model.me.presenter.ApplyChiefPresenter;

/**
 * @Description 申请团长：需已实名认证（"AttestationType" 为 1），服务端确认可以申请后进入申请表
 */
public class ApplyChiefActivity extends BaseActivity implements ApplyChiefContract.ApplyChiefView {

    private ApplyChiefPresenter mPresenter;
    private int mAttestationType;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.app_toolbar)
                .navigationBarColor(R.color.color_FFF)
                .statusBarDarkFont(true)
                .init();
        mToolbar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_applychief;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A missing extra reads as 0, so the button then only shows the verification prompt.
        mAttestationType = getIntent().getIntExtra("AttestationType", 0);
        mPresenter = new ApplyChiefPresenter(this);
        mPresenter.onStart();
        findViewById(R.id.commit_btn).setOnClickListener(view -> {
            // Checked locally before any network call; the presenter is never reached unless the
            // value is 1.
            if (mAttestationType != 1) {
                showError("请先实名认证");
                return;
            }
            mPresenter.showIsApplyment();
        });
    }

    /**
     * 1: the server allows an application, so the form opens in place of this screen.
     */
    @Override
    public void success(int type) {
        // Other codes are ignored, and finishing here means that going back from the form skips
        // this screen.
        if (type == 1) {
            startActivity(new Intent(mActivity, EditApplyChiefActivity.class));
            finish();
        }
    }
}
