/*
 * Shows a merchant's culture content as three swipeable tabs for video, audio and article, each a
 * PracticeMerchantInfoListFragment for the same merchant id and title. The id and title arrive
 * through newInstance arguments and are read back in onViewCreated before the tabs are built. The
 * search button opens the search screen with that same id and title.
 */
package com.prideza.app.model.civilization.ui.fragment;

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
import com.prideza.app.model.civilization.ui.activity.PracticeMerchantSearchActivity;
import com.prideza.app.widget.ApstsViewPager;

import java.util.ArrayList;

/**
 * @名称：商家信息界面（视频、音频、文章）
 */
public class PracticeMerchantInfoFragment extends BaseFragment  {

    @BindView(R.id.tablayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ApstsViewPager mViewPager;
    private int id;

    private String[] mTitles;
    private ArrayList<Fragment> mFragments;

    public PracticeMerchantInfoFragment() {
    }

    /**
     * The values go into both the fields and the arguments Bundle, so they survive recreation of
     * the fragment through the empty constructor.
     */
    public static PracticeMerchantInfoFragment newInstance(int id,String titleName) {
        PracticeMerchantInfoFragment fragment = new PracticeMerchantInfoFragment();
        fragment.id = id;
        fragment.titleName = titleName;
        Bundle args = new Bundle();
        args.putInt("id", id);
        args.putString("titleName", titleName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            id = getArguments().getInt("id");
            titleName = getArguments().getString("titleName");
        }
        setTablayoutAndViewpPager();
    }
    private String titleName;
    private void setTablayoutAndViewpPager() {
        ArrayList<String> titles = new ArrayList<>();
        mFragments = new ArrayList<>();
        titles.add("视频");
        titles.add("音频");
        titles.add("文章");

        // The first argument is the content type code: 2 for video, 3 for audio and 1 for article,
        // the same codes PracticeMerchantInfoListAdapter switches on. The order here must match
        // the titles added above.
        mFragments.add(PracticeMerchantInfoListFragment.newInstance(2, id,titleName));
        mFragments.add(PracticeMerchantInfoListFragment.newInstance(3, id,titleName));
        mFragments.add(PracticeMerchantInfoListFragment.newInstance(1, id,titleName));


        // The titles are copied into an array that getPageTitle reads by index, so mTitles and
        // mFragments must keep the same length and order.
        mTitles = new String[titles.size()];
        titles.toArray(mTitles);
        // The child fragment manager ties the tab fragments to this fragment's lifecycle rather
        // than to the activity's.
        FragmentPagerAdapter pagerAdapter = new PracticeMerchantInfoFragment.MyPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        // The tab strip is linked only after the pager has its adapter, which supplies the page
        // titles it displays.
        mTabLayout.setViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }
        });
    }

    /**
     * Serves the prebuilt fragments and titles by position, and getCount follows the size of
     * mFragments.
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

    @Override
    protected int childLayoutId() {
        return R.layout.fragment_practicemerchantinfo;
    }

    @OnClick(R.id.search_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_btn:
                // Passes the current title and merchant id on to the search screen.
                startActivity(new Intent(mActivity,PracticeMerchantSearchActivity.class)
                        .putExtra("titleName", titleName)
                        .putExtra("id", id));
                break;
        }
    }
}
