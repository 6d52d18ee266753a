/*
 * Binds StoreWithdrawalRecordActivity's total text, tab strip and pager by id, failing with the
 * quoted field name if a view is missing. unbind clears them and then the base bindings.
 */
package com.prideza.app.model.business_services.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;
import com.prideza.app.widget.ApstsViewPager;

public class StoreWithdrawalRecordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private StoreWithdrawalRecordActivity target;

  /**
   * Uses the window's decor view as the root, so the content view must already be set.
   */
  public StoreWithdrawalRecordActivity_ViewBinding(StoreWithdrawalRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StoreWithdrawalRecordActivity_ViewBinding(StoreWithdrawalRecordActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.mAllMoney = Utils.findRequiredViewAsType(source, R.id.all_money, "field 'mAllMoney'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ApstsViewPager.class);
  }

  @Override
  public void unbind() {
    StoreWithdrawalRecordActivity target = this.target;
    // A null target means unbind already ran; a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAllMoney = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    super.unbind();
  }
}
