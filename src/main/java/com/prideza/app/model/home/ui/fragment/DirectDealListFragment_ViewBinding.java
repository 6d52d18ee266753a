/*
 * Butter Knife binding for DirectDealListFragment. It looks up the refresh layout and recycler
 * view into the fragment's fields and adds no click listeners. unbind sets both fields to null,
 * and a second call throws IllegalStateException.
 */
package com.prideza.app.model.home.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prideza.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DirectDealListFragment_ViewBinding implements Unbinder {
  private DirectDealListFragment target;

  public DirectDealListFragment_ViewBinding(DirectDealListFragment target, View source) {
    this.target = target;

    // Either lookup throws if the id is missing from the layout or the view has another type.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DirectDealListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
