/*
 * Binds the fragment's RecyclerView and SmartRefreshLayout fields to views found under a root
 * view, and unbind sets both fields to null again.
 */
package com.prideza.app.model.order.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prideza.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PaymentWaitLocalOrderFragment_ViewBinding implements Unbinder {
  private PaymentWaitLocalOrderFragment target;

  public PaymentWaitLocalOrderFragment_ViewBinding(PaymentWaitLocalOrderFragment target, View source) {
    this.target = target;

    // Fails, naming the quoted field, if the id is missing or holds a view of another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PaymentWaitLocalOrderFragment target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
