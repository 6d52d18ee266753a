/*
 * Shows a service's detail images and its purchase notes on one scrolling page, with a two-tab
 * strip kept in step with the scroll position. Tapping a tab posts an RxBus event with code 263
 * and scrolls the page to that section. Scrolling the page selects the tab for the section at the
 * current position. The scrollviewFlag field links the two listeners so that a tab change made by
 * scrolling does not start another scroll. The lists are filled from the bean given to
 * newInstance, and only when that bean is present.
 */
package com.prideza.app.model.local_classify.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.prideza.app.R;
import com.prideza.app.base.fragment.BaseFragment;
import com.prideza.app.base.rxbus.RxBus;
import com.prideza.app.base.rxbus.RxbusEventBaen;
import com.prideza.app.entity.ServiceDetailBean;
import com.prideza.app.model.local_classify.ui.adapter.LocalServiceDetailsContentAdapter;
import com.prideza.app.model.local_classify.ui.adapter.LocalServiceDetailsImgAdapter;

public class LocalServiceDetailsFragment extends BaseFragment {
    @BindView(R.id.root_view)
    NestedScrollView mRootWiew;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.img_recyclerview)
    RecyclerView mImgRecyclerview;
    @BindView(R.id.purchase_tab)
    TextView mPurchaseTab;
    @BindView(R.id.service_recyclerview)
    RecyclerView mServiceRecyclerview;
    /**
     * True only while the scroll listener is selecting a tab, so onTabSelected can tell these
     * selections apart from user taps.
     */
    private boolean scrollviewFlag = false;
    private int tabIndex = 0;
    /**
     * Held per instance and set by newInstance; null in a fragment the system recreates, which the
     * activity replaces once its detail response arrives.
     */
    private ServiceDetailBean mBean;

    public static LocalServiceDetailsFragment newInstance(ServiceDetailBean bean) {
        LocalServiceDetailsFragment fragment = new LocalServiceDetailsFragment();
        fragment.mBean = bean;
        return fragment;
    }

    @Override
    protected int childLayoutId() {
        return R.layout.fragment_localservicedetails;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tabs and both listeners are set up even without a bean, so tab switching and scroll
        // tracking still run on a page with no data.
        initTab();
        if (mBean != null) {
            initData();
        }
    }

    private void initTab() {
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        mTabLayout.addTab(mTabLayout.newTab().setText("服务详情"));
        mTabLayout.addTab(mTabLayout.newTab().setText("购买须知"));
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Returning here breaks the loop of scroll, tab selection, smooth scroll and a new
                // scroll callback.
                if (scrollviewFlag) {
                    return;
                }
                switch (tab.getPosition()) {
                    case 0:
                        RxBus.getDefault().post(new RxbusEventBaen(263, "Top"));
                        // The scroll runs 100 ms later as a message on this thread's Handler
                        // rather than inside the tab callback.
                        new Handler().postDelayed(() -> mRootWiew.smoothScrollTo(0, mImgRecyclerview.getTop()), 100);
                        break;
                    case 1:
                        RxBus.getDefault().post(new RxbusEventBaen(263, "Bottom"));
                        // Aiming 10 px past the purchase header's top makes scrollY end beyond the
                        // boundary the scroll listener checks, so the listener keeps tab 1
                        // selected when the scroll settles.
                        new Handler().postDelayed(() -> mRootWiew.smoothScrollTo(0, mPurchaseTab.getTop() + 10), 100);
                        break;
                }
                if (tab != null) {
                    mTabLayout.getTabAt(tab.getPosition()).select();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        mRootWiew.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                scrollviewFlag = true;
                tabIndex = mTabLayout.getSelectedTabPosition();
                // The purchase header's top is the boundary. With the header at 1200 px, scrollY
                // 800 selects tab 0 and scrollY 1250 selects tab 1. The tab changes only when it
                // differs, so steady scrolling within a section selects nothing again.
                if (scrollY < mPurchaseTab.getTop()) {
                    if (tabIndex != 0) {
                        mTabLayout.selectTab(mTabLayout.getTabAt(0));//切换Tab
                    }
                } else if (scrollY >= mPurchaseTab.getTop()) {
                    if (tabIndex != 1) {
                        mTabLayout.selectTab(mTabLayout.getTabAt(1));//切换Tab
                    }
                }
                // Cleared after the selection so that later user taps are handled again.
                scrollviewFlag = false;
            }
        });
    }

    private void initData() {
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        mImgRecyclerview.setLayoutManager(manager);
        mImgRecyclerview.setHasFixedSize(true);
        // Nested scrolling is off on both lists, so the outer NestedScrollView does all the
        // scrolling and the section tops used by the tabs are positions inside it.
        mImgRecyclerview.setNestedScrollingEnabled(false);
        LocalServiceDetailsImgAdapter webAdapter = new LocalServiceDetailsImgAdapter(R.layout.item_servicedetailsimg_layout,
                mBean.getDetailImgList());
        mImgRecyclerview.setAdapter(webAdapter);

        LinearLayoutManager manager1 = new LinearLayoutManager(mActivity);
        manager1.setSmoothScrollbarEnabled(true);
        manager1.setAutoMeasureEnabled(true);
        mServiceRecyclerview.setLayoutManager(manager1);
        mServiceRecyclerview.setHasFixedSize(true);
        mServiceRecyclerview.setNestedScrollingEnabled(false);
        LocalServiceDetailsContentAdapter contentAdapter = new LocalServiceDetailsContentAdapter(R.layout.item_localservicedetailscontent_layout
                , mBean.getServiceBuyNoticeList());
        mServiceRecyclerview.setAdapter(contentAdapter);
    }

}
