/*
 * Supplies five tab pages for a pager backed by a FragmentManager, pairing each position from 0 to
 * 4 with one local-order list fragment and a Chinese tab title. getItem builds each fragment
 * lazily on its first request and keeps it in a field, so repeated requests for one position
 * return the same instance for the adapter's lifetime. getCount fixes the tab count at five, and
 * both getItem and getPageTitle return null for any position outside 0 to 4, so the two methods
 * must stay aligned position by position.
 */
package com.prideza.app.model.order.ui.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.prideza.app.model.order.ui.fragment.AftermarketLocalOrderFragment;
import com.prideza.app.model.order.ui.fragment.AllLocalOrderFragment;
import com.prideza.app.model.order.ui.fragment.PaymentWaitLocalOrderFragment;
import com.prideza.app.model.order.ui.fragment.WaitingDeliveryLocalOrderFragment;
import com.prideza.app.model.order.ui.fragment.WaitingShipmentLocalOrderFragment;

public class OrderLocalServicesTabsAdapter extends FragmentPagerAdapter {

    /**
     * Tab count; getItem and getPageTitle both bound-check against it, so adding a tab means
     * raising it and adding a branch to each method.
     */
    private static final int VIEW_SIZE = 5;
    private static final int VIEW_1 = 0;
    private static final int VIEW_2 = 1;
    private static final int VIEW_3 = 2;
    private static final int VIEW_4 = 3;
    private static final int VIEW_5 = 4;
    /**
     * One cached fragment per tab, null until getItem first asks for that position.
     */
    private AllLocalOrderFragment mFragment1;
    private PaymentWaitLocalOrderFragment mFragment2;
    private WaitingShipmentLocalOrderFragment mFragment3;
    private WaitingDeliveryLocalOrderFragment mFragment4;
    private AftermarketLocalOrderFragment mFragment5;

    public OrderLocalServicesTabsAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Out-of-range positions yield null rather than throwing.
        if (position < 0 || position >= getCount()) {
            return null;
        }
        if (position == VIEW_1) {
            if (mFragment1 == null) {
                mFragment1 = AllLocalOrderFragment.newInstance();
            }
            return mFragment1;
        } else if (position == VIEW_2) {
            if (mFragment2 == null) {
                mFragment2 = PaymentWaitLocalOrderFragment.newInstance();
            }
            return mFragment2;
        } else if (position == VIEW_3) {
            if (mFragment3 == null) {
                mFragment3 = WaitingShipmentLocalOrderFragment.newInstance();
            }
            return mFragment3;
        } else if (position == VIEW_4) {
            if (mFragment4 == null) {
                mFragment4 = WaitingDeliveryLocalOrderFragment.newInstance();
            }
            return mFragment4;
        } else if (position == VIEW_5) {
            if (mFragment5 == null) {
                mFragment5 = AftermarketLocalOrderFragment.newInstance();
            }
            return mFragment5;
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
        if (position < 0 || position >= getCount()) {
            return null;
        }
        // Titles for positions 0 to 4, in the same order as the fragments returned by getItem.
        if (position == VIEW_1) {
            return "全部";
        } else if (position == VIEW_2) {
            return "待付款";
        } else if (position == VIEW_3) {
            return "待使用";
        } else if (position == VIEW_4) {
            return "待评价";
        } else if (position == VIEW_5) {
            return "售后";
        }
        return null;
    }
}
