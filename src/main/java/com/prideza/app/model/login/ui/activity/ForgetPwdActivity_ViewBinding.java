/*
 * Connects ForgetPwdActivity's fields and click handling to the layout in the ButterKnife style.
 * The constructor looks up each required view, stores it on the activity and, for three clickable
 * views, installs listeners that all forward to onViewClicked. unbind undoes this by clearing the
 * fields, detaching the listeners and then letting the base binding clean up.
 */
package com.prideza.app.model.login.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;

public class ForgetPwdActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ForgetPwdActivity target;

  private View codeBtnView;
  private View changePwdBtnView;
  private View viewPwdLayoutView;

  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    // The base binding runs first, so the base-class views exist before this class's views are
    // bound.
    super(target, source);

    this.target = target;

    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'mPhoneEt'", AppCompatEditText.class);
    target.mCodeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'mCodeEt'", AppCompatEditText.class);
    target.mPwdEt = Utils.findRequiredViewAsType(source, R.id.pwd_et, "field 'mPwdEt'", AppCompatEditText.class);
    target.view_pwd_btn = Utils.findRequiredViewAsType(source, R.id.view_pwd_btn, "field 'view_pwd_btn'", ImageView.class);

    View view;
    // findRequiredView throws if the id is missing from the layout. The description string names
    // the field and method for that error.
    view = Utils.findRequiredView(source, R.id.code_btn, "field 'mCodeBtn' and method 'onViewClicked'");
    target.mCodeBtn = view;
    codeBtnView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks. All three listeners send the
    // view to onViewClicked, which chooses the action by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCodeTv = Utils.findRequiredViewAsType(source, R.id.code_tv, "field 'mCodeTv'", TextView.class);

    view = Utils.findRequiredView(source, R.id.change_pwd_btn, "field 'mChangePwdBtn' and method 'onViewClicked'");
    target.mChangePwdBtn = Utils.castView(view, R.id.change_pwd_btn, "field 'mChangePwdBtn'", Button.class);
    changePwdBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // view_pwd_layout gets no field on the activity. It is kept in viewPwdLayoutView only so
    // unbind can remove its listener.
    view=Utils.findRequiredView(source,R.id.view_pwd_layout,"method 'onViewClicked'");
    viewPwdLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // A second unbind call fails here, because target was cleared to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneEt = null;
    target.mCodeEt = null;
    target.mPwdEt = null;
    target.view_pwd_btn=null;

    target.mCodeBtn = null;
    target.mCodeTv = null;
    target.mChangePwdBtn = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // classes.
    codeBtnView.setOnClickListener(null);
    codeBtnView = null;
    changePwdBtnView.setOnClickListener(null);
    changePwdBtnView = null;
    viewPwdLayoutView.setOnClickListener(null);
    viewPwdLayoutView=null;

    super.unbind();
  }
}
