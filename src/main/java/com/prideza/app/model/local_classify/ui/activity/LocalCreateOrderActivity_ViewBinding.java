/*
 * Connects LocalCreateOrderActivity's annotated fields and click handler to the views in its
 * layout, and undoes that in unbind. The constructor finds each view by id under the given root,
 * casts it and stores it in the activity's field. It also routes clicks on is_open and commit_btn
 * to onViewClicked. unbind clears those fields and listeners and may run only once.
 */
package com.prideza.app.model.local_classify.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;
import com.prideza.app.widget.MaxRecyclerView;
import com.prideza.app.widget.NumberPickerView;

public class LocalCreateOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LocalCreateOrderActivity target;

  private View mIsOpenView;

  private View mCommitBtnView;

  /**
   * Uses the window's decor view as the root, so every id is searched in the whole activity
   * layout.
   */
  public LocalCreateOrderActivity_ViewBinding(LocalCreateOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LocalCreateOrderActivity_ViewBinding(LocalCreateOrderActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type. The quoted text names
    // the field in that error.
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mNowPrice = Utils.findRequiredViewAsType(source, R.id.nowPrice, "field 'mNowPrice'", TextView.class);
    target.mNumberpickerview = Utils.findRequiredViewAsType(source, R.id.numberpickerview, "field 'mNumberpickerview'", NumberPickerView.class);
    target.mSubtotalMoney = Utils.findRequiredViewAsType(source, R.id.subtotalMoney, "field 'mSubtotalMoney'", TextView.class);
    target.mRedPacketTotalAmountTv = Utils.findRequiredViewAsType(source, R.id.redPacketTotalAmount_tv, "field 'mRedPacketTotalAmountTv'", TextView.class);
    target.mUseRedPacketTotalAmountTv = Utils.findRequiredViewAsType(source, R.id.useRedPacketTotalAmount_tv, "field 'mUseRedPacketTotalAmountTv'", TextView.class);
    target.mRedPacketAmountTv = Utils.findRequiredViewAsType(source, R.id.redPacketAmount_tv, "field 'mRedPacketAmountTv'", TextView.class);
    // is_open is both a field and a click target. It is looked up once, cast for the field and
    // kept in mIsOpenView so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.is_open, "field 'mIsOpen' and method 'onViewClicked'");
    target.mIsOpen = Utils.castView(view, R.id.is_open, "field 'mIsOpen'", ImageView.class);
    mIsOpenView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not reach
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mOrderMoney = Utils.findRequiredViewAsType(source, R.id.orderMoney, "field 'mOrderMoney'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", MaxRecyclerView.class);
    target.mAllNowPrice = Utils.findRequiredViewAsType(source, R.id.all_nowPrice, "field 'mAllNowPrice'", TextView.class);
    // commit_btn has no field, only the click handler, so only the view is kept.
    view = Utils.findRequiredView(source, R.id.commit_btn, "method 'onViewClicked'");
    mCommitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LocalCreateOrderActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mNowPrice = null;
    target.mNumberpickerview = null;
    target.mSubtotalMoney = null;
    target.mRedPacketTotalAmountTv = null;
    target.mUseRedPacketTotalAmountTv = null;
    target.mRedPacketAmountTv = null;
    target.mIsOpen = null;
    target.mOrderMoney = null;
    target.mPhone = null;
    target.mRecyclerView = null;
    target.mAllNowPrice = null;

    // Listeners are removed so the views no longer call into the released activity.
    mIsOpenView.setOnClickListener(null);
    mIsOpenView = null;
    mCommitBtnView.setOnClickListener(null);
    mCommitBtnView = null;

    super.unbind();
  }
}
