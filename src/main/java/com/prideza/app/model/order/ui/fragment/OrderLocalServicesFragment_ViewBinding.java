/*
 * Binds OrderLocalServicesFragment's tab layout and view pager from an inflated view and clears
 * them again. The constructor looks up both views by id and type. unbind nulls both fields and the
 * target, so a second unbind throws IllegalStateException.
 */
package com.prideza.app.model.order.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.prideza.app.R;
import com.prideza.app.widget.ApstsViewPager;

public class OrderLocalServicesFragment_ViewBinding implements Unbinder {
  private OrderLocalServicesFragment target;

  public OrderLocalServicesFragment_ViewBinding(OrderLocalServicesFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type; the quoted
    // name goes into its error message.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ApstsViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderLocalServicesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
