/*
 * Connects HomeV2ContainerFragment to its layout. The city label, tab strip and pager are stored
 * in its fields. The city button, search field and QR icon all send clicks to its single
 * onViewClicked method, which tells them apart by view id. Every view is required, and unbind
 * clears the fields and listeners and may run only once.
 */
package com.prideza.app.model.home.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.prideza.app.R;
import com.prideza.app.widget.ApstsViewPager;

public class HomeV2ContainerFragment_ViewBinding implements Unbinder {
  private HomeV2ContainerFragment target;

  /**
   * The three clickable views are kept only so unbind can detach their listeners; they have no
   * target fields.
   */
  private View cityBtnView;

  private View screenEtView;

  private View qrCodeIvView;

  public HomeV2ContainerFragment_ViewBinding(final HomeV2ContainerFragment target, View source) {
    this.target = target;

    View view;
    target.mCityPosition = Utils.findRequiredViewAsType(source, R.id.city_position, "field 'mCityPosition'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ApstsViewPager.class);
    view = Utils.findRequiredView(source, R.id.city_btn, "method 'onViewClicked'");
    cityBtnView = view;
    // DebouncingOnClickListener ignores quick repeated clicks, so a rapid double tap cannot open
    // two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.screen_et, "method 'onViewClicked'");
    screenEtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.qr_code_iv, "method 'onViewClicked'");
    qrCodeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Throws if the binding was already released; otherwise the fields are nulled first and the
    // listeners are removed after.
    HomeV2ContainerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCityPosition = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    cityBtnView.setOnClickListener(null);
    cityBtnView = null;
    screenEtView.setOnClickListener(null);
    screenEtView = null;
    qrCodeIvView.setOnClickListener(null);
    qrCodeIvView = null;
  }
}
