/*
 * Connects LocalSearchActivity's field and list to their views, routes search button clicks to
 * onViewClicked, and undoes both on unbind. The button is kept in viewScreenBtn only so unbind can
 * remove its listener.
 */
package com.prideza.app.model.home.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;

/**
 * Binds the search field, result list and search button of LocalSearchActivity.
 */
public class LocalSearchActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LocalSearchActivity target;

  private View viewScreenBtn;

  public LocalSearchActivity_ViewBinding(LocalSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listener below captures it.
   */
  public LocalSearchActivity_ViewBinding(final LocalSearchActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mScreenEt = Utils.findRequiredViewAsType(source, R.id.screen_et, "field 'mScreenEt'", AppCompatEditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    // The description names the method, so a missing screen_btn fails with onViewClicked in the
    // message.
    view = Utils.findRequiredView(source, R.id.screen_btn, "method 'onViewClicked'");
    viewScreenBtn = view;
    // The debounced listener drops a quick repeat tap, so a double tap starts one search, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LocalSearchActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScreenEt = null;
    target.mRecyclerView = null;

    // Removing the listener drops its captured reference to the activity.
    viewScreenBtn.setOnClickListener(null);
    viewScreenBtn = null;

    super.unbind();
  }
}
