/*
 * Connects RegisterFragment's annotated fields to views found by ID in the source view, and routes
 * clicks from six views to onViewClicked. Lookups go through Butterknife's Utils helpers, each
 * given a description string for use when a view is missing or of the wrong type. unbind reverses
 * this by clearing the fragment's fields and every stored listener; a second call throws
 * IllegalStateException because target is already null.
 */
package com.prideza.app.model.login.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prideza.app.R;

public class RegisterFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks the bindings as released.
   */
  private RegisterFragment target;

  /**
   * Each of the six stored views is kept only so unbind can remove its click listener.
   */
  private View mCodeBtnView;

  private View mRegisterBtnView;

  private View mViewPwdLayoutView;

  private View mAgreementBtnView;

  private View mServiceAgreementBtnView;

  private View mPrivacyPolicyBtnView;

  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    View view;
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'mPhoneEt'", AppCompatEditText.class);
    target.mCodeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'mCodeEt'", AppCompatEditText.class);
    target.mPwdEt = Utils.findRequiredViewAsType(source, R.id.pwd_et, "field 'mPwdEt'", AppCompatEditText.class);
    target.mInvitationCodeEt = Utils.findRequiredViewAsType(source, R.id.invitation_code_et, "field 'mInvitationCodeEt'", AppCompatEditText.class);
    target.view_pwd_btn = Utils.findRequiredViewAsType(source, R.id.view_pwd_btn, "field 'view_pwd_btn'", ImageView.class);
    // code_btn both fills a fragment field and gets a listener, so the view is kept in two places.
    view = Utils.findRequiredView(source, R.id.code_btn, "field 'mCodeBtn' and method 'onViewClicked'");
    target.mCodeBtn = view;
    mCodeBtnView = view;
    // Butterknife's debouncing listener drops a tap that closely follows another, then passes the
    // clicked view to onViewClicked, which switches on its ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mCodeTv = Utils.findRequiredViewAsType(source, R.id.code_tv, "field 'mCodeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.register_btn, "field 'mRegisterBtn' and method 'onViewClicked'");
    // Found as a plain View first and then cast to Button for the field, while the uncast view is
    // kept for the listener.
    target.mRegisterBtn = Utils.castView(view, R.id.register_btn, "field 'mRegisterBtn'", Button.class);
    mRegisterBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mAgreementIv = Utils.findRequiredViewAsType(source, R.id.agreement_iv, "field 'mAgreementIv'", ImageView.class);
    // view_pwd_layout and the three views after it have no fragment field; only their click
    // listeners are set.
    view = Utils.findRequiredView(source, R.id.view_pwd_layout, "method 'onViewClicked'");
    mViewPwdLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement_btn, "method 'onViewClicked'");
    mAgreementBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_agreement_btn, "method 'onViewClicked'");
    mServiceAgreementBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_policy_btn, "method 'onViewClicked'");
    mPrivacyPolicyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterFragment target = this.target;
    // Stops a second unbind, since the fields and listeners were already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneEt = null;
    target.mCodeEt = null;
    target.mPwdEt = null;
    target.mInvitationCodeEt = null;
    target.view_pwd_btn = null;
    target.mCodeBtn = null;
    target.mCodeTv = null;
    target.mRegisterBtn = null;
    target.mAgreementIv = null;

    // Listeners are removed before the view references are dropped, so later taps no longer reach
    // the fragment.
    mCodeBtnView.setOnClickListener(null);
    mCodeBtnView = null;
    mRegisterBtnView.setOnClickListener(null);
    mRegisterBtnView = null;
    mViewPwdLayoutView.setOnClickListener(null);
    mViewPwdLayoutView = null;
    mAgreementBtnView.setOnClickListener(null);
    mAgreementBtnView = null;
    mServiceAgreementBtnView.setOnClickListener(null);
    mServiceAgreementBtnView = null;
    mPrivacyPolicyBtnView.setOnClickListener(null);
    mPrivacyPolicyBtnView = null;
  }
}
