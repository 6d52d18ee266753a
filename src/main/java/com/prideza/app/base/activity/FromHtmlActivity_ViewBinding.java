/*
 * Extends the base binding. After the parent binds the toolbar and title, it binds five required
 * TextViews, which throw if an id is missing, and routes title_share clicks to onViewClicked.
 * unbind clears its own fields and the click listener before calling the parent, and throws on a
 * second call.
 */
package com.prideza.app.base.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prideza.app.R;

public class FromHtmlActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FromHtmlActivity target;

  private View titleShareView;

  public FromHtmlActivity_ViewBinding(FromHtmlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FromHtmlActivity_ViewBinding(final FromHtmlActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mTips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'mTips'", TextView.class);
    target.mIsTop = Utils.findRequiredViewAsType(source, R.id.is_top, "field 'mIsTop'", TextView.class);
    target.mHtmlTv = Utils.findRequiredViewAsType(source, R.id.html_tv, "field 'mHtmlTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.title_share, "method 'onViewClicked'");
    titleShareView = view;
    // DebouncingOnClickListener ignores a click arriving right after another, so a quick double
    // tap opens one share popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    FromHtmlActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mName = null;
    target.mTips = null;
    target.mIsTop = null;
    target.mHtmlTv = null;

    titleShareView.setOnClickListener(null);
    titleShareView = null;

    // The parent is cleared last, so base fields are nulled only after this class's own fields.
    super.unbind();
  }
}
