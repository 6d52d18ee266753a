/*
 * Connects the fourteen views of StoreOrderManageDetailsActivity to its fields when the screen is
 * built. It sets them back to null on unbind, and the activity must not touch them after that.
 */
package com.prideza.app.model.business_services.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;
import com.prideza.app.widget.RoundImageView;

public class StoreOrderManageDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private StoreOrderManageDetailsActivity target;

  public StoreOrderManageDetailsActivity_ViewBinding(StoreOrderManageDetailsActivity target) {
    // Uses the window's decor view as the root, so every id is searched for in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public StoreOrderManageDetailsActivity_ViewBinding(StoreOrderManageDetailsActivity target,
      View source) {
    // The base binding runs first, before this class binds its own fields.
    super(target, source);

    this.target = target;

    // Each lookup throws at bind time if its id is missing or the view has another type. order_img
    // must be a RoundImageView and the rest must be TextViews.
    target.order_img = Utils.findRequiredViewAsType(source, R.id.order_img, "field 'order_img'", RoundImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.quantity = Utils.findRequiredViewAsType(source, R.id.quantity, "field 'quantity'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.orderSn = Utils.findRequiredViewAsType(source, R.id.orderSn, "field 'orderSn'", TextView.class);
    target.addTime = Utils.findRequiredViewAsType(source, R.id.addTime, "field 'addTime'", TextView.class);
    target.expireTime = Utils.findRequiredViewAsType(source, R.id.expireTime, "field 'expireTime'", TextView.class);
    target.orderMoney = Utils.findRequiredViewAsType(source, R.id.orderMoney, "field 'orderMoney'", TextView.class);
    target.paymentMethod = Utils.findRequiredViewAsType(source, R.id.paymentMethod, "field 'paymentMethod'", TextView.class);
    target.districtMoney = Utils.findRequiredViewAsType(source, R.id.districtMoney, "field 'districtMoney'", TextView.class);
    target.paymentMoney = Utils.findRequiredViewAsType(source, R.id.paymentMoney, "field 'paymentMoney'", TextView.class);
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.orderStatus, "field 'orderStatus'", TextView.class);
    target.payTime = Utils.findRequiredViewAsType(source, R.id.payTime, "field 'payTime'", TextView.class);
    target.buyerPhone = Utils.findRequiredViewAsType(source, R.id.buyerPhone, "field 'buyerPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreOrderManageDetailsActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views. getMerchantOrderGetOne
    // would throw a NullPointerException if a result reached it after this point.
    target.order_img = null;
    target.name = null;
    target.quantity = null;
    target.money = null;
    target.orderSn = null;
    target.addTime = null;
    target.expireTime = null;
    target.orderMoney = null;
    target.paymentMethod = null;
    target.districtMoney = null;
    target.paymentMoney = null;
    target.orderStatus = null;
    target.payTime = null;
    target.buyerPhone = null;

    super.unbind();
  }
}
