/*
 * Connects HomeFragment's annotated fields and its click handler to a laid-out view tree. The
 * constructor finds each required view by id, casts it to the field's type and assigns it to the
 * fragment. The red-package button and the more link both send their clicks to onViewClicked
 * through a debouncing listener. unbind undoes this once by clearing the fragment fields and
 * removing both click listeners.
 */
package com.prideza.app.model.home.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prideza.app.R;
import com.prideza.app.widget.convenientbanner.ConvenientBanner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Held so unbind can remove the click listener; the same view is also stored in mDrawRedPackage.
   */
  private View viewDrawRedPackage;

  private View viewHomeMore;

  /**
   * A view missing from source makes findRequiredView throw, with a message naming the field or
   * method that needed it.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.Banner, "field 'mBanner'", ConvenientBanner.class);
    target.mCategory = Utils.findRequiredViewAsType(source, R.id.Category, "field 'mCategory'", ConvenientBanner.class);
    target.mSpreeLayout = Utils.findRequiredView(source, R.id.spree_layout, "field 'mSpreeLayout'");
    target.mSpreeRecyclerview = Utils.findRequiredViewAsType(source, R.id.spree_recyclerview, "field 'mSpreeRecyclerview'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.draw_red_package, "field 'mDrawRedPackage' and method 'onViewClicked'");
    target.mDrawRedPackage = Utils.castView(view, R.id.draw_red_package, "field 'mDrawRedPackage'", ImageView.class);
    viewDrawRedPackage = view;
    // The debouncing listener drops clicks that follow another in quick succession, so a double
    // tap does not open the screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNewGoodsRecyclerView = Utils.findRequiredViewAsType(source, R.id.new_goods_recyclerView, "field 'mNewGoodsRecyclerView'", RecyclerView.class);
    // home_more has no field on the fragment; only its click is bound.
    view = Utils.findRequiredView(source, R.id.home_more, "method 'onViewClicked'");
    viewHomeMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.mCategory = null;
    target.mSpreeLayout = null;
    target.mSpreeRecyclerview = null;
    target.mRefreshLayout = null;
    target.mDrawRedPackage = null;
    target.mNewGoodsRecyclerView = null;

    viewDrawRedPackage.setOnClickListener(null);
    viewDrawRedPackage = null;
    viewHomeMore.setOnClickListener(null);
    viewHomeMore = null;
  }
}
