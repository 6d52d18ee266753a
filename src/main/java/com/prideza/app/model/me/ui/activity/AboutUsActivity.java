/*
 * Shows the app's label from its manifest entry and the version name read through AppUtils, with a
 * light status bar and a toolbar back button.
 */
package com.prideza.app.model.me.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity;
import com.prideza.app.util.AppUtils;

/**
 * @Description 关于我们：应用名称和版本号
 */
public class AboutUsActivity extends BaseActivity {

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
        return R.layout.activity_aboutus;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        TextView appName = findViewById(R.id.app_name_tv);
        TextView version = findViewById(R.id.version_tv);
        // loadLabel resolves the label through the package manager, so a localized app name
        // follows the device language.
        appName.setText(getApplicationInfo().loadLabel(getPackageManager()));
        AppUtils.AppInfo appInfo = AppUtils.getAppInfo(mActivity);
        // A null AppInfo leaves the field blank; otherwise a version name of 2.3.1 shows as
        // 版本号V2.3.1.
        version.setText(appInfo == null ? "" : "版本号V" + appInfo.getVersionName());
    }
}
