/*
 * Shows a fixed screen with a light status bar and a toolbar back arrow that closes it; all
 * content comes from the layout id it returns.
 */
package com.prideza.app.model.home.ui.activity;

import android.os.Bundle;

import com.gyf.immersionbar.ImmersionBar;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity;

// 申请资助成功页面
public class ApplyAssistanceSuccessActivity extends BaseActivity {
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.app_toolbar)
                .navigationBarColor(R.color.color_FFF).statusBarDarkFont(true)
                .init();
        // mToolbar comes from the base class, and its back arrow simply closes this screen.
        mToolbar.setNavigationOnClickListener(view -> finish());
    }

    /**
     * Nothing to set up here beyond the layout supplied by getChildContentViewId.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_applyassistancesuccess;
    }
}
