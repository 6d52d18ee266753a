/*
 * Connects PracticeCultureListFragment's refresh layout and RecyclerView fields to views found
 * under the given root view, and sets them back to null on unbind.
 */
package com.prideza.app.model.civilization.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prideza.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PracticeCultureListFragment_ViewBinding implements Unbinder {
  private PracticeCultureListFragment target;

  public PracticeCultureListFragment_ViewBinding(PracticeCultureListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from the layout or the view is not of the
    // requested type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PracticeCultureListFragment target = this.target;
    // unbind may run only once per binding. A second call throws because the target reference has
    // already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
