/*
 * Connects the fragment's two view fields to views in the inflated layout: the constructor looks
 * up recyclerView and smartrefreshlayout by id and type, and fails if either is missing. unbind
 * nulls both fields and drops the fragment reference, so a second call throws
 * IllegalStateException.
 */
package com.prideza.app.model.me.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prideza.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopOnLineFollowFragment_ViewBinding implements Unbinder {
  private ShopOnLineFollowFragment target;

  public ShopOnLineFollowFragment_ViewBinding(ShopOnLineFollowFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ShopOnLineFollowFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
