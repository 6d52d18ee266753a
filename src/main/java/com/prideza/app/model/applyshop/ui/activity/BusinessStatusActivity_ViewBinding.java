/*
 * Binds BusinessStatusActivity's views. It finds the two toggle TextViews by id, stores them in
 * the activity's fields, and sends clicks on them and on open_app to onViewClicked through
 * debouncing listeners. unbind undoes all of this and may run only once.
 */
package com.prideza.app.model.applyshop.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;

public class BusinessStatusActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BusinessStatusActivity target;

  /**
   * These views are kept only so unbind can remove their click listeners.
   */
  private View localServicesBtnView;
  private View onlineShopBtnView;
  private View openAppView;

  /**
   * Uses the window's decor view as the root for every id lookup.
   */
  public BusinessStatusActivity_ViewBinding(BusinessStatusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BusinessStatusActivity_ViewBinding(final BusinessStatusActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout. The text names the field and
    // method so the error points at the right binding.
    view = Utils.findRequiredView(source, R.id.local_services_btn, "field 'mLocalServicesBtn' and method 'onViewClicked'");
    target.mLocalServicesBtn = Utils.castView(view, R.id.local_services_btn, "field 'mLocalServicesBtn'", TextView.class);
    localServicesBtnView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not run two fragment
    // transactions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.online_shop_btn, "field 'mOnlineShopBtn' and method 'onViewClicked'");
    target.mOnlineShopBtn = Utils.castView(view, R.id.online_shop_btn, "field 'mOnlineShopBtn'", TextView.class);
    onlineShopBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // open_app has no field and only gets a click listener.
    view = Utils.findRequiredView(source, R.id.open_app, "method 'onViewClicked'");
    openAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BusinessStatusActivity target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLocalServicesBtn = null;
    target.mOnlineShopBtn = null;

    localServicesBtnView.setOnClickListener(null);
    localServicesBtnView = null;
    onlineShopBtnView.setOnClickListener(null);
    onlineShopBtnView = null;
    openAppView.setOnClickListener(null);
    openAppView = null;

    // The base binding is released last, after this class has cleared its own references.
    super.unbind();
  }
}
