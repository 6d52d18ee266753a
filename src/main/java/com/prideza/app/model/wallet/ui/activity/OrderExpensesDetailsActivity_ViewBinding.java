/*
 * Finds the six text views of OrderExpensesDetailsActivity by id in its window and assigns them to
 * the activity's fields, then clears them again in unbind. No click handlers are set up for this
 * screen.
 */
package com.prideza.app.model.wallet.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;

public class OrderExpensesDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OrderExpensesDetailsActivity target;

  public OrderExpensesDetailsActivity_ViewBinding(OrderExpensesDetailsActivity target) {
    // Searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public OrderExpensesDetailsActivity_ViewBinding(OrderExpensesDetailsActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails at bind time, naming the field, when the id is missing or the view is not
    // a TextView.
    target.mPayMoney = Utils.findRequiredViewAsType(source, R.id.payMoney, "field 'mPayMoney'", TextView.class);
    target.mPayType = Utils.findRequiredViewAsType(source, R.id.payType, "field 'mPayType'", TextView.class);
    target.mOrderType = Utils.findRequiredViewAsType(source, R.id.orderType, "field 'mOrderType'", TextView.class);
    target.mPayTime = Utils.findRequiredViewAsType(source, R.id.payTime, "field 'mPayTime'", TextView.class);
    target.mOrderSn = Utils.findRequiredViewAsType(source, R.id.orderSn, "field 'mOrderSn'", TextView.class);
    target.mBeneficiaryName = Utils.findRequiredViewAsType(source, R.id.beneficiaryName, "field 'mBeneficiaryName'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderExpensesDetailsActivity target = this.target;
    // Calling unbind twice throws; the activity's fields are set to null before the base binding
    // clears its own.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPayMoney = null;
    target.mPayType = null;
    target.mOrderType = null;
    target.mPayTime = null;
    target.mOrderSn = null;
    target.mBeneficiaryName = null;

    super.unbind();
  }
}
