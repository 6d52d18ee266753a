/*
 * Feeds a list of fragments and a parallel list of titles to a ViewPager through
 * FragmentStatePagerAdapter. The page count comes only from the fragment list.
 */
package com.prideza.app.model.home.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class TabPagerAdapter extends FragmentStatePagerAdapter {
    private List<String> mTitles;

    private List<? extends Fragment> mFragments;

    public TabPagerAdapter(FragmentManager fm, List<String> titles, List<? extends Fragment> fragments) {
        super(fm);
        this.mTitles = titles;
        this.mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null title list yields empty titles. A non-null list must hold at least as many
        // entries as there are fragments, or get throws for the later pages.
        return mTitles == null ? "" : mTitles.get(position);
    }
}
