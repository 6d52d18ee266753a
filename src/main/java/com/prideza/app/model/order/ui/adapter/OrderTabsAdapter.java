/*
 * Supplies the five pages of the order tab pager and their titles. getItem builds each page's
 * fragment on its first request and keeps it in a field, so later calls for that position return
 * the same instance. getPageTitle maps the same positions to labels. Positions run from 0 to 4,
 * and both methods return null for anything outside that range.
 */
package com.prideza.app.model.order.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.prideza.app.model.order.ui.fragment.AftermarketOrderFragment;
import com.prideza.app.model.order.ui.fragment.AllOrderFragment;
import com.prideza.app.model.order.ui.fragment.PaymentWaitOrderFragment;
import com.prideza.app.model.order.ui.fragment.WaitingDeliveryOrderFragment;
import com.prideza.app.model.order.ui.fragment.WaitingShipmentOrderFragment;

public class OrderTabsAdapter extends FragmentPagerAdapter {

    /**
     * getCount returns this page count, and both lookups treat positions at or above it as out of
     * range.
     */
    private static final int VIEW_SIZE = 5;
    private static final int VIEW_1 = 0;
    private static final int VIEW_2 = 1;
    private static final int VIEW_3 = 2;
    private static final int VIEW_4 = 3;
    private static final int VIEW_5 = 4;

    /**
     * One cached page fragment per position, each created lazily by getItem and kept for the
     * adapter's lifetime.
     */
    private AllOrderFragment mFragment1;
    private PaymentWaitOrderFragment mFragment2;
    private WaitingShipmentOrderFragment mFragment3;
    private WaitingDeliveryOrderFragment mFragment4;
    private AftermarketOrderFragment mFragment5;

    public OrderTabsAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    /**
     * FragmentPagerAdapter calls this when it must create a page's fragment; the field cache means
     * a repeated request for the same position gets the existing instance instead of a new one.
     */
    @Override
    public Fragment getItem(int position) {
        if (position < 0 || position >= VIEW_SIZE) {
            return null;
        }
        if (position == VIEW_1) {
            if (mFragment1 == null) {
                mFragment1 = AllOrderFragment.newInstance();
            }
            return mFragment1;
        } else if (position == VIEW_2) {
            if (mFragment2 == null) {
                mFragment2 = PaymentWaitOrderFragment.newInstance();
            }
            return mFragment2;
        } else if (position == VIEW_3) {
            if (mFragment3 == null) {
                mFragment3 = WaitingShipmentOrderFragment.newInstance();
            }
            return mFragment3;
        } else if (position == VIEW_4) {
            if (mFragment4 == null) {
                mFragment4 = WaitingDeliveryOrderFragment.newInstance();
            }
            return mFragment4;
        } else if (position == VIEW_5) {
            if (mFragment5 == null) {
                mFragment5 = AftermarketOrderFragment.newInstance();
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

        if (position < 0 || position >= VIEW_SIZE) {
            return null;
        }
        if (position == VIEW_1) {
            return "全部";
        } else if (position == VIEW_2) {
            return "待付款";
        } else if (position == VIEW_3) {
            return "待发货";
        } else if (position == VIEW_4) {
            return "待收货";
        } else if (position == VIEW_5) {
            // Position 4 is labelled awaiting review and is served by AftermarketOrderFragment,
            // which requests its list with type 4.
            return "待评价";
        }
        return null;
    }
}
