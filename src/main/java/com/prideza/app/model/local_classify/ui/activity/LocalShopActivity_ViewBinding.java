/*
 * Wires the shop page's views into a LocalShopActivity and routes its button clicks to it. The
 * two-argument constructor looks up each required view in the source tree and assigns it to the
 * matching activity field. It then attaches debouncing click listeners to the back, share and call
 * views, all forwarding to the single onViewClicked handler. Those three views are kept in fields
 * so unbind can detach their listeners later. unbind may run only once, and it clears the activity
 * fields and listeners before handing off to the base binding.
 */
package com.prideza.app.model.local_classify.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;
import com.prideza.app.widget.convenientbanner.ConvenientBanner;

public class LocalShopActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held only until unbind, where setting it to null marks the binding as cleared.
   */
  private LocalShopActivity target;

  private View view7f09061d;

  private View view7f090623;

  private View view7f090126;

  public LocalShopActivity_ViewBinding(LocalShopActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set before this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  public LocalShopActivity_ViewBinding(final LocalShopActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is missing or the view has another
    // type, so a layout change fails here rather than as a later null dereference.
    target.mFollow = Utils.findRequiredViewAsType(source, R.id.follow, "field 'mFollow'", TextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.Banner, "field 'mBanner'", ConvenientBanner.class);
    target.mBannerPageNumber = Utils.findRequiredViewAsType(source, R.id.banner_page_number, "field 'mBannerPageNumber'", TextView.class);
    target.mShopTips = Utils.findRequiredView(source, R.id.shop_tips, "field 'mShopTips'");
    target.mMapBtn = Utils.findRequiredView(source, R.id.map_btn, "field 'mMapBtn'");
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mTabRecyclerView = Utils.findRequiredViewAsType(source, R.id.tab_recyclerView, "field 'mTabRecyclerView'", RecyclerView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    view7f09061d = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a fast double tap
    // does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_share, "method 'onViewClicked'");
    view7f090623 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_phone, "method 'onViewClicked'");
    view7f090126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LocalShopActivity target = this.target;
    // A second call to unbind throws here, because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFollow = null;
    target.mBanner = null;
    target.mBannerPageNumber = null;
    target.mShopTips = null;
    target.mMapBtn = null;
    target.mName = null;
    target.mTime = null;
    target.mTabRecyclerView = null;
    target.mAddress = null;
    target.mTabLayout = null;
    target.mRecyclerView = null;

    // Removing the listeners drops the anonymous classes' references to the activity held by these
    // views.
    view7f09061d.setOnClickListener(null);
    view7f09061d = null;
    view7f090623.setOnClickListener(null);
    view7f090623 = null;
    view7f090126.setOnClickListener(null);
    view7f090126 = null;

    // The base binding is cleared last, after this class has released its own fields.
    super.unbind();
  }
}
