/*
 * Connects MyWalletActivity's annotated fields to views in its layout, sends clicks on three views
 * to onViewClicked, and undoes all of this in unbind. The constructor looks up each view by id and
 * casts it to the field's type. For each clickable view it also keeps the view in a field of its
 * own so that unbind can later detach the listener. unbind clears the activity's fields and those
 * stored views before handing over to the base binding.
 */
package com.prideza.app.model.wallet.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;
import com.prideza.app.widget.ApstsViewPager;

public class MyWalletActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and cleared in unbind; when it is null, unbind has already run.
   */
  private MyWalletActivity target;

  /**
   * These three fields hold the promotion button, the withdrawal button and the rules icon, in
   * that order, and are kept only so that unbind can remove their click listeners.
   */
  private View view2131297773;

  private View view2131298020;

  private View view2131297830;

  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    // The base binding runs first with the same root view.
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup fails with a message naming the field if the id is missing or the view
    // has the wrong type, so layout mismatches show up at bind time.
    target.mCumulativeMoney = Utils.findRequiredViewAsType(source, R.id.cumulative_money, "field 'mCumulativeMoney'", TextView.class);
    target.mWithdrawableAmountTv = Utils.findRequiredViewAsType(source, R.id.withdrawable_amount_tv, "field 'mWithdrawableAmountTv'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ApstsViewPager.class);
    view = Utils.findRequiredView(source, R.id.withdrawal_btn, "field 'mWithdrawalBtn' and method 'onViewClicked'");
    target.mWithdrawalBtn = Utils.castView(view, R.id.withdrawal_btn, "field 'mWithdrawalBtn'", TextView.class);
    view2131298020 = view;
    // The debounced listener passes the clicked view itself, so that onViewClicked can switch on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLeftMoney = Utils.findRequiredViewAsType(source, R.id.left_money, "field 'mLeftMoney'", TextView.class);
    target.mRightMoney = Utils.findRequiredViewAsType(source, R.id.right_money, "field 'mRightMoney'", TextView.class);
    target.mTeamIncomeTv = Utils.findRequiredViewAsType(source, R.id.teamIncome_tv, "field 'mTeamIncomeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.team_promotion_btn, "field 'mTeamPromotionBtn' and method 'onViewClicked'");
    target.mTeamPromotionBtn = view;
    view2131297773 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The rules icon has no field in the activity; only its listener and the stored view are set.
    view = Utils.findRequiredView(source, R.id.title_tips, "method 'onViewClicked'");
    view2131297830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyWalletActivity target = this.target;
    // A second call to unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCumulativeMoney = null;
    target.mWithdrawableAmountTv = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mWithdrawalBtn = null;
    target.mLeftMoney = null;
    target.mRightMoney = null;
    target.mTeamIncomeTv = null;
    target.mTeamPromotionBtn = null;

    // Removing the listeners stops these views from calling back into the cleared activity.
    view2131298020.setOnClickListener(null);
    view2131298020 = null;
    view2131297773.setOnClickListener(null);
    view2131297773 = null;
    view2131297830.setOnClickListener(null);
    view2131297830 = null;

    // The base binding's fields are cleared last.
    super.unbind();
  }
}
