/*
 * Binds CommitPayPasswordActivity to its layout. The constructor looks up the tips label, both
 * password inputs and both image buttons by id and writes them into the activity's fields. It
 * sends clicks on the two image buttons and on the commit button to the activity's single
 * onViewClicked(View) through debouncing listeners. unbind() reverses all of this exactly once: it
 * clears the fields and the three listeners, then hands over to the base binding.
 */
package com.prideza.app.model.userinfo.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;

public class CommitPayPasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the activity only until unbind(); null afterwards marks the binding as cleared.
   */
  private CommitPayPasswordActivity target;

  /**
   * Kept so unbind() can detach the click listener from the first password image button.
   */
  private View pwd1BtnClickView;

  private View pwd2BtnClickView;

  private View commitBtnClickView;

  @UiThread
  public CommitPayPasswordActivity_ViewBinding(CommitPayPasswordActivity target) {
    // Searches from the window's decor view, so each bound id may sit anywhere in the activity's
    // full view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommitPayPasswordActivity_ViewBinding(final CommitPayPasswordActivity target,
      View source) {
    super(target, source);
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the quoted field if the id is
    // missing or the view has another type, so layout mismatches fail at bind time and not on a
    // later click.
    target.mTips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'mTips'", TextView.class);
    target.mPwd1Et = Utils.findRequiredViewAsType(source, R.id.pwd1_et, "field 'mPwd1Et'", AppCompatEditText.class);
    target.mPwd2Et = Utils.findRequiredViewAsType(source, R.id.pwd2_et, "field 'mPwd2Et'", AppCompatEditText.class);
    View view;
    // One lookup serves both the field and the listener; the same View is also kept for unbinding.
    view = Utils.findRequiredView(source, R.id.view_pwd1_btn, "field 'mViewPwd1Btn' and method 'onViewClicked'");
    target.mViewPwd1Btn = Utils.castView(view, R.id.view_pwd1_btn, "field 'mViewPwd1Btn'", ImageView.class);
    pwd1BtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_pwd2_btn, "field 'mViewPwd2Btn' and method 'onViewClicked'");
    target.mViewPwd2Btn = Utils.castView(view, R.id.view_pwd2_btn, "field 'mViewPwd2Btn'", ImageView.class);
    pwd2BtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The commit button gets a listener but no activity field, so only its click is routed.
    view = Utils.findRequiredView(source, R.id.commit_btn, "method 'onViewClicked'");
    commitBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommitPayPasswordActivity target = this.target;
    // Clearing target first makes a second unbind() call throw instead of touching
    // already-released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTips = null;
    target.mPwd1Et = null;
    target.mPwd2Et = null;
    target.mViewPwd1Btn = null;
    target.mViewPwd2Btn = null;

    pwd1BtnClickView.setOnClickListener(null);
    pwd1BtnClickView = null;
    pwd2BtnClickView.setOnClickListener(null);
    pwd2BtnClickView = null;
    commitBtnClickView.setOnClickListener(null);
    commitBtnClickView = null;

    // Base cleanup runs last, after this class has released everything it set.
    super.unbind();
  }
}
