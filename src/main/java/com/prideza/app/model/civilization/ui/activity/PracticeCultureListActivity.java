/*
 * Shows cultures in one tab per practice classification. On start it asks the presenter for the
 * classification list. Only when getPracticeClassifyList delivers that list are the tab titles
 * built, along with one PracticeCultureListFragment per classification, in matching order.
 * MyPagerAdapter serves pages from those two shared fields, and the tab layout is tied to the
 * pager after the adapter is set.
 */
package com.prideza.app.model.civilization.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity;
import com.prideza.app.entity.PracticeClassifyListBean;
import com.prideza.app.entity.PracticeMerchantListBean;
import com.prideza.app.model.civilization.contract.PracticeCultureListContract;
import com.prideza.app.model.civilization.presenter.PracticeCultureListPresenter;
import com.prideza.app.model.civilization.ui.fragment.PracticeCultureListFragment;
import com.prideza.app.widget.ApstsViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * des:文化列表，按分类分页
 */

public class PracticeCultureListActivity extends BaseActivity implements PracticeCultureListContract.PracticeCultureListView {
    @BindView(R.id.tablayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ApstsViewPager mViewPager;
    private PracticeCultureListPresenter mPresenter;
    private String[] mTitles;
    private ArrayList<Fragment> mFragments;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.app_toolbar).navigationBarColor(R.color.color_FFF).statusBarDarkFont(true).init();
        mToolbar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mPresenter = new PracticeCultureListPresenter(this);
        mPresenter.onStart();
        // No tabs or pages exist until this request answers.
        mPresenter.showPracticeClassifyList();
    }

    /**
     * Index i of mTitles, mFragments and the input list all describe the same classification, and
     * each fragment receives its id as a string. An empty list gives a pager with no pages.
     */
    private void setTablayoutAndViewpPager(List<PracticeClassifyListBean> classifyListBeans) {
        List<String> list = new ArrayList<>();
        mFragments = new ArrayList<>();
        for (int i = 0; i < classifyListBeans.size(); i++) {
            list.add(classifyListBeans.get(i).getName());


            mFragments.add(PracticeCultureListFragment.newInstance("" + classifyListBeans.get(i).getId()));
        }
        mTitles = new String[list.size()];
        list.toArray(mTitles);
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        // Called after the pager has its adapter, because the tabs take their count and titles
        // from it.
        mTabLayout.setViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

        });
    }

    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_practiceculturelist;
    }

    @Override
    public void getPracticeClassifyList(List<PracticeClassifyListBean> classifyListBeans) {
        setTablayoutAndViewpPager(classifyListBeans);
    }

    /**
     * The body is empty, so merchant lists are not shown on this screen.
     */
    @Override
    public void getPracticeMerchantList(PracticeMerchantListBean practiceMerchantListBean, boolean isRefresh) {

    }

    /**
     * Reads mFragments and mTitles when it is called, so both must be filled before the adapter is
     * attached, as setTablayoutAndViewpPager does.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
