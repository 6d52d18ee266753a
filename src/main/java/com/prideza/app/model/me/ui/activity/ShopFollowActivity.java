/*
 * Shows the followed shops as pages in a ViewPager with a SlidingTabLayout above it. initView sets
 * a ShopFollowTabsAdapter built on the support fragment manager and then links the tab strip to
 * the pager. A page-change listener with empty callbacks is added last.
 */
package com.prideza.app.model.me.ui.activity;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity;
import com.prideza.app.model.me.ui.adapter.ShopFollowTabsAdapter;
import com.prideza.app.widget.ApstsViewPager;

/**
 * Description：关注的店铺
 */
public class ShopFollowActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    ApstsViewPager mViewPager;

    @BindView(R.id.tablayout)
    SlidingTabLayout mTabLayout;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.app_toolbar)
                .navigationBarColor(R.color.color_FFF)
                .statusBarDarkFont(true)
                .init();

        mToolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_shopfollow;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        setTablayoutAndViewpPager();
    }

    //设置tab和viewpager
    private void setTablayoutAndViewpPager() {
        // The adapter has to be in place before setViewPager, because the tab layout builds its
        // tabs from the pager's adapter and rejects a pager without one.
        mViewPager.setAdapter(new ShopFollowTabsAdapter(getSupportFragmentManager()));
        // 设置滑动tab
        mTabLayout.setViewPager(mViewPager);
        // 滑动监听器
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }
}
