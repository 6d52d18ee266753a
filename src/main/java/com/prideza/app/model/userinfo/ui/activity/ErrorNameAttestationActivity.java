/*
 * Result screen that EditNameAttestationActivity opens on code -56; it sets the immersive bars,
 * wires the back arrow and supplies its layout.
 */
package com.prideza.app.model.userinfo.ui.activity;

import android.os.Bundle;

import com.gyf.immersionbar.ImmersionBar;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity;

public class ErrorNameAttestationActivity extends BaseActivity {

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        //设置共同沉浸式样式
        ImmersionBar.with(this)
                .titleBar(R.id.app_toolbar)
                .navigationBarColor(R.color.color_FFF)
                .statusBarDarkFont(true)
                .init();
        // EditNameAttestationActivity finished itself when opening this screen, so the back arrow
        // leaves the form flow.
        mToolbar.setNavigationOnClickListener((v) -> finish());
    }

    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_error_nameattestation;
    }

    @Override
    protected void initView(final Bundle savedInstanceState) {

    }
}
