/*
 * Binds PracticeMerchantInfoFragment's tab layout and view pager fields to views under the given
 * root, and routes clicks on the search button to onViewClicked. The button is kept in
 * view7f090503 so that unbind can remove its click listener. unbind also clears both fields and
 * throws if it is called a second time.
 */
package com.prideza.app.model.civilization.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.prideza.app.R;
import com.prideza.app.widget.ApstsViewPager;

public class PracticeMerchantInfoFragment_ViewBinding implements Unbinder {
  private PracticeMerchantInfoFragment target;

  private View view7f090503;

  public PracticeMerchantInfoFragment_ViewBinding(final PracticeMerchantInfoFragment target,
      View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ApstsViewPager.class);
    view = Utils.findRequiredView(source, R.id.search_btn, "method 'onViewClicked'");
    view7f090503 = view;
    // DebouncingOnClickListener passes a click to doClick only when no other click was just
    // handled. This keeps rapid repeat taps from opening the search screen more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PracticeMerchantInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;

    // Removing the listener drops the button's reference back to the fragment before the stored
    // view is cleared.
    view7f090503.setOnClickListener(null);
    view7f090503 = null;
  }
}
