/*
 * Binds the views of the bank account step screen to the activity's fields and sends clicks on
 * nine views to the activity's single onViewClicked method. Each click passes the clicked view, so
 * the activity can tell the views apart by id. The constructor looks every view up by id under the
 * source root and casts it where a typed field needs it. It also keeps each clickable view in a
 * field here, so that unbind can later clear the activity's fields and detach those listeners.
 * Binding happens once and unbind once; a second unbind throws.
 */
package com.prideza.app.model.applyshop.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;

public class BankStep2MerchantsEnteringActivity_ViewBinding extends BaseActivity_ViewBinding {

    /**
     * Cleared in unbind; a null value marks the bindings as already released.
     */
    private BankStep2MerchantsEnteringActivity target;

    /**
     * These nine fields keep the clickable views so unbind can remove their listeners. The close,
     * account type button and commit views have no activity field, so these are the only
     * references to them.
     */
    private View view7c8;
    private View viewdf4;
    private View view851;
    private View view8cb;
    private View viewc5a;
    private View viewd89;
    private View view704;
    private View view77a;
    private View viewd76;

    public BankStep2MerchantsEnteringActivity_ViewBinding(BankStep2MerchantsEnteringActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set, or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    public BankStep2MerchantsEnteringActivity_ViewBinding(final BankStep2MerchantsEnteringActivity target, View source) {
        // The base class binds its own views first, against the same source root.
        super(target, source);
        this.target = target;

        View view;
        // findRequiredView throws if no view with this id exists; the description string names the
        // field and method in that error message.
        view = Utils.findRequiredView(source, R.id.tips_layout, "field 'mTipsLayout' and method 'onViewClicked'");
        // castView throws if the found view is not a LinearLayout, so a layout change to another
        // view type fails here at bind time.
        target.mTipsLayout = Utils.castView(view, R.id.tips_layout, "field 'mTipsLayout'", LinearLayout.class);
        this.view7c8 = view;
        // Every clickable view gets this debouncing listener, which ignores further clicks until
        // the pending one has run, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without a click handler are looked up and cast in one call and keep no reference
        // here.
        target.mTipsTv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'mTipsTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.account_type_tv, "field 'mAccountTypeTv' and method 'onViewClicked'");
        target.mAccountTypeTv = Utils.castView(view, R.id.account_type_tv, "field 'mAccountTypeTv'", TextView.class);
        this.viewdf4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mAccountNameEt = Utils.findRequiredViewAsType(source, R.id.account_name_et, "field 'mAccountNameEt'", AppCompatEditText.class);
        view = Utils.findRequiredView(source, R.id.bank_name_tv, "field 'mBankNameTv' and method 'onViewClicked'");
        target.mBankNameTv = Utils.castView(view, R.id.bank_name_tv, "field 'mBankNameTv'", TextView.class);
        this.view851 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bank_name_btn, "field 'mBankNameBtn' and method 'onViewClicked'");
        // Stored as a plain View with no cast, so any view type in the layout satisfies this
        // field.
        target.mBankNameBtn = view;
        this.view8cb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_province_btn, "field 'mSelectProvinceBtn' and method 'onViewClicked'");
        target.mSelectProvinceBtn = view;
        this.viewc5a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mSelectProvinceTv = Utils.findRequiredViewAsType(source, R.id.select_province_tv, "field 'mSelectProvinceTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.select_city_btn, "field 'mSelectCityBtn' and method 'onViewClicked'");
        target.mSelectCityBtn = view;
        this.viewd89 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mSelectCityTv = Utils.findRequiredViewAsType(source, R.id.select_city_tv, "field 'mSelectCityTv'", TextView.class);
        target.mBranchbankNameEt = Utils.findRequiredViewAsType(source, R.id.branchbank_name_et, "field 'mBranchbankNameEt'", AppCompatEditText.class);
        target.mBranchbankCodeEt = Utils.findRequiredViewAsType(source, R.id.branchbank_code_et, "field 'mBranchbankCodeEt'", AppCompatEditText.class);
        target.mExamineStateIv = Utils.findRequiredViewAsType(source, R.id.examine_state_iv, "field 'mExamineStateIv'", ImageView.class);
        // Only the click is bound for close; the activity keeps no field for it.
        view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
        this.view704 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The account type button and mAccountTypeTv both route to onViewClicked, but they arrive
        // with different view ids.
        view = Utils.findRequiredView(source, R.id.account_type_btn, "method 'onViewClicked'");
        this.view77a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.commit_btn, "method 'onViewClicked'");
        this.viewd76 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local so the field can be nulled before the activity's fields are cleared.
        BankStep2MerchantsEnteringActivity target = this.target;
        // A second call, or a call after the base class cleared state, fails here instead of
        // touching nulled views.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the activity's fields stops it from reaching views of a torn-down layout.
        target.mTipsLayout = null;
        target.mTipsTv = null;
        target.mAccountTypeTv = null;
        target.mAccountNameEt = null;
        target.mBankNameTv = null;
        target.mBankNameBtn = null;
        target.mSelectProvinceBtn = null;
        target.mSelectProvinceTv = null;
        target.mSelectCityBtn = null;
        target.mSelectCityTv = null;
        target.mBranchbankNameEt = null;
        target.mBranchbankCodeEt = null;
        target.mExamineStateIv = null;

        // Removing each listener drops the anonymous classes that hold the activity, so the views
        // no longer keep it reachable.
        this.view7c8.setOnClickListener(null);
        this.view7c8 = null;
        this.viewdf4.setOnClickListener(null);
        this.viewdf4 = null;
        this.view851.setOnClickListener(null);
        this.view851 = null;
        this.view8cb.setOnClickListener(null);
        this.view8cb = null;
        this.viewc5a.setOnClickListener(null);
        this.viewc5a = null;
        this.viewd89.setOnClickListener(null);
        this.viewd89 = null;
        this.view704.setOnClickListener(null);
        this.view704 = null;
        this.view77a.setOnClickListener(null);
        this.view77a = null;
        this.viewd76.setOnClickListener(null);
        this.viewd76 = null;

        // The base class releases its bindings last, mirroring the order used in the constructor.
        super.unbind();
    }
}
