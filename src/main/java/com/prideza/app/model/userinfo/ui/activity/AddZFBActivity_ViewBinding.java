/*
 * Binds AddZFBActivity's two input fields and its commit button to views in the inflated layout,
 * and clears them again in unbind. A debouncing listener forwards button clicks to onViewClicked.
 */
package com.prideza.app.model.userinfo.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;

public class AddZFBActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddZFBActivity target;

  private View commitBtn;

  @UiThread
  public AddZFBActivity_ViewBinding(AddZFBActivity target) {
    // Searches from the window's decor view, so any id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddZFBActivity_ViewBinding(final AddZFBActivity target, View source) {
    super(target, source);

    this.target = target;

    // A required lookup throws if the id is absent or the view has another type, so layout
    // mismatches fail at bind time.
    target.mAccountEt = Utils.findRequiredViewAsType(source, R.id.account_et, "field 'mAccountEt'", AppCompatEditText.class);
    target.mNameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'mNameEt'", AppCompatEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.commit_btn, "method 'onViewClicked'");
    commitBtn = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, which limits duplicate
    // submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddZFBActivity target = this.target;
    // unbind may run only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAccountEt = null;
    target.mNameEt = null;

    // Removing the listener stops the button from keeping a reference to the activity after
    // unbind.
    commitBtn.setOnClickListener(null);
    commitBtn = null;

    super.unbind();
  }
}
