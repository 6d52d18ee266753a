/*
 * Fills the fragment's RecyclerView and refresh-layout fields from the inflated view by id, and
 * clears them again on unbind. Each instance can unbind only once.
 */
package com.prideza.app.model.order.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prideza.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AftermarketLocalOrderFragment_ViewBinding implements Unbinder {
  private AftermarketLocalOrderFragment target;

  public AftermarketLocalOrderFragment_ViewBinding(AftermarketLocalOrderFragment target,
      View source) {
    this.target = target;

    // If a view with this id is missing or has another type, the lookup throws, and the message
    // names the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AftermarketLocalOrderFragment target = this.target;
    // Clearing target after the first call makes any second unbind throw here rather than touching
    // the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
