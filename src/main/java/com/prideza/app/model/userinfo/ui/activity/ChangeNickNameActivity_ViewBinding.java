/*
 * Connects ChangeNickNameActivity to its layout. The constructor finds the name field and commit
 * button under the source view, stores the field on the activity, and sends commit clicks through
 * a debouncing listener to onViewClicked. unbind undoes this exactly once, and the base binding is
 * released last.
 */
package com.prideza.app.model.userinfo.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;

public class ChangeNickNameActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChangeNickNameActivity target;

  private View commitBtn;

  public ChangeNickNameActivity_ViewBinding(ChangeNickNameActivity target) {
    // Uses the window's decor view as the root to search for ids.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeNickNameActivity_ViewBinding(final ChangeNickNameActivity target, View source) {
    super(target, source);
    this.target = target;
    target.mNameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'mNameEt'", AppCompatEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.commit_btn, "method 'onViewClicked'");
    // Kept so unbind can detach the listener later.
    commitBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeNickNameActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameEt = null;

    commitBtn.setOnClickListener(null);
    commitBtn = null;

    super.unbind();
  }
}
