/*
 * Connects HomeContainerFragment to its layout. It looks up the city label, tab layout and pager
 * as required views, and routes clicks on the city button, search field and QR icon to
 * onViewClicked. Each click listener is a debouncing listener, which ignores further clicks until
 * the current one has been handled. unbind nulls the fragment's fields, removes the three click
 * listeners and drops the held views; a second call throws IllegalStateException.
 */
package com.prideza.app.model.home.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.prideza.app.R;
import com.prideza.app.widget.ApstsViewPager;

public class HomeContainerFragment_ViewBinding implements Unbinder {
  private HomeContainerFragment target;

  /**
   * The clicked views are kept only so that unbind can remove their listeners.
   */
  private View cityBtnView;

  private View screenEtView;

  private View qrCodeIvView;

  @UiThread
  public HomeContainerFragment_ViewBinding(final HomeContainerFragment target, View source) {
    this.target = target;

    View view;
    target.mCityPosition = Utils.findRequiredViewAsType(source, R.id.city_position, "field 'mCityPosition'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ApstsViewPager.class);
    // The description argument is used in the error raised when the required view is missing.
    view = Utils.findRequiredView(source, R.id.city_btn, "method 'onViewClicked'");
    cityBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.screen_et, "method 'onViewClicked'");
    screenEtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qr_code_iv, "method 'onViewClicked'");
    qrCodeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    HomeContainerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCityPosition = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    // Removing the listeners stops these views from calling back into a fragment whose bound
    // fields are already null.
    cityBtnView.setOnClickListener(null);
    cityBtnView = null;
    screenEtView.setOnClickListener(null);
    screenEtView = null;
    qrCodeIvView.setOnClickListener(null);
    qrCodeIvView = null;
  }
}
