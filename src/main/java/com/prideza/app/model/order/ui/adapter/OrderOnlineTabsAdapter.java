/*
 * Supplies five tab pages for the online-order screen, pairing each position from 0 to 4 with one
 * online-order list fragment and a Chinese tab title. Each fragment is created by its newInstance
 * factory on the first getItem call for its position and is then cached in a field, so the adapter
 * hands back one instance per tab. Both getItem and getPageTitle return null outside 0 to 4, and
 * the two methods must list tabs in the same order for titles to match pages.
 */
package com.prideza.app.model.order.ui.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.prideza.app.model.order.ui.fragment.AftermarketOnlineOrderFragment;
import com.prideza.app.model.order.ui.fragment.AllOnlineOrderFragment;
import com.prideza.app.model.order.ui.fragment.PaymentWaitOnlineOrderFragment;
import com.prideza.app.model.order.ui.fragment.WaitingDeliveryOnlineOrderFragment;
import com.prideza.app.model.order.ui.fragment.WaitingShipmentOnlineOrderFragment;

public class OrderOnlineTabsAdapter extends FragmentPagerAdapter {

    /**
     * Tab count that getCount reports and that both lookup methods use as their upper bound.
     */
    private static final int VIEW_SIZE = 5;
    private static final int VIEW_1 = 0;
    private static final int VIEW_2 = 1;
    private static final int VIEW_3 = 2;
    private static final int VIEW_4 = 3;
    private static final int VIEW_5 = 4;
    /**
     * One lazily created fragment per tab, kept for the adapter's lifetime once built.
     */
    private AllOnlineOrderFragment mFragment1;
    private PaymentWaitOnlineOrderFragment mFragment2;
    private WaitingShipmentOnlineOrderFragment mFragment3;
    private WaitingDeliveryOnlineOrderFragment mFragment4;
    private AftermarketOnlineOrderFragment mFragment5;

    public OrderOnlineTabsAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside the five tabs returns null instead of throwing.
        if (position < 0 || position >= getCount()) {
            return null;
        }
        if (position == VIEW_1) {
            if (mFragment1 == null) {
                mFragment1 = AllOnlineOrderFragment.newInstance();
            }
            return mFragment1;
        } else if (position == VIEW_2) {
            if (mFragment2 == null) {
                mFragment2 = PaymentWaitOnlineOrderFragment.newInstance();
            }
            return mFragment2;
        } else if (position == VIEW_3) {
            if (mFragment3 == null) {
                mFragment3 = WaitingShipmentOnlineOrderFragment.newInstance();
            }
            return mFragment3;
        } else if (position == VIEW_4) {
            if (mFragment4 == null) {
                mFragment4 = WaitingDeliveryOnlineOrderFragment.newInstance();
            }
            return mFragment4;
        } else if (position == VIEW_5) {
            if (mFragment5 == null) {
                mFragment5 = AftermarketOnlineOrderFragment.newInstance();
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
        // Titles run all, awaiting payment, awaiting shipment, awaiting receipt and awaiting
        // review, matching the fragment order in getItem.
        if (position == VIEW_1) {
            return "全部";
        } else if (position == VIEW_2) {
            return "待付款";
        } else if (position == VIEW_3) {
            return "待发货";
        } else if (position == VIEW_4) {
            return "待收货";
        } else if (position == VIEW_5) {
            return "待评价";
        }
        return null;
    }
}
