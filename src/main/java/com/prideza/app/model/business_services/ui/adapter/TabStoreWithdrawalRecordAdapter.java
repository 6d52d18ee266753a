/*
 * Supplies the two pages of a tabbed pager: an account balance page and a platform discount
 * settlement page. Each fragment is created on first request and cached in a field, so repeated
 * getItem calls for a position return the same instance. getPageTitle gives the matching tab
 * label.
 */
package com.prideza.app.model.business_services.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.prideza.app.model.business_services.ui.fragment.StoreAccountBalanceFragment;
import com.prideza.app.model.business_services.ui.fragment.StorePlatformDiscountFragment;

public class TabStoreWithdrawalRecordAdapter extends FragmentPagerAdapter {
    /**
     * Fixes the page count; positions outside 0 to 1 get null from both getItem and getPageTitle.
     */
    private static final int VIEW_SIZE = 2;
    private static final int VIEW_1 = 0;
    private static final int VIEW_2 = 1;

    private StoreAccountBalanceFragment mFragment1;
    private StorePlatformDiscountFragment mFragment2;

    public TabStoreWithdrawalRecordAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // For example, position 1 creates a StorePlatformDiscountFragment once and returns that
        // same object on later calls.
        if (position >= 0 && position < VIEW_SIZE) {
            if (position == VIEW_1) {
                if (mFragment1 == null) {
                    mFragment1 = new StoreAccountBalanceFragment();
                }
                return mFragment1;
            } else if (position == VIEW_2) {
                if (mFragment2 == null) {
                    mFragment2 = new StorePlatformDiscountFragment();
                }
                return mFragment2;
            }
        }
        return null;
    }

    @Override
    public int getCount() {
        return VIEW_SIZE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position >= 0 && position < VIEW_SIZE) {
            // Titles follow the same order as getItem: account balance first, discount settlement
            // second.
            if (position == VIEW_1) {
                return "账户余额";
            } else if (position == VIEW_2) {
                return "平台优惠结算";
            }
        }
        return null;
    }
}
