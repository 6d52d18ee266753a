/*
 * Binds PracticeCultureListActivity's tab layout and pager from a root view and clears them on
 * unbind, alongside the base binding, which runs with the same arguments.
 */
package com.prideza.app.model.civilization.ui.activity;

import android.view.View;

import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;
import com.prideza.app.widget.ApstsViewPager;

public class PracticeCultureListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PracticeCultureListActivity target;

  /**
   * Looks the views up under the window's decor view.
   */
  public PracticeCultureListActivity_ViewBinding(PracticeCultureListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PracticeCultureListActivity_ViewBinding(PracticeCultureListActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails with the quoted field name if the id is missing or the view has another
    // type.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ApstsViewPager.class);
  }

  /**
   * Throws if called twice. The two fields are cleared before the base class unbinds.
   */
  @Override
  public void unbind() {
    PracticeCultureListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;

    super.unbind();
  }
}
