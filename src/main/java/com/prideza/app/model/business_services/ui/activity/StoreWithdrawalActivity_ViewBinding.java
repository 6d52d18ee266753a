/*
 * Binds StoreWithdrawalActivity's views. Each field is looked up by id in the given root view and
 * cast to its declared type; the quoted field name is used in the error if the view is missing.
 * The four clickable views get debouncing listeners that forward to onViewClicked, and they are
 * also kept in the view7f fields so unbind can detach those listeners. unbind clears every bound
 * field and listener, then the base bindings.
 */
package com.prideza.app.model.business_services.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;

public class StoreWithdrawalActivity_ViewBinding extends BaseActivity_ViewBinding {
  private StoreWithdrawalActivity target;

  private View view7f0906a2;

  private View view7f09051b;

  private View view7f090622;

  private View view7f0900f8;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  public StoreWithdrawalActivity_ViewBinding(StoreWithdrawalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StoreWithdrawalActivity_ViewBinding(final StoreWithdrawalActivity target, View source) {
    // The base bindings are made first, then this class's views.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.type_tab, "field 'mTypeTab' and method 'onViewClicked'");
    target.mTypeTab = Utils.castView(view, R.id.type_tab, "field 'mTypeTab'", TextView.class);
    view7f0906a2 = view;
    // DebouncingOnClickListener drops rapid repeat taps before the handler runs, so a quick double
    // tap does not, for example, submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAvailableBalance = Utils.findRequiredViewAsType(source, R.id.availableBalance, "field 'mAvailableBalance'", TextView.class);
    target.mPoundageMoney = Utils.findRequiredViewAsType(source, R.id.poundageMoney, "field 'mPoundageMoney'", TextView.class);
    target.mBankCardNo = Utils.findRequiredViewAsType(source, R.id.bankCardNo, "field 'mBankCardNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_bank_btn, "field 'mSelectBankBtn' and method 'onViewClicked'");
    target.mSelectBankBtn = view;
    view7f09051b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSelectBankTv = Utils.findRequiredViewAsType(source, R.id.select_bank_tv, "field 'mSelectBankTv'", TextView.class);
    target.mSelectBankIv = Utils.findRequiredViewAsType(source, R.id.select_bank_iv, "field 'mSelectBankIv'", ImageView.class);
    target.mAmountEt = Utils.findRequiredViewAsType(source, R.id.amount_et, "field 'mAmountEt'", EditText.class);
    // title_right_btn and btn_commit have no field in the activity, so only their click routes are
    // bound here.
    view = Utils.findRequiredView(source, R.id.title_right_btn, "method 'onViewClicked'");
    view7f090622 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    view7f0900f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StoreWithdrawalActivity target = this.target;
    // A null target means unbind already ran; a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTypeTab = null;
    target.mAvailableBalance = null;
    target.mPoundageMoney = null;
    target.mBankCardNo = null;
    target.mSelectBankBtn = null;
    target.mSelectBankTv = null;
    target.mSelectBankIv = null;
    target.mAmountEt = null;

    // Listeners are removed before the view references are dropped, so the released views no
    // longer call into the activity.
    view7f0906a2.setOnClickListener(null);
    view7f0906a2 = null;
    view7f09051b.setOnClickListener(null);
    view7f09051b = null;
    view7f090622.setOnClickListener(null);
    view7f090622 = null;
    view7f0900f8.setOnClickListener(null);
    view7f0900f8 = null;

    super.unbind();
  }
}
