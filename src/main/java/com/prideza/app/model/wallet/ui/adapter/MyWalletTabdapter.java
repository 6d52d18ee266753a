/*
 * Supplies a two-page pager: position 0 holds the order-expenses fragment and position 1 the
 * withdrawal fragment. Each fragment is created on first request and cached in a field, so later
 * getItem calls for the same position return the same instance. getPageTitle uses the same
 * position constants, so pages and titles stay paired.
 */
package com.prideza.app.model.wallet.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.prideza.app.model.wallet.ui.fragment.OrderExpensesFragment;
import com.prideza.app.model.wallet.ui.fragment.WithdrawalFragment;

public class MyWalletTabdapter extends FragmentPagerAdapter {

    /**
     * These fields stay null until getItem first asks for their position.
     */
    private OrderExpensesFragment mFragment1;
    private WithdrawalFragment mFragment2;

    /**
     * VIEW_SIZE drives both getCount and the range checks. Adding a page needs a new index
     * constant and branches in both getItem and getPageTitle.
     */
    private static final int VIEW_SIZE = 2;
    private static final int VIEW_1 = 0;
    private static final int VIEW_2 = 1;

    public MyWalletTabdapter(FragmentManager fm) {
        super(fm);
    }


    @Override
    public Fragment getItem(int position) {
        // A position outside 0 to VIEW_SIZE - 1 skips both branches and reaches the null return.
        if (position >= 0 && position < VIEW_SIZE) {

            if (position == VIEW_1) {
                if (mFragment1 == null) {
                    mFragment1 = OrderExpensesFragment.newInstance();
                }
                return mFragment1;
            }
            if (position == VIEW_2) {
                if (mFragment2 == null) {
                    mFragment2 = WithdrawalFragment.newInstance();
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
            if (position == VIEW_1) {
                return "订单支出";
            }
            if (position == VIEW_2) {
                return "提现";
            }
        }
        return null;

    }
}
