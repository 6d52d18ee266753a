/*
 * Connects ArticleTipsVideoDetailsActivity's annotated fields, the video player included, to the
 * views in its layout. Taps on the share, comment and praise controls go to the activity's
 * onViewClicked, and unbind later clears all of it. Each lookup is required, so a missing id or a
 * wrong type throws while the binding is built. A second unbind is refused with an exception.
 */
package com.prideza.app.model.home.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dueeeke.videoplayer.player.VideoView;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;

public class ArticleTipsVideoDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The bound activity. Unbind sets it to null, and that marks the binding as cleared.
   */
  private ArticleTipsVideoDetailsActivity target;

  /**
   * Holds the share view so unbind can remove its listener.
   */
  private View view7f090623;

  /**
   * Holds the comment-entry view so unbind can remove its listener.
   */
  private View view7f0901ff;

  /**
   * Holds the praise button so unbind can remove its listener.
   */
  private View view7f09023f;

  public ArticleTipsVideoDetailsActivity_ViewBinding(ArticleTipsVideoDetailsActivity target) {
    // Binds against the window's decor view, so ids anywhere in the window are found.
    this(target, target.getWindow().getDecorView());
  }

  public ArticleTipsVideoDetailsActivity_ViewBinding(ArticleTipsVideoDetailsActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mIsTop = Utils.findRequiredViewAsType(source, R.id.is_top, "field 'mIsTop'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    // The player must be a VideoView, or this lookup throws; the activity's startPlay relies on
    // this field.
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'mVideoPlayer'", VideoView.class);
    target.mComment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'mComment'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mFabulousIv = Utils.findRequiredViewAsType(source, R.id.fabulous_iv, "field 'mFabulousIv'", ImageView.class);
    target.mFabulousCount = Utils.findRequiredViewAsType(source, R.id.fabulous_count, "field 'mFabulousCount'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.title_share, "method 'onViewClicked'");
    view7f090623 = view;
    // Debounced, so a quick double tap reaches onViewClicked only once. The activity's switch on
    // the view id picks the action.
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
    ArticleTipsVideoDetailsActivity target = this.target;
    // Nulling the target before anything else means a second call throws instead of touching
    // cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mIsTop = null;
    target.mTime = null;
    // The player field is cleared, but the player is not released here. The activity's onDestroy
    // releases it.
    target.mVideoPlayer = null;
    target.mComment = null;
    target.mRecyclerView = null;
    target.mFabulousIv = null;
    target.mFabulousCount = null;

    // Removing each listener breaks the link from the view back to the activity.
    view7f090623.setOnClickListener(null);
    view7f090623 = null;
    view7f0901ff.setOnClickListener(null);
    view7f0901ff = null;
    view7f09023f.setOnClickListener(null);
    view7f09023f = null;

    // The base class clears its own bindings after this subclass.
    super.unbind();
  }
}
