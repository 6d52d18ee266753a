/*
 * Binds OnLineSearchActivity to its layout: it finds the search input and the history list as
 * required views of their types, and routes debounced clicks on the search button to
 * onViewClicked. unbind clears both fields and the button's listener, then the parent binding, and
 * throws IllegalStateException if called twice.
 */
package com.prideza.app.model.classify.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;

public class OnLineSearchActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OnLineSearchActivity target;

  /**
   * Kept only so unbind can remove the click listener from the search button.
   */
  private View view7f090311;

  public OnLineSearchActivity_ViewBinding(OnLineSearchActivity target) {
    // Looks up views under the window's decor view, so the activity's layout must already be in
    // place.
    this(target, target.getWindow().getDecorView());
  }

  public OnLineSearchActivity_ViewBinding(final OnLineSearchActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mScreenEt = Utils.findRequiredViewAsType(source, R.id.screen_et, "field 'mScreenEt'", AppCompatEditText.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.screen_btn, "method 'onViewClicked'");
    view7f090311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OnLineSearchActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScreenEt = null;
    target.mRecyclerview = null;

    // Detaching the listener drops its captured reference to the activity.
    view7f090311.setOnClickListener(null);
    view7f090311 = null;

    super.unbind();
  }
}
