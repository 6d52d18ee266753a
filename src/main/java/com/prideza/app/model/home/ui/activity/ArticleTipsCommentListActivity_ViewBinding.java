/*
 * Butter Knife binding that finds the comment count text, the list and the refresh layout by id
 * and writes them into ArticleTipsCommentListActivity's fields. unbind nulls them again and throws
 * if it is called twice.
 */
package com.prideza.app.model.home.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ArticleTipsCommentListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ArticleTipsCommentListActivity target;

  public ArticleTipsCommentListActivity_ViewBinding(ArticleTipsCommentListActivity target) {
    // Searches from the window's decor view, so the ids can sit anywhere in the activity window.
    this(target, target.getWindow().getDecorView());
  }

  public ArticleTipsCommentListActivity_ViewBinding(ArticleTipsCommentListActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.mComment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'mComment'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ArticleTipsCommentListActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mComment = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    super.unbind();
  }
}
