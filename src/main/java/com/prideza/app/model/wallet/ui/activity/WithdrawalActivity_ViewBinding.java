/*
 * Connects WithdrawalActivity's annotated fields and click handler to views found under a source
 * view, by default the activity window's decor view. Each field is looked up by id and type, and
 * the three buttons each get a debouncing listener that forwards to onViewClicked. unbind reverses
 * this: it clears the fields, detaches the listeners and drops the held views, then lets the base
 * class unbind. A second unbind call throws because target is already null.
 */
package com.prideza.app.model.wallet.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;

public class WithdrawalActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WithdrawalActivity target;

  /**
   * Keeps the select_bank_btn view so unbind can remove its listener; the next two fields do the
   * same for withdraw_all_btn and commit_btn.
   */
  private View view7f09051b;

  private View view7f0906e2;

  private View view7f090185;

  public WithdrawalActivity_ViewBinding(WithdrawalActivity target) {
    // Binds against the whole window, so every id must exist in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawalActivity_ViewBinding(final WithdrawalActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field name if the id is absent or the view has
    // another type.
    target.mSelectBankIv = Utils.findRequiredViewAsType(source, R.id.select_bank_iv, "field 'mSelectBankIv'", ImageView.class);
    target.mSelectBankTv = Utils.findRequiredViewAsType(source, R.id.select_bank_tv, "field 'mSelectBankTv'", TextView.class);
    target.mAmountEt = Utils.findRequiredViewAsType(source, R.id.amount_et, "field 'mAmountEt'", EditText.class);
    target.mAvailableMoneyTv = Utils.findRequiredViewAsType(source, R.id.available_money_tv, "field 'mAvailableMoneyTv'", TextView.class);
    target.mTaxMoneyTv = Utils.findRequiredViewAsType(source, R.id.tax_money_tv, "field 'mTaxMoneyTv'", TextView.class);
    target.mProceduresMoneyTv = Utils.findRequiredViewAsType(source, R.id.procedures_money_tv, "field 'mProceduresMoneyTv'", TextView.class);
    target.mMaxTips = Utils.findRequiredViewAsType(source, R.id.max_tips, "field 'mMaxTips'", TextView.class);
    target.mAccountLayout = Utils.findRequiredView(source, R.id.account_layout, "field 'mAccountLayout'");
    target.mAccountName = Utils.findRequiredViewAsType(source, R.id.account_name, "field 'mAccountName'", TextView.class);
    target.mAccountNumber = Utils.findRequiredViewAsType(source, R.id.account_number, "field 'mAccountNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_bank_btn, "method 'onViewClicked'");
    view7f09051b = view;
    // Debouncing drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw_all_btn, "method 'onViewClicked'");
    view7f0906e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_btn, "method 'onViewClicked'");
    view7f090185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawalActivity target = this.target;
    // Clearing target first makes a repeated unbind fail fast instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelectBankIv = null;
    target.mSelectBankTv = null;
    target.mAmountEt = null;
    target.mAvailableMoneyTv = null;
    target.mTaxMoneyTv = null;
    target.mProceduresMoneyTv = null;
    target.mMaxTips = null;
    target.mAccountLayout = null;
    target.mAccountName = null;
    target.mAccountNumber = null;

    // Listeners are removed so the views no longer reference the activity through these callbacks.
    view7f09051b.setOnClickListener(null);
    view7f09051b = null;
    view7f0906e2.setOnClickListener(null);
    view7f0906e2 = null;
    view7f090185.setOnClickListener(null);
    view7f090185 = null;

    super.unbind();
  }
}
