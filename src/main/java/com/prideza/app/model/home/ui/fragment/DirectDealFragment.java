/*
 * Shows a tab strip of product categories over a swipeable pager of product lists. After the view
 * exists, the presenter is asked for the top-level categories, and its reply arrives in
 * getOneLeaveClassifyList. That reply builds one DirectDealListFragment per category, plus a
 * leading page with an empty id. The inner MyPagerAdapter serves pages and titles from the
 * parallel fields mFragments and mTitles. The round image opens LoadH5Activity on a fixed web
 * page, and getDirectDealList and success do nothing on this screen.
 */
package com.prideza.app.model.home.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.prideza.app.R;
import com.prideza.app.base.fragment.BaseFragment;
import com.prideza.app.entity.GuessYouLike;
import com.prideza.app.entity.OneLeaveClassifyBean;
import com.prideza.app.model.home.contract.DirectDealContract;
import com.prideza.app.model.home.presenter.DirectDealPresenter;
import com.prideza.app.model.loadh5.ui.activity.LoadH5Activity;
import com.prideza.app.widget.ApstsViewPager;

import java.util.ArrayList;
import java.util.List;

public class DirectDealFragment extends BaseFragment implements DirectDealContract.DirectDealView {

    /**
     * Filled by DirectDealFragment_ViewBinding when the view is bound, and set back to null by its
     * unbind.
     */
    @BindView(R.id.tablayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ApstsViewPager mViewPager;

    private DirectDealPresenter mPresenter;

    /**
     * mFragments and mTitles are parallel, so index i in both describes the same tab;
     * MyPagerAdapter reads count from one and titles from the other.
     */
    private ArrayList<Fragment> mFragments;
    private String[] mTitles;

    public static DirectDealFragment newInstance() {
        return new DirectDealFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new presenter is made for each created view and started before any request goes
        // through it.
        mPresenter = new DirectDealPresenter(this);
        mPresenter.onStart();

        // The answer comes back asynchronously through getOneLeaveClassifyList, which builds the
        // tabs.
        mPresenter.showOneLeaveClassifyList();
    }

    @Override
    public void getOneLeaveClassifyList(List<OneLeaveClassifyBean> list) {
        setTablayoutAndViewpPager(list);
    }

    /**
     * Example: categories with ids 3 and 7 give titles [first label, name of 3, name of 7] and
     * pages with ids "", "3" and "7", so three tabs; an empty list still leaves the single leading
     * tab.
     */
    private void setTablayoutAndViewpPager(List<OneLeaveClassifyBean> list) {

        List<String> tTitles = new ArrayList<>();
        mFragments = new ArrayList<>();

        tTitles.add("全部");

        // The empty id is the leading page's value, passed unchanged down to the list fragment's
        // presenter request.
        mFragments.add(DirectDealListFragment.newInstance(""));
        for (int i = 0; i < list.size(); i++) {
            tTitles.add(list.get(i).getName());
            mFragments.add(DirectDealListFragment.newInstance(list.get(i).getId() + ""));
        }
        // toArray fills the pre-sized array in place, so mTitles ends with exactly as many entries
        // as mFragments.
        mTitles = new String[tTitles.size()];
        tTitles.toArray(mTitles);

        // The child fragment manager is used because the pages live inside this fragment; the
        // adapter must be set before setViewPager so the tab layout can read its count and titles.
        mViewPager.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
        mTabLayout.setViewPager(mViewPager);

        // Every callback is empty, so page changes trigger no extra work here.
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

    @OnClick({R.id.roundImageView})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.roundImageView:
                // The target address is passed under the "weburl" extra, which LoadH5Activity
                // reads.
                startActivity(new Intent(mActivity, LoadH5Activity.class).putExtra("weburl", "https://mall.example/#/longImage"));
                break;

        }
    }

    @Override
    public void getDirectDealList(GuessYouLike bean, boolean pullToRefresh) {

    }

    @Override
    public void success(int type) {

    }

    /**
     * getCount comes from mFragments and getPageTitle from mTitles, so both must be rebuilt
     * together as setTablayoutAndViewpPager does.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

    }

    @Override
    protected int childLayoutId() {

        return R.layout.fragment_directdeal;
    }
}
