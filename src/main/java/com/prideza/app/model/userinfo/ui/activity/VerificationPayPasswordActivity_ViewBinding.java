/*
 * Connects VerificationPayPasswordActivity to its layout. The constructor finds the split edit
 * field and the commit button in the given root view and stores the field on the activity. Button
 * clicks go through a debouncing listener to onViewClicked. unbind reverses this by clearing the
 * field and the click listener.
 */
package com.prideza.app.model.userinfo.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.al.open.SplitEditTextView;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;

public class VerificationPayPasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private VerificationPayPasswordActivity target;

  private View view7f090185;

  public VerificationPayPasswordActivity_ViewBinding(VerificationPayPasswordActivity target) {
    // Given only the activity, the window's decor view is used as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public VerificationPayPasswordActivity_ViewBinding(final VerificationPayPasswordActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.mSplitEdit = Utils.findRequiredViewAsType(source, R.id.splitEdit, "field 'mSplitEdit'", SplitEditTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.commit_btn, "method 'onViewClicked'");
    // The button is kept in view7f090185 so unbind can later detach its click listener.
    view7f090185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VerificationPayPasswordActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSplitEdit = null;

    view7f090185.setOnClickListener(null);
    view7f090185 = null;

    // Parent bindings are cleared last, after this class's own.
    super.unbind();
  }
}
