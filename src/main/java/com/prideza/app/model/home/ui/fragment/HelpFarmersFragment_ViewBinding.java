/*
 * Wires the views of HelpFarmersFragment's layout into the fragment's fields and sends clicks on
 * the return_top image to its onViewClicked method. The constructor does every lookup at once, so
 * the layout must contain each listed id. unbind later nulls the same fields and detaches the
 * click listener, and it may run only once.
 */
package com.prideza.app.model.home.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prideza.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HelpFarmersFragment_ViewBinding implements Unbinder {
  private HelpFarmersFragment target;

  /**
   * Holds the return_top view so unbind can still remove its click listener after the target's
   * fields have been cleared.
   */
  private View view7f0904bd;

  public HelpFarmersFragment_ViewBinding(final HelpFarmersFragment target, View source) {
    this.target = target;

    View view;
    target.mTopLayout = Utils.findRequiredView(source, R.id.top_layout, "field 'mTopLayout'");
    target.mAllBtn = Utils.findRequiredView(source, R.id.all_btn, "field 'mAllBtn'");
    target.mAllTv = Utils.findRequiredViewAsType(source, R.id.all_tv, "field 'mAllTv'", TextView.class);
    target.mAllImg = Utils.findRequiredViewAsType(source, R.id.all_img, "field 'mAllImg'", ImageView.class);
    target.mSortBtn = Utils.findRequiredView(source, R.id.sort_btn, "field 'mSortBtn'");
    target.mSortTv = Utils.findRequiredViewAsType(source, R.id.sort_tv, "field 'mSortTv'", TextView.class);
    target.mSortImg = Utils.findRequiredViewAsType(source, R.id.sort_img, "field 'mSortImg'", ImageView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // One lookup serves both the mReturnTop field and the click handler, and castView then checks
    // that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.return_top, "field 'mReturnTop' and method 'onViewClicked'");
    target.mReturnTop = Utils.castView(view, R.id.return_top, "field 'mReturnTop'", ImageView.class);
    view7f0904bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HelpFarmersFragment target = this.target;
    // A second unbind call finds target already null and throws, so unbinding happens exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopLayout = null;
    target.mAllBtn = null;
    target.mAllTv = null;
    target.mAllImg = null;
    target.mSortBtn = null;
    target.mSortTv = null;
    target.mSortImg = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mReturnTop = null;

    // Removing the listener drops the anonymous listener's reference to the fragment, which it
    // holds through the captured target.
    view7f0904bd.setOnClickListener(null);
    view7f0904bd = null;
  }
}
