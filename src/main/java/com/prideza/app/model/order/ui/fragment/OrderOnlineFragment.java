/*
 * Hosts a tabbed pager of online-service order lists and opens on a tab chosen by the caller.
 * newInstance stores the index both in the fragment's arguments and in the static mViewPagerIndex.
 * setTablayoutAndViewpPager reads the arguments first and falls back to the static value. It then
 * moves both the pager and the tab strip to that index.
 */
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
    private static final String ARG_VIEW_PAGER_INDEX = "view_pager_index";
    /**
     * Static, so all instances share it. Used as the starting tab only when the fragment's
     * arguments carry no index of their own.
     */
    private static int mViewPagerIndex;

    public static OrderOnlineFragment newInstance(int viewPagerIndex) {
        mViewPagerIndex = viewPagerIndex;
        OrderOnlineFragment fragment = new OrderOnlineFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_VIEW_PAGER_INDEX, viewPagerIndex);
        fragment.setArguments(args);
        return fragment;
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
        // The adapter is set before setViewPager because the tab strip builds its tabs from the
        // pager's adapter.
        mViewPager.setAdapter(new OrderOnlineTabsAdapter(getChildFragmentManager()));
        mTabLayout.setViewPager(mViewPager);
        Bundle args = getArguments();
        // For example, newInstance(2) stores 2 in the arguments, so index is 2 even if a later
        // newInstance call changed the static field. The static value is used only when there are
        // no arguments or they lack the key.
        int index = args != null ? args.getInt(ARG_VIEW_PAGER_INDEX, mViewPagerIndex) : mViewPagerIndex;
        // Pager and tab strip are both moved after setViewPager has linked them, so both start on
        // the same tab.
        mViewPager.setCurrentItem(index);
        mTabLayout.setCurrentTab(index);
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
