/*
 * Shows orders in one of two fragments, a local services list or an online list, which share the
 * fl_container and are switched by two top buttons. The TopIndex extra picks the first tab, and
 * ViewPagerIndex is handed to the online fragment when it is built. Each fragment is created at
 * most once per activity instance and then only hidden or shown, so switching keeps its state.
 * After recreation the fragments the manager restored are reused instead of added again.
 */
package com.prideza.app.model.order.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity;
import com.prideza.app.model.order.ui.fragment.OrderLocalServicesFragment;
import com.prideza.app.model.order.ui.fragment.OrderOnlineFragment;

public class OrderActivity extends BaseActivity {

    @BindView(R.id.local_services_btn)
    TextView mLocalServicesBtn;
    @BindView(R.id.online_shop_btn)
    TextView mOnlineShopBtn;
    /**
     * Stays null until its tab is first shown or until it is found among restored fragments.
     */
    private OrderLocalServicesFragment mOrderLocalServicesFragment;
    private OrderOnlineFragment mOrderOnlineFragment;


    /**
     * 0 selects local services and 1 selects online; any other value shows no fragment.
     */
    private int mTopIndex;
    /**
     * Read only when the online fragment is first created, so later tab switches do not pass it
     * again.
     */
    private int mViewPagerIndex = 0;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.app_toolbar)
                .navigationBarColor(R.color.color_FFF)
                .statusBarDarkFont(true)
                .init();
        // mToolbar comes from the base activity; its navigation icon closes this screen.
        mToolbar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_order;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        mTopIndex = getIntent().getIntExtra("TopIndex", 0);
        mViewPagerIndex = getIntent().getIntExtra("ViewPagerIndex", 0);
        // On recreation the fragment manager has already restored the fragments, so they are
        // picked up here; without this each init method would add a second copy on top of the
        // restored one.
        if (savedInstanceState != null) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof OrderLocalServicesFragment) {
                    mOrderLocalServicesFragment = (OrderLocalServicesFragment) fragment;
                } else if (fragment instanceof OrderOnlineFragment) {
                    mOrderOnlineFragment = (OrderOnlineFragment) fragment;
                }
            }
        }
        // For example, TopIndex 1 and ViewPagerIndex 2 open the online tab with 2 passed to the
        // new fragment.
        switch (mTopIndex) {
            case 0:
                initFragment1();
                break;
            case 1:
                initFragment2();
                break;
        }
    }

    private void initFragment1() {
        // The white background marks the selected tab and the grey one the other.
        mLocalServicesBtn.setBackgroundResource(R.drawable.shape_white_btnbg_4dp);
        mOnlineShopBtn.setBackgroundResource(R.drawable.shape_grey_e8e8e8_btn_4dp_btn);

        FragmentManager fragmentManager = this.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Created and added only on the first visit; later visits reuse the same instance.
        if (mOrderLocalServicesFragment == null) {
            mOrderLocalServicesFragment = OrderLocalServicesFragment.newInstance();
            fragmentTransaction.add(R.id.fl_container, mOrderLocalServicesFragment);
        }
        // Both fragments are hidden, then the chosen one is shown in the same transaction, so it
        // ends up as the only visible one.
        hideFragment(fragmentTransaction);
        fragmentTransaction.show(mOrderLocalServicesFragment);
        fragmentTransaction.commit();
    }

    private void initFragment2() {
        mLocalServicesBtn.setBackgroundResource(R.drawable.shape_grey_e8e8e8_btn_4dp_btn);
        mOnlineShopBtn.setBackgroundResource(R.drawable.shape_white_btnbg_4dp);

        FragmentManager fragmentManager = this.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (mOrderOnlineFragment == null) {
            mOrderOnlineFragment = OrderOnlineFragment.newInstance(mViewPagerIndex);
            fragmentTransaction.add(R.id.fl_container, mOrderOnlineFragment);
        }
        hideFragment(fragmentTransaction);
        fragmentTransaction.show(mOrderOnlineFragment);
        fragmentTransaction.commit();
    }

    @OnClick({R.id.local_services_btn, R.id.online_shop_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.local_services_btn:
                initFragment1();
                break;
            case R.id.online_shop_btn:
                initFragment2();
                break;
        }
    }

    /**
     * Null checks are needed because a tab that was never opened has no fragment to hide.
     */
    private void hideFragment(@NonNull FragmentTransaction transaction) {
        if (this.mOrderLocalServicesFragment != null) {
            transaction.hide(this.mOrderLocalServicesFragment);
        }
        if (this.mOrderOnlineFragment != null) {
            transaction.hide(this.mOrderOnlineFragment);
        }
    }
}
