/*
 * Result screen shown after a withdrawal is submitted. It only inflates its layout, styles the
 * status bar and lets the toolbar's back arrow close it.
 */
package com.prideza.app.model.business_services.ui.activity;

import android.os.Bundle;

import com.gyf.immersionbar.ImmersionBar;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity;

/**
 * @describe 提现结果
 */
public class StoreWithdrawalResultActivity extends BaseActivity {

    /**
     * Nothing to set up: the whole page comes from the layout.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
    }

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
        //返回按钮事件处理
        mToolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_storewithdrawalresult;
    }

}
