/*
 * Binds LoginFragment to its layout. The constructor looks up each required view by id, fills the
 * fragment's five view fields, and attaches a debouncing click listener to each of eight views,
 * all routing to onViewClicked. unbind reverses this by clearing the fields and removing every
 * listener, and it may run only once.
 */
package com.prideza.app.model.login.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prideza.app.R;

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null here means the bindings were already cleared.
   */
  private LoginFragment target;

  /**
   * These click views are kept only so unbind can detach their listeners.
   */
  private View loginBtnView;

  private View viewPwdLayoutView;

  private View forgetPwdView;

  private View verificationCodeLoingView;

  private View quickLoginView;

  private View agreementBtnView;

  private View serviceAgreementBtnView;

  private View privacyPolicyBtnView;

  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field if the id is missing from
    // the layout or the view has the wrong type.
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'mPhoneEt'", AppCompatEditText.class);
    target.mPwdEt = Utils.findRequiredViewAsType(source, R.id.pwd_et, "field 'mPwdEt'", AppCompatEditText.class);
    // One lookup serves two purposes: the view is cast to Button for mLoginBtn and also used as a
    // click source.
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'mLoginBtn' and method 'onViewClicked'");
    target.mLoginBtn = Utils.castView(view, R.id.login_btn, "field 'mLoginBtn'", Button.class);
    loginBtnView = view;
    // A debouncing listener suppresses a rapid repeat tap, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.view_pwd_btn = Utils.findRequiredViewAsType(source, R.id.view_pwd_btn, "field 'view_pwd_btn'", ImageView.class);
    target.mAgreementIv = Utils.findRequiredViewAsType(source, R.id.agreement_iv, "field 'mAgreementIv'", ImageView.class);
    // This view gets only a click listener and no field, since the fragment reacts to it only in
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.view_pwd_layout, "method 'onViewClicked'");
    viewPwdLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_pwd, "method 'onViewClicked'");
    forgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.verification_code_loing, "method 'onViewClicked'");
    verificationCodeLoingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.quick_login, "method 'onViewClicked'");
    quickLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement_btn, "method 'onViewClicked'");
    agreementBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_agreement_btn, "method 'onViewClicked'");
    serviceAgreementBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_policy_btn, "method 'onViewClicked'");
    privacyPolicyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // A second call to unbind throws instead of silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, which marks the bindings as released.
    this.target = null;

    target.mPhoneEt = null;
    target.mPwdEt = null;
    target.mLoginBtn = null;
    target.view_pwd_btn = null;
    target.mAgreementIv = null;

    // Removing each listener drops the views' references to the fragment before the held views are
    // nulled.
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    viewPwdLayoutView.setOnClickListener(null);
    viewPwdLayoutView = null;
    forgetPwdView.setOnClickListener(null);
    forgetPwdView = null;
    verificationCodeLoingView.setOnClickListener(null);
    verificationCodeLoingView = null;
    quickLoginView.setOnClickListener(null);
    quickLoginView = null;
    agreementBtnView.setOnClickListener(null);
    agreementBtnView = null;
    serviceAgreementBtnView.setOnClickListener(null);
    serviceAgreementBtnView = null;
    privacyPolicyBtnView.setOnClickListener(null);
    privacyPolicyBtnView = null;
  }
}
