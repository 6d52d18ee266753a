/*
 * Connects OrderDetailsActivity's annotated fields and click handler to its layout. The
 * constructor looks up each view by id within the source view, casts it to the field's type and
 * stores it on the activity. It also gives five views a DebouncingOnClickListener that forwards
 * the click to onViewClicked, and keeps those five views in this class so their listeners can be
 * detached later. unbind clears every bound field and every listener, then calls the base class;
 * it may run only once per binding.
 */
package com.prideza.app.model.order.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;

public class OrderDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private OrderDetailsActivity target;

  /**
   * These five fields hold the clickable views, assigned in this order: confirm receipt, payment,
   * copy, cancel order and call service.
   */
  private View view7f0900ec;

  private View view7f090235;

  private View view7f0900fb;

  private View view7f0900b0;

  private View view7f0900ac;

  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    // The base class binding runs before this class binds its own fields.
    super(target, source);

    this.target = target;

    // A temporary reused for each view that needs both a field and a click listener.
    View view;
    // A required lookup fails with an error naming the field when the id is missing or the view
    // has a different type.
    target.mStatusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'mStatusTv'", TextView.class);
    target.mCourierNumber = Utils.findRequiredViewAsType(source, R.id.courier_number, "field 'mCourierNumber'", TextView.class);
    target.mCourierNumberLayout = Utils.findRequiredViewAsType(source, R.id.courier_number_layout, "field 'mCourierNumberLayout'", LinearLayout.class);
    target.mStatusIv = Utils.findRequiredViewAsType(source, R.id.status_iv, "field 'mStatusIv'", ImageView.class);
    target.mConsigneeName = Utils.findRequiredViewAsType(source, R.id.consignee_name, "field 'mConsigneeName'", TextView.class);
    target.mConsigneePhone = Utils.findRequiredViewAsType(source, R.id.consignee_phone, "field 'mConsigneePhone'", TextView.class);
    target.mConsigneeAddress = Utils.findRequiredViewAsType(source, R.id.consignee_address, "field 'mConsigneeAddress'", TextView.class);
    target.mCommodityPrice = Utils.findRequiredViewAsType(source, R.id.commodity_price, "field 'mCommodityPrice'", TextView.class);
    target.mDiscountPrice = Utils.findRequiredViewAsType(source, R.id.discount_price, "field 'mDiscountPrice'", TextView.class);
    target.mShopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'mShopName'", TextView.class);
    target.mFreight = Utils.findRequiredViewAsType(source, R.id.freight, "field 'mFreight'", TextView.class);
    target.mAllPrice = Utils.findRequiredViewAsType(source, R.id.all_price, "field 'mAllPrice'", TextView.class);
    target.mOrderNumber = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'mOrderNumber'", TextView.class);
    target.mOrderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'mOrderTime'", TextView.class);
    target.mPaymentMode = Utils.findRequiredViewAsType(source, R.id.payment_mode, "field 'mPaymentMode'", TextView.class);
    target.mPaymentTime = Utils.findRequiredViewAsType(source, R.id.payment_time, "field 'mPaymentTime'", TextView.class);
    target.mPaymentLayout = Utils.findRequiredViewAsType(source, R.id.payment_layout, "field 'mPaymentLayout'", LinearLayout.class);
    // Bound as a plain View, so no cast is needed.
    target.mBottomLayout = Utils.findRequiredView(source, R.id.bottom_layout, "field 'mBottomLayout'");
    // The description names both the field and the method because the same view serves both.
    view = Utils.findRequiredView(source, R.id.confirm_receipt_btn, "field 'mConfirmReceiptBtn' and method 'onViewClicked'");
    target.mConfirmReceiptBtn = Utils.castView(view, R.id.confirm_receipt_btn, "field 'mConfirmReceiptBtn'", TextView.class);
    view7f0900ec = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not open two dialogs
    // or start payment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.payment_btn, "field 'mPaymentBtn' and method 'onViewClicked'");
    target.mPaymentBtn = Utils.castView(view, R.id.payment_btn, "field 'mPaymentBtn'", TextView.class);
    view7f090235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy, "field 'mCopy' and method 'onViewClicked'");
    target.mCopy = Utils.castView(view, R.id.copy, "field 'mCopy'", ImageView.class);
    view7f0900fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View, like mBottomLayout.
    target.express_mode_layout = Utils.findRequiredView(source, R.id.express_mode_layout, "field 'express_mode_layout'");
    view = Utils.findRequiredView(source, R.id.cancel_order_btn, "field 'mCancelOrderBtn' and method 'onViewClicked'");
    target.mCancelOrderBtn = Utils.castView(view, R.id.cancel_order_btn, "field 'mCancelOrderBtn'", TextView.class);
    view7f0900b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPriceTips = Utils.findRequiredViewAsType(source, R.id.price_tips, "field 'mPriceTips'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // call_service has no field on the activity; the view is kept here only so unbind can detach
    // its listener.
    view = Utils.findRequiredView(source, R.id.call_service, "method 'onViewClicked'");
    view7f0900ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailsActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the views be released, and makes the countdown's mCourierNumber
    // null check skip the update.
    target.mStatusTv = null;
    target.mCourierNumber = null;
    target.mCourierNumberLayout = null;
    target.mStatusIv = null;
    target.mConsigneeName = null;
    target.mConsigneePhone = null;
    target.mConsigneeAddress = null;
    target.mCommodityPrice = null;
    target.mDiscountPrice = null;
    target.mShopName = null;
    target.mFreight = null;
    target.mAllPrice = null;
    target.mOrderNumber = null;
    target.mOrderTime = null;
    target.mPaymentMode = null;
    target.mPaymentTime = null;
    target.mPaymentLayout = null;
    target.mBottomLayout = null;
    target.mConfirmReceiptBtn = null;
    target.mPaymentBtn = null;
    target.mCopy = null;
    target.express_mode_layout = null;
    target.mCancelOrderBtn = null;
    target.mPriceTips = null;
    target.mRecyclerView = null;

    // Removing the listeners stops these views from keeping the activity reachable through target.
    view7f0900ec.setOnClickListener(null);
    view7f0900ec = null;
    view7f090235.setOnClickListener(null);
    view7f090235 = null;
    view7f0900fb.setOnClickListener(null);
    view7f0900fb = null;
    view7f0900b0.setOnClickListener(null);
    view7f0900b0 = null;
    view7f0900ac.setOnClickListener(null);
    view7f0900ac = null;

    // The base class binding is cleared last.
    super.unbind();
  }
}
