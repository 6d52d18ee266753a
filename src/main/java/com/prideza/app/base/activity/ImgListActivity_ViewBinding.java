/*
 * Binds ImgListActivity's title and RecyclerView as required views on top of the parent's optional
 * toolbar and title bindings, and clears them on unbind before calling the parent.
 */
package com.prideza.app.base.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.prideza.app.R;

public class ImgListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ImgListActivity target;

  public ImgListActivity_ViewBinding(ImgListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImgListActivity_ViewBinding(ImgListActivity target, View source) {
    super(target, source);

    this.target = target;

    // Sets ImgListActivity's own mTitleText, which hides the base field the parent already set
    // optionally.
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ImgListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.mRecyclerView = null;

    super.unbind();
  }
}
