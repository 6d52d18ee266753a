/*
 * Binds LoginActivity's two tab TextViews and two label images from the layout and forwards clicks
 * on both tabs to onViewClicked. The tab views are also kept privately so unbind can detach their
 * listeners after clearing the activity's fields.
 */
package com.prideza.app.model.login.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoginActivity target;

  private View loginSelectView;
  private View registerSelectView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the activity window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The lookup throws if login_select is missing, and castView checks that it is a TextView
    // before it is stored.
    view = Utils.findRequiredView(source, R.id.login_select, "field 'mLoginSelect' and method 'onViewClicked'");
    target.mLoginSelect = Utils.castView(view, R.id.login_select, "field 'mLoginSelect'", TextView.class);
    loginSelectView = view;
    // The debouncing listener ignores rapid repeat taps. Both tabs call the same onViewClicked,
    // which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.register_select, "field 'mRegisterSelect' and method 'onViewClicked'");
    target.mRegisterSelect = Utils.castView(view, R.id.register_select, "field 'mRegisterSelect'", TextView.class);
    registerSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The label images are looked up as ImageView but get no listener.
    target.mLoginLabel = Utils.findRequiredViewAsType(source, R.id.login_label, "field 'mLoginLabel'", ImageView.class);
    target.mRegisterLabel = Utils.findRequiredViewAsType(source, R.id.register_label, "field 'mRegisterLabel'", ImageView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoginSelect = null;
    target.mRegisterSelect = null;
    target.mLoginLabel = null;
    target.mRegisterLabel = null;

    // Removing the listeners drops the views' references to the activity before the base binding
    // unbinds its own views.
    loginSelectView.setOnClickListener(null);
    loginSelectView = null;
    registerSelectView.setOnClickListener(null);
    registerSelectView = null;

    super.unbind();
  }
}
