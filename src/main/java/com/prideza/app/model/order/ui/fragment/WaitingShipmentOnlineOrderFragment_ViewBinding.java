/*
 * Looks up the fragment's list and refresh-layout views in the inflated layout, stores them in its
 * fields, and clears them again on unbind. If a view is missing or has the wrong type,
 * findRequiredViewAsType throws with the field name in its message.
 */
package com.prideza.app.model.order.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prideza.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WaitingShipmentOnlineOrderFragment_ViewBinding implements Unbinder {
  private WaitingShipmentOnlineOrderFragment target;

  public WaitingShipmentOnlineOrderFragment_ViewBinding(WaitingShipmentOnlineOrderFragment target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WaitingShipmentOnlineOrderFragment target = this.target;
    // The first call nulls target, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
