/*
 * Connects StoreFundsActivity's annotated fields and its onViewClicked handler to views in the
 * given layout, and undoes both in unbind. The constructor looks up each required view by id,
 * casts it to the field's type and stores it on the activity. Three views get click listeners that
 * all forward to onViewClicked. It keeps those three views so that unbind can detach their
 * listeners.
 */
package com.prideza.app.model.business_services.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StoreFundsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The bound activity. It becomes null after unbind, which is how a second unbind is detected.
   */
  private StoreFundsActivity target;

  /**
   * Kept only so unbind can remove the listener from this view.
   */
  private View storeWithdrawalClick;

  private View titleRightBtnClick;

  private View moneyHideBtnClick;

  public StoreFundsActivity_ViewBinding(StoreFundsActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set, or the
    // required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public StoreFundsActivity_ViewBinding(final StoreFundsActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent or of the wrong type, using the quoted
    // field name in the message.
    target.mMoneyHideImg = Utils.findRequiredViewAsType(source, R.id.money_hide_img, "field 'mMoneyHideImg'", ImageView.class);
    target.mChargeBalance1 = Utils.findRequiredViewAsType(source, R.id.charge_balance_1, "field 'mChargeBalance1'", TextView.class);
    View view;
    // store_withdrawal is both a field and a click target, so it is fetched once, cast for the
    // field, and given a listener.
    view = Utils.findRequiredView(source, R.id.store_withdrawal, "field 'mStoreWithdrawal' and method 'onViewClicked'");
    target.mStoreWithdrawal = Utils.castView(view, R.id.store_withdrawal, "field 'mStoreWithdrawal'", TextView.class);
    storeWithdrawalClick = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, then passes the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mChargeBalance2 = Utils.findRequiredViewAsType(source, R.id.charge_balance_2, "field 'mChargeBalance2'", TextView.class);
    target.mChargeBalance3 = Utils.findRequiredViewAsType(source, R.id.charge_balance_3, "field 'mChargeBalance3'", TextView.class);
    target.mChargeBalance4 = Utils.findRequiredViewAsType(source, R.id.charge_balance_4, "field 'mChargeBalance4'", TextView.class);
    target.mChargeBalance5 = Utils.findRequiredViewAsType(source, R.id.charge_balance_5, "field 'mChargeBalance5'", TextView.class);
    target.mChargeBalance6 = Utils.findRequiredViewAsType(source, R.id.charge_balance_6, "field 'mChargeBalance6'", TextView.class);
    target.mChargeBalance7 = Utils.findRequiredViewAsType(source, R.id.charge_balance_7, "field 'mChargeBalance7'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // title_right_btn and money_hide_btn have no fields, only clicks routed to the same
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.title_right_btn, "method 'onViewClicked'");
    titleRightBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.money_hide_btn, "method 'onViewClicked'");
    moneyHideBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StoreFundsActivity target = this.target;
    // unbind may run only once. A second call fails here, before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity holds no views after unbinding.
    target.mMoneyHideImg = null;
    target.mChargeBalance1 = null;
    target.mStoreWithdrawal = null;
    target.mChargeBalance2 = null;
    target.mChargeBalance3 = null;
    target.mChargeBalance4 = null;
    target.mChargeBalance5 = null;
    target.mChargeBalance6 = null;
    target.mChargeBalance7 = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    // Detaching the listeners stops the views from calling back into the activity.
    storeWithdrawalClick.setOnClickListener(null);
    storeWithdrawalClick = null;
    titleRightBtnClick.setOnClickListener(null);
    titleRightBtnClick = null;
    moneyHideBtnClick.setOnClickListener(null);
    moneyHideBtnClick = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}
