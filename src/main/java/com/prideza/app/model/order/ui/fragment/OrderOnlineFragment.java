package com.prideza.app.model.order.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.prideza.app.R;
import com.prideza.app.base.fragment.BaseFragment;
import com.prideza.app.model.order.ui.adapter.OrderOnlineTabsAdapter;
import com.prideza.app.widget.ApstsViewPager;

/**
 * 描述:在线服务订单
 */
public class OrderOnlineFragment extends BaseFragment {

    @BindView(R.id.tablayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ApstsViewPager mViewPager;
    /**
     * Static, so all instances share it. The latest newInstance call sets the starting tab for any
     * instance whose view is built afterwards. It is not kept in the fragment's arguments.
     */
    private static int mViewPagerIndex;

    public static OrderOnlineFragment newInstance(int viewPagerIndex) {
        mViewPagerIndex = viewPagerIndex;
        return new OrderOnlineFragment();
    }

    @Override
    protected int childLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTablayoutAndViewpPager();
    }

    private void setTablayoutAndViewpPager() {
        mViewPager.setAdapter(new OrderOnlineTabsAdapter(getChildFragmentManager()));
        mTabLayout.setViewPager(mViewPager);
        // Applied after the adapter and tab strip are attached, and to both, so the page and the
        // highlighted tab agree.
        mViewPager.setCurrentItem(mViewPagerIndex);
        mTabLayout.setCurrentTab(mViewPagerIndex);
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
