/*
 * Binds three views of HomeV2Fragment's layout onto the fragment's fields and sends clicks on the
 * return-top image to onViewClicked; unbind undoes both and may run only once per binding.
 */
package com.prideza.app.model.home.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prideza.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeV2Fragment_ViewBinding implements Unbinder {
  private HomeV2Fragment target;

  /**
   * Holds the return-top view itself so unbind can still detach its click listener after the
   * fragment's field has been cleared.
   */
  private View view7f0904bd;

  public HomeV2Fragment_ViewBinding(final HomeV2Fragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is missing from the layout, so a renamed id fails at bind
    // time rather than later.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mNewGoodsRecyclerView = Utils.findRequiredViewAsType(source, R.id.new_goods_recyclerView, "field 'mNewGoodsRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.return_top, "field 'mReturnTop' and method 'onViewClicked'");
    target.mReturnTop = Utils.castView(view, R.id.return_top, "field 'mReturnTop'", ImageView.class);
    view7f0904bd = view;
    // The debouncing listener drops rapid repeat taps before they reach the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HomeV2Fragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mNewGoodsRecyclerView = null;
    target.mReturnTop = null;

    view7f0904bd.setOnClickListener(null);
    view7f0904bd = null;
  }
}
