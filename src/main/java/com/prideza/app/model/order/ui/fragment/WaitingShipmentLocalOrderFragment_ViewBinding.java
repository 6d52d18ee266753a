/*
 * Connects the fragment's list and refresh-layout fields to views found by id in the source view,
 * and clears them on unbind.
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

public class WaitingShipmentLocalOrderFragment_ViewBinding implements Unbinder {
  private WaitingShipmentLocalOrderFragment target;

  @UiThread
  public WaitingShipmentLocalOrderFragment_ViewBinding(WaitingShipmentLocalOrderFragment target,
      View source) {
    this.target = target;

    // Each lookup requires a view with that id and type and throws otherwise, using the quoted
    // field name in the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitingShipmentLocalOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw.
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
