/*
 * Connects the activity's tab strip and pager fields to views found by id, and clears them again
 * on unbind.
 */
package com.prideza.app.model.civilization.ui.activity;

import android.view.View;

import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;
import com.prideza.app.widget.ApstsViewPager;

public class PracticeMerchantSearchResultsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PracticeMerchantSearchResultsActivity target;

  public PracticeMerchantSearchResultsActivity_ViewBinding(
      PracticeMerchantSearchResultsActivity target) {
    // With no explicit root, views are looked up in the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PracticeMerchantSearchResultsActivity_ViewBinding(
      PracticeMerchantSearchResultsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ApstsViewPager.class);
  }

  @Override
  public void unbind() {
    PracticeMerchantSearchResultsActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;

    // The parent's bindings are released last, after this class's own fields.
    super.unbind();
  }
}
