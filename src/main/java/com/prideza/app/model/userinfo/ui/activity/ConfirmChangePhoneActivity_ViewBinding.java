/*
 * Binds ConfirmChangePhoneActivity to its layout. The constructor looks up the current-phone
 * label, the phone and code inputs, the code button and the commit button by id and writes them
 * into the activity's fields. It sends clicks on the code and commit buttons to the activity's
 * onViewClicked(View) through debouncing listeners. unbind() clears those fields and listeners
 * once, then calls the base unbind.
 */
package com.prideza.app.model.userinfo.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;

public class ConfirmChangePhoneActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null only between construction and unbind(); null marks the binding as cleared.
   */
  private ConfirmChangePhoneActivity target;

  private View codeTvClickView;

  private View commitBtnClickView;

  @UiThread
  public ConfirmChangePhoneActivity_ViewBinding(ConfirmChangePhoneActivity target) {
    // The decor view is the search root, so the ids are looked up across the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmChangePhoneActivity_ViewBinding(final ConfirmChangePhoneActivity target,
      View source) {
    super(target, source);
    this.target = target;

    // A missing id or wrong view type throws IllegalStateException with the quoted field name at
    // bind time.
    target.mCurrentPhone = Utils.findRequiredViewAsType(source, R.id.current_phone, "field 'mCurrentPhone'", TextView.class);
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'mPhoneEt'", AppCompatEditText.class);
    target.mCodeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'mCodeEt'", AppCompatEditText.class);
    View view;
    // The code button is both stored as mCodeTv and clicked, so the single lookup feeds the field,
    // the listener and codeTvClickView.
    view = Utils.findRequiredView(source, R.id.code_tv, "field 'mCodeTv' and method 'onViewClicked'");
    target.mCodeTv = Utils.castView(view, R.id.code_tv, "field 'mCodeTv'", TextView.class);
    codeTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'mCommitBtn' and method 'onViewClicked'");
    target.mCommitBtn = Utils.castView(view, R.id.commit_btn, "field 'mCommitBtn'", Button.class);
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
    ConfirmChangePhoneActivity target = this.target;
    // Nulling target before releasing anything makes a repeated unbind() throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCurrentPhone = null;
    target.mPhoneEt = null;
    target.mCodeEt = null;
    target.mCodeTv = null;
    target.mCommitBtn = null;

    // Listeners are detached through the kept View references, since the activity's fields were
    // already nulled above.
    codeTvClickView.setOnClickListener(null);
    codeTvClickView = null;
    commitBtnClickView.setOnClickListener(null);
    commitBtnClickView = null;

    super.unbind();
  }
}
