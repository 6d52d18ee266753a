/*
 * Looks up the recycler view and the refresh layout in HomeArticleTipsFragment's layout and stores
 * them in its fields, failing if either id is absent. unbind nulls both fields and throws if it is
 * called a second time.
 */
package com.prideza.app.model.home.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prideza.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeArticleTipsFragment_ViewBinding implements Unbinder {
  private HomeArticleTipsFragment target;

  public HomeArticleTipsFragment_ViewBinding(HomeArticleTipsFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // Reading target into a local before clearing it lets the method null the fields after marking
    // the binding as released.
    HomeArticleTipsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
