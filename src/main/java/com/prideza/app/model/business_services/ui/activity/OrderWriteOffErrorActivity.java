/*
 * Shows a write-off failure screen with no data of its own. initView does nothing, and both the
 * toolbar's back button and btn_commit only finish the activity.
 */
package com.prideza.app.model.business_services.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity;

/**
 * 描述 : 核销失败
 */


public class OrderWriteOffErrorActivity extends BaseActivity {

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

    }

    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_orderwriteofferror;
    }

    /**
     * Wired by OrderWriteOffErrorActivity_ViewBinding; the switch has a single case, so a click
     * from any other view does nothing.
     */
    @OnClick(R.id.btn_commit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                finish();
                break;
        }
    }
}
