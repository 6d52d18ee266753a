/*
 * Binds the local order details screen's views into the activity's fields and sends clicks from
 * three buttons to its onViewClicked. The two constructors share one path: the single-argument
 * form uses the window's decor view as the search root, and the two-argument form does every
 * lookup under the given view. A binding is meant to be unbound once; unbind then releases the
 * fields, detaches the click listeners and hands off to the base binding.
 */
package com.prideza.app.model.order.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;

public class LocalOrderDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set by the constructor and cleared by unbind, so a null here means the bindings are already
   * gone and a second unbind throws.
   */
  private LocalOrderDetailsActivity target;

  /**
   * Each of these three holds a clicked view so that unbind can remove the listener it was given.
   */
  private View view7f090127;

  private View view7f09012c;

  private View view7f090185;

  @UiThread
  public LocalOrderDetailsActivity_ViewBinding(LocalOrderDetailsActivity target) {
    // The decor view is the window's root, so every id below is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocalOrderDetailsActivity_ViewBinding(final LocalOrderDetailsActivity target, View source) {
    // The base binding runs first, so the base activity's own views are bound before this screen's
    // views.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception if the id is missing or the view has the
    // wrong type; the quoted text names the field in that error.
    target.mOrderStatusTv = Utils.findRequiredViewAsType(source, R.id.order_status_tv, "field 'mOrderStatusTv'", TextView.class);
    target.mOrderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'mOrderTime'", TextView.class);
    target.mOrderStatusIv = Utils.findRequiredViewAsType(source, R.id.order_status_iv, "field 'mOrderStatusIv'", ImageView.class);
    target.mShopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'mShopName'", TextView.class);
    target.mGoodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'mGoodsImg'", ImageView.class);
    target.mGoodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'mGoodsName'", TextView.class);
    target.mGoodsNumber = Utils.findRequiredViewAsType(source, R.id.goods_number, "field 'mGoodsNumber'", TextView.class);
    target.mGoodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'mGoodsPrice'", TextView.class);
    // Plain findRequiredView is used for the layout fields because the activity keeps them only as
    // View, so no cast is checked.
    target.mCouponsNumberLayout = Utils.findRequiredView(source, R.id.coupons_number_layout, "field 'mCouponsNumberLayout'");
    target.mCouponsNumberIv = Utils.findRequiredViewAsType(source, R.id.coupons_number_iv, "field 'mCouponsNumberIv'", ImageView.class);
    target.mCouponsNumberTv = Utils.findRequiredViewAsType(source, R.id.coupons_number_tv, "field 'mCouponsNumberTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.order_number = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'order_number'", TextView.class);
    target.add_time = Utils.findRequiredViewAsType(source, R.id.add_time, "field 'add_time'", TextView.class);
    target.expire_time = Utils.findRequiredViewAsType(source, R.id.expire_time, "field 'expire_time'", TextView.class);
    target.payment_method = Utils.findRequiredViewAsType(source, R.id.payment_method, "field 'payment_method'", TextView.class);
    target.payment_time = Utils.findRequiredViewAsType(source, R.id.payment_time, "field 'payment_time'", TextView.class);
    target.order_money = Utils.findRequiredViewAsType(source, R.id.order_money, "field 'order_money'", TextView.class);
    target.district_money = Utils.findRequiredViewAsType(source, R.id.district_money, "field 'district_money'", TextView.class);
    target.payment_money = Utils.findRequiredViewAsType(source, R.id.payment_money, "field 'payment_money'", TextView.class);
    target.payment_time_layout = Utils.findRequiredView(source, R.id.payment_time_layout, "field 'payment_time_layout'");
    target.expire_time_layout = Utils.findRequiredView(source, R.id.expire_time_layout, "field 'expire_time_layout'");
    target.payment_method_layout = Utils.findRequiredView(source, R.id.payment_method_layout, "field 'payment_method_layout'");
    target.payment_money_layout = Utils.findRequiredView(source, R.id.payment_money_layout, "field 'payment_money_layout'");
    target.is_cancel_layout = Utils.findRequiredView(source, R.id.is_cancel_layout, "field 'is_cancel_layout'");
    target.bottom_layout = Utils.findRequiredView(source, R.id.bottom_layout, "field 'bottom_layout'");
    // The three buttons all call the same onViewClicked with the clicked view, so that method must
    // tell them apart by the view it gets; the debouncing listener drops a repeat click that
    // arrives too soon after the last.
    view = Utils.findRequiredView(source, R.id.call_service, "method 'onViewClicked'");
    view7f090127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_order_btn, "method 'onViewClicked'");
    view7f09012c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_btn, "method 'onViewClicked'");
    view7f090185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LocalOrderDetailsActivity target = this.target;
    // Unbinding twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the work, so any later unbind hits the check above.
    this.target = null;

    // Nulling every bound field stops the activity from holding views after its layout is gone.
    target.mOrderStatusTv = null;
    target.mOrderTime = null;
    target.mOrderStatusIv = null;
    target.mShopName = null;
    target.mGoodsImg = null;
    target.mGoodsName = null;
    target.mGoodsNumber = null;
    target.mGoodsPrice = null;
    target.mCouponsNumberLayout = null;
    target.mCouponsNumberIv = null;
    target.mCouponsNumberTv = null;
    target.mRecyclerView = null;
    target.order_number = null;
    target.add_time = null;
    target.expire_time = null;
    target.payment_method = null;
    target.payment_time = null;
    target.order_money = null;
    target.district_money = null;
    target.payment_money = null;
    target.payment_time_layout = null;
    target.expire_time_layout = null;
    target.payment_method_layout = null;
    target.payment_money_layout = null;
    target.is_cancel_layout = null;
    target.bottom_layout = null;

    // The anonymous listeners capture target, so detaching them breaks that reference from the
    // views back to the activity.
    view7f090127.setOnClickListener(null);
    view7f090127 = null;
    view7f09012c.setOnClickListener(null);
    view7f09012c = null;
    view7f090185.setOnClickListener(null);
    view7f090185 = null;

    // The base unbind runs last, mirroring the constructor, where the base bound first.
    super.unbind();
  }
}
