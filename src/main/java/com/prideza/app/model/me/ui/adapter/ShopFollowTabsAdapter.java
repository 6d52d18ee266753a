/*
 * Supplies a two-page pager of followed shops: page 0 holds a ShopLocalFollowFragment titled 生活服务,
 * and page 1 holds a ShopOnLineFollowFragment titled 商城. Each fragment is created on first request
 * and cached in a field, so later getItem calls for the same position return the same instance.
 */
package com.prideza.app.model.me.ui.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.prideza.app.model.me.ui.fragment.ShopLocalFollowFragment;
import com.prideza.app.model.me.ui.fragment.ShopOnLineFollowFragment;

public class ShopFollowTabsAdapter extends FragmentPagerAdapter {

    private static final int VIEW_SIZE = 2;
    private static final int VIEW_1 = 0;
    private static final int VIEW_2 = 1;
    private ShopLocalFollowFragment mFragment1;
    private ShopOnLineFollowFragment mFragment2;

    public ShopFollowTabsAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Positions outside 0 to VIEW_SIZE - 1 fall through to null; getCount caps the positions
        // the pager asks for.
        if (position >= 0 && position < VIEW_SIZE) {
            if (position == VIEW_1) {
                if (mFragment1 == null) mFragment1 = new ShopLocalFollowFragment();
                return mFragment1;
            } else if (position == VIEW_2) {
                if (mFragment2 == null) mFragment2 = new ShopOnLineFollowFragment();
                return mFragment2;
            }
        }
        return null;
    }

    @Override
    public int getCount() {
        return VIEW_SIZE;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles use the same position mapping as getItem and return null for positions out of
        // range.
        if (position >= 0 && position < VIEW_SIZE) {
            if (position == VIEW_1) {
                return "生活服务";
            } else if (position == VIEW_2) {
                return "商城";
            }
        }
        return null;
    }
}
