/*
 * Connects AftermarketOrderFragment's two bound view fields to the views with matching ids in the
 * inflated layout, and clears them again on unbind.
 */
package com.prideza.app.model.order.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prideza.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AftermarketOrderFragment_ViewBinding implements Unbinder {
  private AftermarketOrderFragment target;

  public AftermarketOrderFragment_ViewBinding(AftermarketOrderFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AftermarketOrderFragment target = this.target;
    // unbind works only once, because the first call nulls target and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
