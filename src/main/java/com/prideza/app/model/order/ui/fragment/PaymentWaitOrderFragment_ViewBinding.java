/*
 * Connects PaymentWaitOrderFragment's two @BindView fields to views found by id in its layout, and
 * nulls them on unbind.
 */
package com.prideza.app.model.order.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prideza.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PaymentWaitOrderFragment_ViewBinding implements Unbinder {
  private PaymentWaitOrderFragment target;

  @UiThread
  public PaymentWaitOrderFragment_ViewBinding(PaymentWaitOrderFragment target, View source) {
    this.target = target;

    // Throws if either id is missing from the layout or resolves to a different view type, naming
    // the field in the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentWaitOrderFragment target = this.target;
    // A repeated unbind throws; target is cleared before the fields so the binding holds no
    // reference to the fragment afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
