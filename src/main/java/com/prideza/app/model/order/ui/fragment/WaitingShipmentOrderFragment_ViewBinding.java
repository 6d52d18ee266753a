/*
 * ButterKnife binder that assigns WaitingShipmentOrderFragment's RecyclerView and
 * SmartRefreshLayout from the layout and clears both on unbind.
 */
package com.prideza.app.model.order.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prideza.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WaitingShipmentOrderFragment_ViewBinding implements Unbinder {
  private WaitingShipmentOrderFragment target;

  /**
   * Each view is required; findRequiredViewAsType throws when the id is absent or the view's type
   * differs, naming the field in its message.
   */
  @UiThread
  public WaitingShipmentOrderFragment_ViewBinding(WaitingShipmentOrderFragment target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  /**
   * Works only once per binder: target is nulled before the views, so calling it again throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    WaitingShipmentOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
