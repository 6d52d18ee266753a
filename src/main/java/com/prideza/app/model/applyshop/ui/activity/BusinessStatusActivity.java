/*
 * Shows the audit state of a merchant's store application, with a local-services fragment and an
 * online-shop fragment sharing fl_container. initView reads the status fields from the launching
 * Intent. When enterStoreSuccess is 0 it picks the fragment straight from applyStoreType;
 * otherwise it asks BusinessStatusPresenter for business info, and the getBusinessInfo callback
 * stores the bean and picks fragments by settled type. initFragment1 and initFragment2 both go
 * through hideFragment, so only the chosen fragment stays visible. Each fragment is built once,
 * from the bean if it has arrived or else from the status and audit number.
 */
package com.prideza.app.model.applyshop.ui.activity;

import android.content.Intent;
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
import com.prideza.app.entity.BusinessInfoBean;
import com.prideza.app.model.applyshop.contract.BusinessStatusContract;
import com.prideza.app.model.applyshop.presenter.BusinessStatusPresenter;
import com.prideza.app.model.applyshop.ui.fragment.BusinessStatusLocalFragment;
import com.prideza.app.model.applyshop.ui.fragment.BusinessStatusOnLineFragment;

/**
 * 账号审核状态描述
 */
public class BusinessStatusActivity extends BaseActivity implements BusinessStatusContract.BusinessStatusView {

  @BindView(R.id.local_services_btn)
  TextView mLocalServicesBtn;
  @BindView(R.id.online_shop_btn)
  TextView mOnlineShopBtn;

  private Fragment mBusinessStatusLocalFragment;//本地服务
  private Fragment mBusinessStatusOnLineFragment;//线上商城
  /**
   * Values 1 and 3 lock the two toggle buttons when nothing is settled yet.
   */
  private int mStatus;//参考业务综合审核状态
  private String mAuditOpinion;//审核原因
  private int mApplyStoreType;//审核类型  1  本地 2 线上
  private int mEnterStoreSuccess;//成功入驻的类型
  private String mBusinessAuditNo;//当前请求的单号
  /**
   * Stays null until getBusinessInfo runs, and picks which newInstance overload the fragments are
   * built with.
   */
  private BusinessInfoBean mDataBean;

  @Override
  protected int getChildContentViewId() {
    return R.layout.activity_businessstatus;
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
    // After recreation the fragment manager restores the old fragments, so they are picked up
    // here; otherwise initFragment would add a second copy on top of the restored one.
    if (savedInstanceState != null) {
      for (Fragment fragment : getSupportFragmentManager().getFragments()) {
        if (fragment instanceof BusinessStatusLocalFragment) {
          mBusinessStatusLocalFragment = fragment;
        } else if (fragment instanceof BusinessStatusOnLineFragment) {
          mBusinessStatusOnLineFragment = fragment;
        }
      }
    }

    mAuditOpinion = getIntent().getStringExtra("auditOpinion");
    mStatus = getIntent().getIntExtra("status", 0);
    mEnterStoreSuccess = getIntent().getIntExtra("enterStoreSuccess", 0);
    mApplyStoreType = getIntent().getIntExtra("applyStoreType", 0);
    mBusinessAuditNo = getIntent().getStringExtra("businessAuditNo");

    // A presenter is made on each initView call with this activity as its view, and it is started
    // before showBusinessInfo is called.
    BusinessStatusPresenter businessStatusPresenter = new BusinessStatusPresenter(this);
    businessStatusPresenter.onStart();

    // Example: enterStoreSuccess 0, status 3, applyStoreType 2 disables both buttons and shows the
    // online fragment with no request. An applyStoreType other than 1 or 2 shows no fragment.
    if (mEnterStoreSuccess == 0) { //0 暂无入驻
      if (mStatus == 1 || mStatus == 3) { //这两种状态下禁止切换
        mLocalServicesBtn.setEnabled(false);
        mOnlineShopBtn.setEnabled(false);
      }
      if (mApplyStoreType == 1) {//申请本地服务
        initFragment1();
      } else if (mApplyStoreType == 2) {//申请线上商城
        initFragment2();
      }
    } else { //入驻类型  1 本地 2 线上 3本地+线上
      // No fragment is shown here; they appear once the presenter calls getBusinessInfo.
      businessStatusPresenter.showBusinessInfo();
    }
  }

  @OnClick({R.id.open_app, R.id.online_shop_btn, R.id.local_services_btn})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.local_services_btn://本地服务
        initFragment1();
        break;
      case R.id.online_shop_btn://线上商城
        initFragment2();
        break;
      case R.id.open_app://打开APP
        startActivity(new Intent(mActivity, MerchantDownloadActivity.class));
        break;
    }
  }

  /**
   * Marks the local button as selected and shows the local fragment.
   */
  private void initFragment1() {
    mLocalServicesBtn.setBackgroundResource(R.drawable.shape_white_btnbg_4dp);
    mOnlineShopBtn.setBackgroundResource(R.drawable.shape_grey_e8e8e8_btn_4dp_btn);

    FragmentTransaction fragmentTransaction =
      getSupportFragmentManager().beginTransaction();
    // The first call decides which overload builds the fragment. A bean that arrives later does
    // not rebuild a fragment that already exists.
    if (mDataBean != null) {
      if (mBusinessStatusLocalFragment == null) {
        mBusinessStatusLocalFragment = BusinessStatusLocalFragment
          .newInstance(mDataBean, mEnterStoreSuccess, mAuditOpinion);
        fragmentTransaction.add(R.id.fl_container, mBusinessStatusLocalFragment);
      }
      } else {
        if (mBusinessStatusLocalFragment == null) {
          mBusinessStatusLocalFragment = BusinessStatusLocalFragment
            .newInstance(mStatus, mBusinessAuditNo, mEnterStoreSuccess, mAuditOpinion);
          fragmentTransaction.add(R.id.fl_container, mBusinessStatusLocalFragment);
        }
      }
      // Both fragments are hidden first, and the show call later in the same transaction makes the
      // chosen one visible again.
      hideFragment(fragmentTransaction);
      fragmentTransaction.show(mBusinessStatusLocalFragment);
      // Allowing state loss keeps a late presenter callback from throwing after the state is
      // saved, but then the switch may not survive recreation.
      fragmentTransaction.commitAllowingStateLoss();
    }

  private void initFragment2() {
    mLocalServicesBtn.setBackgroundResource(R.drawable.shape_grey_e8e8e8_btn_4dp_btn);
    mOnlineShopBtn.setBackgroundResource(R.drawable.shape_white_btnbg_4dp);

    FragmentTransaction fragmentTransaction =
      getSupportFragmentManager().beginTransaction();
    if (mDataBean != null) {
      if (mBusinessStatusOnLineFragment == null) {
        mBusinessStatusOnLineFragment = BusinessStatusOnLineFragment
          .newInstance(mDataBean, mEnterStoreSuccess, mAuditOpinion);

        fragmentTransaction.add(R.id.fl_container, mBusinessStatusOnLineFragment);
      }
    } else {
      if (mBusinessStatusOnLineFragment == null) {
        mBusinessStatusOnLineFragment = BusinessStatusOnLineFragment
          .newInstance(mStatus, mBusinessAuditNo, mEnterStoreSuccess, mAuditOpinion);

        fragmentTransaction.add(R.id.fl_container, mBusinessStatusOnLineFragment);
      }
    }
    hideFragment(fragmentTransaction);
    fragmentTransaction.show(mBusinessStatusOnLineFragment);
    fragmentTransaction.commitAllowingStateLoss();
  }

  /**
   * 隐藏所有的Fragment
   * @param transaction
   */
  private void hideFragment(FragmentTransaction transaction){
    if (mBusinessStatusLocalFragment != null) {
      transaction.hide(mBusinessStatusLocalFragment);
    }
    if (mBusinessStatusOnLineFragment != null) {
      transaction.hide(mBusinessStatusOnLineFragment);
    }
  }

  /**
   * For type 3 the online fragment is made first and the local one last, so both exist and local
   * is left visible. Values other than 1, 2 or 3 show nothing.
   */
  @Override
  public void getBusinessInfo(BusinessInfoBean data) {
    mDataBean = data;
    if (mEnterStoreSuccess == 1) {
      initFragment1();
    } else if(mEnterStoreSuccess == 2) {
      initFragment2();
    } else if(mEnterStoreSuccess == 3){
      initFragment2();
      initFragment1();
    }
  }

}
