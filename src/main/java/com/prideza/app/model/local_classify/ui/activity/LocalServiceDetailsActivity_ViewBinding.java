/*
 * Binds a LocalServiceDetailsActivity to its layout. The constructor finds each required view in
 * the source hierarchy, stores it in the matching activity field, and puts debounced click
 * listeners on the commit and share views that both call the activity's onViewClicked. unbind
 * undoes this once: it clears the fields and listeners, then lets the base class release its own
 * bindings.
 */
package com.prideza.app.model.local_classify.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;
import com.prideza.app.widget.StickHeadScrollView;
import com.prideza.app.widget.convenientbanner.ConvenientBanner;

public class LocalServiceDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept so unbind can null the activity's fields; it is set to null in unbind, which also marks
   * this binding as cleared.
   */
  private LocalServiceDetailsActivity target;

  /**
   * Held only so unbind can remove the click listener from the commit button.
   */
  private View view7f090185;

  /**
   * Held only so unbind can remove the click listener from the share view.
   */
  private View view7f090623;

  public LocalServiceDetailsActivity_ViewBinding(LocalServiceDetailsActivity target) {
    // With no explicit root, every lookup searches the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LocalServiceDetailsActivity_ViewBinding(final LocalServiceDetailsActivity target,
      View source) {
    // The base class binds its own views first, before this subclass fills in the detail-screen
    // fields.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.mStickHeadScrollView = Utils.findRequiredViewAsType(source, R.id.stickheadscrollview, "field 'mStickHeadScrollView'", StickHeadScrollView.class);
    target.mMerchantName = Utils.findRequiredViewAsType(source, R.id.merchantName, "field 'mMerchantName'", TextView.class);
    target.mServiceName = Utils.findRequiredViewAsType(source, R.id.serviceName, "field 'mServiceName'", TextView.class);
    target.mServiceDesc = Utils.findRequiredViewAsType(source, R.id.serviceDesc, "field 'mServiceDesc'", TextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.Banner, "field 'mBanner'", ConvenientBanner.class);
    target.mBannerPageNumber = Utils.findRequiredViewAsType(source, R.id.banner_page_number, "field 'mBannerPageNumber'", TextView.class);
    target.mSoldUnit = Utils.findRequiredViewAsType(source, R.id.soldUnit, "field 'mSoldUnit'", TextView.class);
    target.mScoreRatingBar = Utils.findRequiredViewAsType(source, R.id.score_ratingBar, "field 'mScoreRatingBar'", RatingBar.class);
    target.mNowPrice = Utils.findRequiredViewAsType(source, R.id.nowPrice, "field 'mNowPrice'", TextView.class);
    target.mOriginalPrice = Utils.findRequiredViewAsType(source, R.id.originalPrice, "field 'mOriginalPrice'", TextView.class);
    target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.commit_btn, "method 'onViewClicked'");
    view7f090185 = view;
    // A second click that comes while the first is still being handled is dropped, so a double tap
    // on commit gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_share, "method 'onViewClicked'");
    view7f090623 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LocalServiceDetailsActivity target = this.target;
    // A second unbind fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStickHeadScrollView = null;
    target.mMerchantName = null;
    target.mServiceName = null;
    target.mServiceDesc = null;
    target.mBanner = null;
    target.mBannerPageNumber = null;
    target.mSoldUnit = null;
    target.mScoreRatingBar = null;
    target.mNowPrice = null;
    target.mOriginalPrice = null;
    target.mFlContainer = null;

    // Removing the listeners ends their hold on target, which the anonymous listeners capture.
    view7f090185.setOnClickListener(null);
    view7f090185 = null;
    view7f090623.setOnClickListener(null);
    view7f090623 = null;

    super.unbind();
  }
}
