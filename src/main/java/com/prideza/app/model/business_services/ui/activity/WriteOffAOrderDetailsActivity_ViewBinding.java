/*
 * Connects WriteOffAOrderDetailsActivity's annotated fields and click handler to the views in its
 * layout. The constructor looks up each id under a root view, casts it to TextView, stores it on
 * the activity, and wires the commit button to onViewClicked. unbind reverses this by nulling each
 * field and detaching the listener, and it may run only once per binding.
 */
package com.prideza.app.model.business_services.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;

public class WriteOffAOrderDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WriteOffAOrderDetailsActivity target;

  private View btnCommitView;

  public WriteOffAOrderDetailsActivity_ViewBinding(WriteOffAOrderDetailsActivity target) {
    // The window's decor view is the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public WriteOffAOrderDetailsActivity_ViewBinding(final WriteOffAOrderDetailsActivity target,
      View source) {
    // The base binding runs first, so fields declared in BaseActivity are bound before this
    // class's own.
    super(target, source);

    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view is not a TextView.
    target.orderSn = Utils.findRequiredViewAsType(source, R.id.orderSn, "field 'orderSn'", TextView.class);
    target.serviceName = Utils.findRequiredViewAsType(source, R.id.serviceName, "field 'serviceName'", TextView.class);
    target.servicePrice = Utils.findRequiredViewAsType(source, R.id.servicePrice, "field 'servicePrice'", TextView.class);
    target.serviceNum = Utils.findRequiredViewAsType(source, R.id.serviceNum, "field 'serviceNum'", TextView.class);
    target.buyerPhone = Utils.findRequiredViewAsType(source, R.id.buyerPhone, "field 'buyerPhone'", TextView.class);
    target.expireTime = Utils.findRequiredViewAsType(source, R.id.expireTime, "field 'expireTime'", TextView.class);
    target.orderMoney = Utils.findRequiredViewAsType(source, R.id.orderMoney, "field 'orderMoney'", TextView.class);
    target.redPacketAmount = Utils.findRequiredViewAsType(source, R.id.redPacketAmount, "field 'redPacketAmount'", TextView.class);
    target.paymentMoney = Utils.findRequiredViewAsType(source, R.id.paymentMoney, "field 'paymentMoney'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    // The button is kept so that unbind can remove its listener later.
    btnCommitView = view;
    // The debouncing listener drops a click that arrives before the previous click's reset has run
    // on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WriteOffAOrderDetailsActivity target = this.target;
    // A second call throws, because the target reference is cleared here before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderSn = null;
    target.serviceName = null;
    target.servicePrice = null;
    target.serviceNum = null;
    target.buyerPhone = null;
    target.expireTime = null;
    target.orderMoney = null;
    target.redPacketAmount = null;
    target.paymentMoney = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;

    // Base bindings are cleared last, after this class's own fields.
    super.unbind();
  }
}
