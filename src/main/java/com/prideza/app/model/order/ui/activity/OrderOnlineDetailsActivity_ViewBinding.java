/*
 * Binds the order-details screen's views into the activity's fields by resource id and routes taps
 * on five of them to the activity's single onViewClicked handler. The constructor does every
 * lookup and wiring step, and the five clickable views are kept in this object's fields. unbind
 * later uses those fields to detach the listeners, clears every field it filled, and then lets the
 * superclass release its own bindings.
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

public class OrderOnlineDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Stays non-null from construction until unbind. Null means the bindings are gone, which is how
   * a second unbind is detected.
   */
  private OrderOnlineDetailsActivity target;

  /**
   * This field and the four below each hold one clickable view so unbind can remove its listener.
   * They are never read anywhere else.
   */
  private View view7f09018d;

  private View view7f090446;

  private View view7f0901a4;

  private View view7f09012c;

  private View view7f090127;

  public OrderOnlineDetailsActivity_ViewBinding(OrderOnlineDetailsActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's whole window
    // can be found by id.
    this(target, target.getWindow().getDecorView());
  }

  public OrderOnlineDetailsActivity_ViewBinding(final OrderOnlineDetailsActivity target, View source) {
    // The base binding runs first, so the superclass's views are bound before this screen's.
    super(target, source);

    this.target = target;

    View view;
    // Utils throws if the id is absent from source or the view is not of the requested class. The
    // quoted text names the field in that error.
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
    // Looked up without a cast, so the field only needs to be a plain View.
    target.mBottomLayout = Utils.findRequiredView(source, R.id.bottom_layout, "field 'mBottomLayout'");
    // Lookup and cast are separate steps because this view is needed both as a TextView field and
    // as the raw View that gets a listener. The description string therefore names both uses.
    view = Utils.findRequiredView(source, R.id.confirm_receipt_btn, "field 'mConfirmReceiptBtn' and method 'onViewClicked'");
    target.mConfirmReceiptBtn = Utils.castView(view, R.id.confirm_receipt_btn, "field 'mConfirmReceiptBtn'", TextView.class);
    view7f09018d = view;
    // ButterKnife's debouncing listener ignores further clicks until it re-enables itself on the
    // next main-thread post, so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same method, so onViewClicked has to tell the buttons apart
        // by the view it receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.payment_btn, "field 'mPaymentBtn' and method 'onViewClicked'");
    target.mPaymentBtn = Utils.castView(view, R.id.payment_btn, "field 'mPaymentBtn'", TextView.class);
    view7f090446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy, "field 'mCopy' and method 'onViewClicked'");
    target.mCopy = Utils.castView(view, R.id.copy, "field 'mCopy'", ImageView.class);
    view7f0901a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View with no cast.
    target.express_mode_layout = Utils.findRequiredView(source, R.id.express_mode_layout, "field 'express_mode_layout'");
    view = Utils.findRequiredView(source, R.id.cancel_order_btn, "field 'mCancelOrderBtn' and method 'onViewClicked'");
    target.mCancelOrderBtn = Utils.castView(view, R.id.cancel_order_btn, "field 'mCancelOrderBtn'", TextView.class);
    view7f09012c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPriceTips = Utils.findRequiredViewAsType(source, R.id.price_tips, "field 'mPriceTips'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // This view gets only a click listener and no activity field. The view7f090127 field is
    // therefore the only reference this binding keeps to it.
    view = Utils.findRequiredView(source, R.id.call_service, "method 'onViewClicked'");
    view7f090127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderOnlineDetailsActivity target = this.target;
    // A second call fails loudly here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind hit the check above.
    this.target = null;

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

    // Each listener captures the activity through target, so removing the listeners stops these
    // views from holding the activity after unbinding.
    view7f09018d.setOnClickListener(null);
    view7f09018d = null;
    view7f090446.setOnClickListener(null);
    view7f090446 = null;
    view7f0901a4.setOnClickListener(null);
    view7f0901a4 = null;
    view7f09012c.setOnClickListener(null);
    view7f09012c = null;
    view7f090127.setOnClickListener(null);
    view7f090127 = null;

    // Runs last, so the superclass releases its bindings only after this screen's fields and
    // listeners are cleared.
    super.unbind();
  }
}
