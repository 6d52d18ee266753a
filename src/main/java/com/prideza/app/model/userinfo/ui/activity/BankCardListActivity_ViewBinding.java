/*
 * Binds BankCardListActivity's RecyclerView and header add button from the layout, and nulls both
 * in unbind. No click handlers are bound here because the activity attaches its own listener in
 * initView.
 */
package com.prideza.app.model.userinfo.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;

public class BankCardListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BankCardListActivity target;

  @UiThread
  public BankCardListActivity_ViewBinding(BankCardListActivity target) {
    // Uses the window's decor view as the search root for the ids below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardListActivity_ViewBinding(BankCardListActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws at bind time if the id is missing or has the wrong view type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mAddBank = Utils.findRequiredViewAsType(source, R.id.add_bank, "field 'mAddBank'", TextView.class);
  }

  @Override
  public void unbind() {
    BankCardListActivity target = this.target;
    // A second unbind throws instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mAddBank = null;

    super.unbind();
  }
}
