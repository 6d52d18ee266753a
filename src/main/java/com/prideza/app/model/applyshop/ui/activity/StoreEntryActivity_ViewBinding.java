/*
 * Binds StoreEntryActivity's two toggle TextViews into its fields and sends their clicks to
 * onViewClicked through debouncing listeners. unbind clears the fields and listeners and refuses a
 * second call.
 */
package com.prideza.app.model.applyshop.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;

public class StoreEntryActivity_ViewBinding extends BaseActivity_ViewBinding {
  private StoreEntryActivity target;

  private View localServicesBtnView;
  private View onlineShopBtnView;

  public StoreEntryActivity_ViewBinding(StoreEntryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * All lookups run against source; the one-argument constructor passes the window's decor view.
   */
  public StoreEntryActivity_ViewBinding(final StoreEntryActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // This throws if local_services_btn is missing, and the text names the field and click method
    // tied to it.
    view = Utils.findRequiredView(source, R.id.local_services_btn, "field 'mLocalServicesBtn' and method 'onViewClicked'");
    target.mLocalServicesBtn = Utils.castView(view, R.id.local_services_btn, "field 'mLocalServicesBtn'", TextView.class);
    localServicesBtnView = view;
    // Debouncing drops rapid repeat taps, so one tap leads to one fragment transaction.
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
  }

  @Override
  public void unbind() {
    StoreEntryActivity target = this.target;
    // A repeat unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLocalServicesBtn = null;
    target.mOnlineShopBtn = null;

    // Removing the listeners stops the views from holding the activity after unbinding.
    localServicesBtnView.setOnClickListener(null);
    localServicesBtnView = null;
    onlineShopBtnView.setOnClickListener(null);
    onlineShopBtnView = null;

    super.unbind();
  }
}
