/*
 * Shows search results as three swipeable tabs. initView reads the id, search text and filter
 * result from the launching intent. setTablayoutAndViewpPager then builds one list fragment per
 * tab: all share those three values and differ only in their first argument. The fragments go to a
 * pager adapter that the tab strip follows. Titles and fragments are kept in parallel collections,
 * so the title at each index of mTitles labels the fragment at the same index of mFragments.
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
import com.prideza.app.model.civilization.ui.fragment.PracticeMerchantInfoListFragment;
import com.prideza.app.widget.ApstsViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 综合搜索结果
 */
public class PracticeMerchantSearchResultsActivity extends BaseActivity {
    /**
     * tablayout
     */
    @BindView(R.id.tablayout)
    SlidingTabLayout mTabLayout;
    /**
     * viewpager
     */
    @BindView(R.id.viewpager)
    ApstsViewPager mViewPager;
    /**
     * Passed to every tab fragment; it is 0 when the intent carries no "id" extra.
     */
    private int mId;
    private String[] mTitles;
    /**
     * Filled once in setTablayoutAndViewpPager. The adapter hands out these same instances instead
     * of creating new ones, so getCount is this list's size, three.
     */
    private ArrayList<Fragment> mFragments;
    /**
     * 搜索的内容
     */
    private String mTitleName;
    /**
     * 赛选结果
     */
    private String mScreenResult;


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.app_toolbar).navigationBarColor(R.color.color_FFF).statusBarDarkFont(true).init();
        // The toolbar back arrow simply closes the screen.
        mToolbar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_practicemerchantsearchresults;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mId =  getIntent().getIntExtra("id", 0);
        mTitleName = getIntent().getStringExtra("titleName");
        //获取赛选结果
        mScreenResult=getIntent().getStringExtra("screenResult");
        setTablayoutAndViewpPager();

    }


    private void setTablayoutAndViewpPager() {
        List<String> titles = new ArrayList<>();
        mFragments = new ArrayList<>();

        // Titles are added in the same order as the fragments below, so the first tab gets type 2,
        // the second type 3 and the third type 1.
        titles.add("视频");
        titles.add("音频");
        titles.add("文章");

        mFragments.add(PracticeMerchantInfoListFragment.newInstance(2, mId, mTitleName,mScreenResult));

        mFragments.add(PracticeMerchantInfoListFragment.newInstance(3, mId, mTitleName,mScreenResult));

        mFragments.add(PracticeMerchantInfoListFragment.newInstance(1, mId, mTitleName,mScreenResult));





        // mTitles must be filled before the adapter is set, because getPageTitle indexes straight
        // into it.
        mTitles = new String[titles.size()];
        titles.toArray(mTitles);
        mViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        // This runs after setAdapter so the tabs can be built from the adapter's page count and
        // page titles.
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

    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The count comes from the prebuilt fragment list, so it always matches the three
            // titles.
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
