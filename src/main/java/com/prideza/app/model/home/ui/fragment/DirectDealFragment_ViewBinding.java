/*
 * Butter Knife binding for DirectDealFragment. The constructor looks up the tab layout and view
 * pager into the fragment's fields and attaches a debouncing click listener to roundImageView that
 * forwards to onViewClicked. unbind clears the fields and that listener, and it may run only once.
 */
package com.prideza.app.model.home.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.prideza.app.R;
import com.prideza.app.widget.ApstsViewPager;

public class DirectDealFragment_ViewBinding implements Unbinder {
  private DirectDealFragment target;

  /**
   * Kept so that unbind can detach the click listener it installed.
   */
  private View viewRoundImageView;

  public DirectDealFragment_ViewBinding(final DirectDealFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or has another type,
    // naming the field in the message.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ApstsViewPager.class);
    view = Utils.findRequiredView(source, R.id.roundImageView, "method 'onViewClicked'");
    viewRoundImageView = view;
    // DebouncingOnClickListener drops rapid repeat taps before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DirectDealFragment target = this.target;
    // A second unbind fails fast instead of clearing an already-released target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;

    viewRoundImageView.setOnClickListener(null);
    viewRoundImageView = null;
  }
}
