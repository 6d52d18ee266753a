/*
 * Connects ViewLogisticsActivity to its layout. The constructor finds the image, the three text
 * views and the recycler view under the root and stores them in the activity's fields. It also
 * sends clicks on the copy button to onViewClicked through a debouncing listener. unbind clears
 * the fields, removes the listener and then lets the base class clear its own bindings.
 */
package com.prideza.app.model.order.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;
import com.prideza.app.widget.RoundImageView;

public class ViewLogisticsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ViewLogisticsActivity target;

  private View view1275;

  @UiThread
  public ViewLogisticsActivity_ViewBinding(ViewLogisticsActivity target) {
    // When no root view is given, the activity window's decor view is searched for every view
    // below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewLogisticsActivity_ViewBinding(ViewLogisticsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", RoundImageView.class);
    target.mCourierNameTv = Utils.findRequiredViewAsType(source, R.id.courier_name_tv, "field 'mCourierNameTv'", TextView.class);
    target.mCourierNumberTv = Utils.findRequiredViewAsType(source, R.id.courier_number_tv, "field 'mCourierNumberTv'", TextView.class);
    target.mOrderNameTv = Utils.findRequiredViewAsType(source, R.id.order_name_tv, "field 'mOrderNameTv'", TextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.copy, "method 'onViewClicked'");
    // The copy button has no field in the activity, so this reference is what lets unbind detach
    // its listener.
    view1275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ViewLogisticsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind fails at the check above instead of
    // clearing again.
    this.target = null;

    target.mImg = null;
    target.mCourierNameTv = null;
    target.mCourierNumberTv = null;
    target.mOrderNameTv = null;
    target.mRecyclerview = null;

    // The listener is removed before the reference is dropped, so the button no longer calls into
    // the activity.
    view1275.setOnClickListener(null);
    view1275 = null;

    super.unbind();
  }
}
