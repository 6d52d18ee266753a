/*
 * Supplies the four home-screen pages to a ViewPager and gives each one a tab title. getItem
 * creates each page fragment the first time its position is requested and caches it in a field.
 * getItem and getPageTitle use the same position mapping, 0 to 3, which must stay in step with
 * VIEW_SIZE.
 */
package com.prideza.app.model.home.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.prideza.app.model.home.ui.fragment.DirectDealFragment;
import com.prideza.app.model.home.ui.fragment.HelpFarmersFragment;
import com.prideza.app.model.home.ui.fragment.HomeArticleTipsFragment;
import com.prideza.app.model.home.ui.fragment.HomeV2Fragment;

/**
 * 首页容器类 分类列表 adapter
 */
public class HomeContainerViewPgerAdapter extends FragmentPagerAdapter {

    /**
     * Returned by getCount, so the valid positions are 0 to 3. Adding a page means raising this
     * value and adding a branch in both getItem and getPageTitle.
     */
    private static final int VIEW_SIZE = 4;

    /**
     * Position constants shared by getItem and getPageTitle.
     */
    private static final int VIEW_1 = 0;
    private static final int VIEW_2 = 1;
    private static final int VIEW_3 = 2;
    private static final int VIEW_4 = 3;

    /**
     * Each field stays null until getItem is first asked for its position, and the same instance
     * is returned afterwards.
     */
    private HomeV2Fragment mFragment1;
    private HomeArticleTipsFragment mFragment2;
    private HelpFarmersFragment mFragment3;
    private DirectDealFragment mFragment4;

    public HomeContainerViewPgerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Positions outside 0..VIEW_SIZE-1 yield null rather than a fragment.
        if (position < 0 || position >= VIEW_SIZE) {
            return null;
        } else if (position == VIEW_1) {
            if (mFragment1 == null) {
                mFragment1 = HomeV2Fragment.newInstance();
            }
            return mFragment1;
        } else if (position == VIEW_2) {
            if (mFragment2 == null) {
                mFragment2 = HomeArticleTipsFragment.newInstance();
            }
            return mFragment2;
        } else if (position == VIEW_3) {
            if (mFragment3 == null) {
                mFragment3 = HelpFarmersFragment.newInstance();
            }
            return mFragment3;
        } else if (position == VIEW_4) {
            if (mFragment4 == null) {
                mFragment4 = DirectDealFragment.newInstance();
            }
            return mFragment4;
        }
        return null;
    }

    @Override
    public int getCount() {
        return VIEW_SIZE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Out-of-range positions have no title. For example, position 2 returns the title for the
        // HelpFarmersFragment page.
        if (position < 0 || position >= VIEW_SIZE) {
            return null;
        } else if (position == VIEW_1) {
            return "精选";
        } else if (position == VIEW_2) {
            return "塑才文化";
        } else if (position == VIEW_3) {
            return "惠农助农";
        } else if (position == VIEW_4) {
            return "工厂直营";
        }
        return null;
    }
}
