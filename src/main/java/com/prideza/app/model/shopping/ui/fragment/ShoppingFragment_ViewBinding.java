/*
 * Connects ShoppingFragment to its layout. The constructor looks up each required view, casts it
 * into the matching fragment field, and routes clicks on four views to onViewClicked through
 * debouncing listeners. The clickable views are also kept here so that unbind can remove their
 * listeners. unbind clears the fields and the listeners and may run only once.
 */
package com.prideza.app.model.shopping.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prideza.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShoppingFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind throws IllegalStateException.
   */
  private ShoppingFragment target;

  private View addView;

  private View commitBtnView;

  private View deleteBtnView;

  private View selectAllView;

  public ShoppingFragment_ViewBinding(final ShoppingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and the description string goes
    // into that error message.
    view = Utils.findRequiredView(source, R.id.add, "field 'mAdd' and method 'onViewClicked'");
    target.mAdd = Utils.castView(view, R.id.add, "field 'mAdd'", TextView.class);
    addView = view;
    // A DebouncingOnClickListener drops a click that arrives right after another one, so a double
    // tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCommitLayout = Utils.findRequiredViewAsType(source, R.id.commit_layout, "field 'mCommitLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'mCommitBtn' and method 'onViewClicked'");
    target.mCommitBtn = Utils.castView(view, R.id.commit_btn, "field 'mCommitBtn'", TextView.class);
    commitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_btn, "field 'mDeleteBtn' and method 'onViewClicked'");
    target.mDeleteBtn = Utils.castView(view, R.id.delete_btn, "field 'mDeleteBtn'", TextView.class);
    deleteBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mSelectAllImg = Utils.findRequiredViewAsType(source, R.id.select_all_img, "field 'mSelectAllImg'", ImageView.class);
    target.mAllpriceTv = Utils.findRequiredViewAsType(source, R.id.allprice_tv, "field 'mAllpriceTv'", TextView.class);
    // select_all has no fragment field; it is looked up only for its click listener.
    view = Utils.findRequiredView(source, R.id.select_all, "method 'onViewClicked'");
    selectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShoppingFragment target = this.target;
    // Fails fast on a second call, which would otherwise reach the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAdd = null;
    target.mCommitLayout = null;
    target.mCommitBtn = null;
    target.mDeleteBtn = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mSelectAllImg = null;
    target.mAllpriceTv = null;

    // Removing the listeners stops the views from keeping a reference to the fragment.
    addView.setOnClickListener(null);
    addView = null;
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
    deleteBtnView.setOnClickListener(null);
    deleteBtnView = null;
    selectAllView.setOnClickListener(null);
    selectAllView = null;
  }
}
