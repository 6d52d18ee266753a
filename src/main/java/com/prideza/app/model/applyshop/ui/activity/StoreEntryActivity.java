/*
 * Lets the user pick between the local-service and online-mall entry forms. Each form is a
 * StoreEntryFragment in fl_container, tagged local_settled or online_settled. initView reads type
 * and audit number from the Intent, recovers any tagged fragments left from recreation, and shows
 * one form. The click handlers set mType before switching, and a fragment gets the mType current
 * when it is first built.
 */
package com.prideza.app.model.applyshop.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity;
import com.prideza.app.model.applyshop.ui.fragment.StoreEntryFragment;

/**
 * 直接入驻
 */
public class StoreEntryActivity extends BaseActivity {


  @BindView(R.id.local_services_btn)
  TextView mLocalServicesBtn;
  @BindView(R.id.online_shop_btn)
  TextView mOnlineShopBtn;

  private Fragment mLocalSettledFragment;
  private Fragment mOnlineSettledFragment;
  /**
   * Any value other than 1, including a missing extra read as 0, opens the online form.
   */
  private int mType;//1 本地服务 2线上商城
  private String mBusinessauditno;

  @Override
  protected int getChildContentViewId() {
    return R.layout.activity_storeentry;
  }

  @Override
  protected void initImmersionBar() {
    super.initImmersionBar();
    ImmersionBar.with(this)
      .titleBar(R.id.app_toolbar)
      .navigationBarColor(R.color.color_FFF)
      .statusBarDarkFont(true)
      .init();
    mToolbar.setNavigationOnClickListener(view -> finish());
  }

  @Override
  protected void initView(Bundle savedInstanceState) {

    mType = getIntent().getIntExtra("type", 0);
    mBusinessauditno = getIntent().getStringExtra("businessauditno");
    // The tags must match the ones used in add. Finding restored fragments here stops a recreated
    // activity from stacking duplicate forms.
    mLocalSettledFragment = getSupportFragmentManager().findFragmentByTag("local_settled");
    mOnlineSettledFragment = getSupportFragmentManager().findFragmentByTag("online_settled");

    // Example: a launch with no type extra gives 0, which falls to initFragment2.
    if (mType == 1) {
      initFragment1();
    } else {
      initFragment2();
    }
  }

  private void initFragment1() {
    mLocalServicesBtn.setBackgroundResource(R.drawable.ic_storeentry_select);
    mLocalServicesBtn.setTextColor(getResources().getColor(R.color.color_Main));
    mOnlineShopBtn.setBackgroundResource(R.drawable.ic_storeentry_unselect);
    mOnlineShopBtn.setTextColor(getResources().getColor(R.color.color_333333));

    FragmentTransaction fragmentTransaction =
      getSupportFragmentManager().beginTransaction();
    // Built only once. Launched with type 1, a tap on online sets mType to 2 and then builds the
    // online fragment with 2.
    if (mLocalSettledFragment == null) {
      mLocalSettledFragment = StoreEntryFragment.newInstance(mType, mBusinessauditno);
      fragmentTransaction.add(R.id.fl_container, mLocalSettledFragment, "local_settled");
    }
    hideFragment(fragmentTransaction);
    fragmentTransaction.show(mLocalSettledFragment);
    // Plain commit is used here because it only runs from initView and click handlers, not from
    // late callbacks.
    fragmentTransaction.commit();
  }

  /**
   * 线上入驻
   */
  private void initFragment2() {
    mLocalServicesBtn.setBackgroundResource(R.drawable.ic_storeentry_unselect);
    mLocalServicesBtn.setTextColor(getResources().getColor(R.color.color_333333));
    mOnlineShopBtn.setBackgroundResource(R.drawable.ic_storeentry_select);
    mOnlineShopBtn.setTextColor(getResources().getColor(R.color.color_Main));

    FragmentTransaction fragmentTransaction =
      getSupportFragmentManager().beginTransaction();
    if (mOnlineSettledFragment == null) {
      mOnlineSettledFragment = StoreEntryFragment.newInstance(mType, mBusinessauditno);
      fragmentTransaction.add(R.id.fl_container, mOnlineSettledFragment, "online_settled");
    }
    hideFragment(fragmentTransaction);
    fragmentTransaction.show(mOnlineSettledFragment);
    fragmentTransaction.commit();
  }

  @OnClick({R.id.online_shop_btn, R.id.local_services_btn})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.local_services_btn://本地服务
        // mType must change before initFragment1, since it is passed to newInstance when the
        // fragment is first created.
        mType = 1;
        initFragment1();
        break;
      case R.id.online_shop_btn://线上商城
        mType = 2;
        initFragment2();
        break;
    }
  }

  /**
   * 隐藏所有的Fragment
   * @param transaction
   */
  private void hideFragment(FragmentTransaction transaction){
    if (mLocalSettledFragment != null) {
      transaction.hide(mLocalSettledFragment);
    }
    if (mOnlineSettledFragment != null) {
      transaction.hide(mOnlineSettledFragment);
    }
  }
}
