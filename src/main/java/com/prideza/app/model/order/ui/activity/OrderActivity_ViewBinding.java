/*
 * Binds OrderActivity's two tab buttons to its fields and sends their clicks to onViewClicked;
 * unbind clears both fields, removes the listeners, and throws if called a second time.
 */
package com.prideza.app.model.order.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;

public class OrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OrderActivity target;

  private View view7f09036f;

  private View view7f090401;

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target) {
    // The decor view is used as the root, so the ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // One lookup serves both the field and the click listener; castView then checks that the view
    // is a TextView and fails otherwise.
    view = Utils.findRequiredView(source, R.id.local_services_btn, "field 'mLocalServicesBtn' and method 'onViewClicked'");
    target.mLocalServicesBtn = Utils.castView(view, R.id.local_services_btn, "field 'mLocalServicesBtn'", TextView.class);
    view7f09036f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.online_shop_btn, "field 'mOnlineShopBtn' and method 'onViewClicked'");
    target.mOnlineShopBtn = Utils.castView(view, R.id.online_shop_btn, "field 'mOnlineShopBtn'", TextView.class);
    view7f090401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLocalServicesBtn = null;
    target.mOnlineShopBtn = null;

    // Removing the listeners drops their hold on target, whose fields were just cleared.
    view7f09036f.setOnClickListener(null);
    view7f09036f = null;
    view7f090401.setOnClickListener(null);
    view7f090401 = null;

    super.unbind();
  }
}
