/*
 * Connects CheckChangePhoneActivity to its layout. Four fields are looked up by id and cast, the
 * code label is both a field and a click target, and the commit button is only a click target.
 * Both clicks go through debouncing listeners to the single onViewClicked, which switches on the
 * view id. unbind clears every field, detaches both listeners, then calls the base unbind, and a
 * second call throws IllegalStateException.
 */
package com.prideza.app.model.userinfo.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;

public class CheckChangePhoneActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CheckChangePhoneActivity target;

  private View codeTv;

  private View commitBtn;

  public CheckChangePhoneActivity_ViewBinding(CheckChangePhoneActivity target) {
    // Uses the window's decor view as the root to search for ids.
    this(target, target.getWindow().getDecorView());
  }

  public CheckChangePhoneActivity_ViewBinding(final CheckChangePhoneActivity target, View source) {
    super(target, source);
    this.target = target;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mPhoneText = Utils.findRequiredViewAsType(source, R.id.phone_text, "field 'mPhoneText'", TextView.class);
    target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'mPhoneTv'", TextView.class);
    target.mCodeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'mCodeEt'", AppCompatEditText.class);
    View view;
    // Found once and then cast, because the same view is needed both as the mCodeTv field and as
    // the listener host.
    view = Utils.findRequiredView(source, R.id.code_tv, "field 'mCodeTv' and method 'onViewClicked'");
    target.mCodeTv = Utils.castView(view, R.id.code_tv, "field 'mCodeTv'", TextView.class);
    // Kept so unbind can remove the click listener.
    codeTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The commit button is not stored on the activity, only here for unbinding.
    view = Utils.findRequiredView(source, R.id.commit_btn, "method 'onViewClicked'");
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
    CheckChangePhoneActivity target = this.target;
    // Guards against clearing bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mPhoneText = null;
    target.mPhoneTv = null;
    target.mCodeEt = null;
    target.mCodeTv = null;

    // Listeners are detached before the base unbind runs.
    codeTv.setOnClickListener(null);
    codeTv = null;
    commitBtn.setOnClickListener(null);
    commitBtn = null;

    super.unbind();
  }
}
