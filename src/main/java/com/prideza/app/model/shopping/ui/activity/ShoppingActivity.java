/*
 * Hosts a ShoppingFragment inside the shared container layout and sets up immersive bars with dark
 * status-bar text and a white navigation bar.
 */
package com.prideza.app.model.shopping.ui.activity;

import android.os.Bundle;

import com.gyf.immersionbar.ImmersionBar;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity;
import com.prideza.app.model.shopping.ui.fragment.ShoppingFragment;

public class ShoppingActivity extends BaseActivity {


    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_base_container;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // replace swaps out whatever fragment the container already holds, so only this new
        // instance remains there.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, ShoppingFragment.newInstance(true)).commit();

        ImmersionBar.with(ShoppingActivity.this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.color_FFF)
                .init();
    }


}
