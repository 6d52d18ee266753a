/*
 * Connects ArticleTipsTextDetailsActivity's annotated fields to the views in its layout. It also
 * sends taps on the share, comment and praise controls to the activity's onViewClicked, and unbind
 * undoes all of this. Each lookup is required, so an id missing from the layout makes the
 * constructor throw. The constructor therefore has to run after the activity's content is in
 * place, and unbind may run only once.
 */
package com.prideza.app.model.home.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;

public class ArticleTipsTextDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The bound activity. Unbind sets it to null, which is how a second unbind call is detected.
   */
  private ArticleTipsTextDetailsActivity target;

  /**
   * Holds the share view so unbind can detach its click listener.
   */
  private View view7f090623;

  /**
   * Holds the comment-entry view so unbind can detach its click listener.
   */
  private View view7f0901ff;

  /**
   * Holds the praise button so unbind can detach its click listener.
   */
  private View view7f09023f;

  public ArticleTipsTextDetailsActivity_ViewBinding(ArticleTipsTextDetailsActivity target) {
    // Searches from the window's decor view, so any id anywhere in the activity's window can be
    // bound.
    this(target, target.getWindow().getDecorView());
  }

  public ArticleTipsTextDetailsActivity_ViewBinding(ArticleTipsTextDetailsActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Each required lookup casts to the given class and names the field in its error, so a missing
    // id or a wrong view type fails here and not later at use.
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mIsTop = Utils.findRequiredViewAsType(source, R.id.is_top, "field 'mIsTop'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mHtmlTv = Utils.findRequiredViewAsType(source, R.id.html_tv, "field 'mHtmlTv'", TextView.class);
    target.mComment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'mComment'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mFabulousIv = Utils.findRequiredViewAsType(source, R.id.fabulous_iv, "field 'mFabulousIv'", ImageView.class);
    target.mFabulousCount = Utils.findRequiredViewAsType(source, R.id.fabulous_count, "field 'mFabulousCount'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.title_share, "method 'onViewClicked'");
    view7f090623 = view;
    // The listener is debounced, so quick repeat taps are dropped. All three controls call the
    // same onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_comment, "method 'onViewClicked'");
    view7f0901ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabulous_count_btn, "method 'onViewClicked'");
    view7f09023f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ArticleTipsTextDetailsActivity target = this.target;
    // Reading the field into a local and nulling it first makes a repeated unbind throw at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mIsTop = null;
    target.mTime = null;
    target.mHtmlTv = null;
    target.mComment = null;
    target.mRecyclerView = null;
    target.mFabulousIv = null;
    target.mFabulousCount = null;

    // Removing the listeners drops the anonymous classes that still refer to the activity.
    view7f090623.setOnClickListener(null);
    view7f090623 = null;
    view7f0901ff.setOnClickListener(null);
    view7f0901ff = null;
    view7f09023f.setOnClickListener(null);
    view7f09023f = null;

    // The base binding clears its own fields last, after this subclass is done.
    super.unbind();
  }
}
