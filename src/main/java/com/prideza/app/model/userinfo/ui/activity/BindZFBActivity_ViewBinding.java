/*
 * Binds BindZFBActivity's tip text, account text and unbind button from the layout, and routes
 * button clicks through a debouncing listener to onViewClicked. unbind nulls the fields and
 * removes the button's listener.
 */
package com.prideza.app.model.userinfo.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;

public class BindZFBActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BindZFBActivity target;

  private View unbindBtn;

  @UiThread
  public BindZFBActivity_ViewBinding(BindZFBActivity target) {
    // Searches from the window's decor view, so any id in the activity's layout can be bound.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindZFBActivity_ViewBinding(final BindZFBActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws at bind time when the id is absent or is not a TextView.
    target.mTips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'mTips'", TextView.class);
    target.mBindAccount = Utils.findRequiredViewAsType(source, R.id.bind_account, "field 'mBindAccount'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.unbind_btn, "method 'onViewClicked'");
    unbindBtn = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not open two
    // confirmation popups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindZFBActivity target = this.target;
    // unbind is allowed once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTips = null;
    target.mBindAccount = null;

    unbindBtn.setOnClickListener(null);
    unbindBtn = null;

    super.unbind();
  }
}
