/*
 * Binds HomeAutarkyFragment's grid and refresh-layout fields to views found under the given source
 * view, and fails when either view is missing. unbind nulls both fields and the stored target. It
 * may run only once: a second call throws IllegalStateException because the target is already
 * null.
 */
package com.prideza.app.model.home.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prideza.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeAutarkyFragment_ViewBinding implements Unbinder {
  private HomeAutarkyFragment target;

  @UiThread
  public HomeAutarkyFragment_ViewBinding(HomeAutarkyFragment target, View source) {
    this.target = target;

    target.mNewGoodsRecyclerView = Utils.findRequiredViewAsType(source, R.id.new_goods_recyclerView, "field 'mNewGoodsRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HomeAutarkyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNewGoodsRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
