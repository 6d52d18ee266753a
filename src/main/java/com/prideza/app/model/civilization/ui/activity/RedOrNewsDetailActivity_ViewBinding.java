/*
 * Wires the detail activity to its layout. Five text fields are found by id and assigned, and
 * clicks on the share button are forwarded to onViewClicked. The button is kept in titleShareView
 * so unbind can detach its listener after nulling the fields. unbind may run only once.
 */
package com.prideza.app.model.civilization.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;

public class RedOrNewsDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RedOrNewsDetailActivity target;

  private View titleShareView;

  public RedOrNewsDetailActivity_ViewBinding(RedOrNewsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RedOrNewsDetailActivity_ViewBinding(RedOrNewsDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mTips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'mTips'", TextView.class);
    target.mIsTop = Utils.findRequiredViewAsType(source, R.id.is_top, "field 'mIsTop'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mHtmlTv = Utils.findRequiredViewAsType(source, R.id.html_tv, "field 'mHtmlTv'", TextView.class);
    // The lookup fails with the given description if the layout has no share button.
    View view = Utils.findRequiredView(source, R.id.title_share, "method 'onViewClicked'");
    titleShareView = view;
    // The debouncing listener filters rapid repeat taps before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RedOrNewsDetailActivity target = this.target;
    // target is nulled on the first unbind, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mTips = null;
    target.mIsTop = null;
    target.mTitle = null;
    target.mHtmlTv = null;

    // Removing the listener drops the reference from the button back to this binding and its
    // activity.
    titleShareView.setOnClickListener(null);
    titleShareView = null;

    super.unbind();
  }
}
