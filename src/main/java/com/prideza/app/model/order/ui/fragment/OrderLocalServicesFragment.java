/*
 * Hosts a tabbed pager of local-service order lists. The pager gets an
 * OrderLocalServicesTabsAdapter on the child fragment manager, and the SlidingTabLayout is then
 * attached to it. The pages and tabs come from that adapter. The page-change listener added
 * afterwards has empty callbacks.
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
import com.prideza.app.model.order.ui.adapter.OrderLocalServicesTabsAdapter;
import com.prideza.app.widget.ApstsViewPager;

/**
 * 描述:本地服务订单
 */
public class OrderLocalServicesFragment extends BaseFragment {

    @BindView(R.id.tablayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ApstsViewPager mViewPager;

    public static OrderLocalServicesFragment newInstance() {
        return new OrderLocalServicesFragment();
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
        // Using getChildFragmentManager nests the page fragments under this fragment. The adapter
        // is set first because setViewPager builds its tabs from the pager's adapter.
        mViewPager.setAdapter(new OrderLocalServicesTabsAdapter(getChildFragmentManager()));
        mTabLayout.setViewPager(mViewPager);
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
