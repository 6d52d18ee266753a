/*
 * Connects BankPaymentActivity to its layout. The constructor finds the required views in the
 * source view and stores them in the activity's fields. It routes clicks on code_btn and
 * commit_btn to onViewClicked through debouncing listeners. unbind clears those fields and
 * listeners.
 */
package com.prideza.app.model.payment.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;

public class BankPaymentActivity_ViewBinding extends BaseActivity_ViewBinding {
    private BankPaymentActivity target;
    private View codeBtnView;
    private View commitBtnView;

    public BankPaymentActivity_ViewBinding(BankPaymentActivity target) {
        // Without an explicit source view, the views are looked up in the activity window's decor
        // view.
        this(target, target.getWindow().getDecorView());
    }

    public BankPaymentActivity_ViewBinding(BankPaymentActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mBankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'mBankName'", TextView.class);
        View view;
        // code_btn is stored in the activity's mCodeBtn and also gets a click listener; commit_btn
        // below only gets a listener.
        view = Utils.findRequiredView(source, R.id.code_btn, "field 'mCodeBtn' and method 'onViewClicked'");
        target.mCodeBtn = view;
        codeBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mCodeTv = Utils.findRequiredViewAsType(source, R.id.code_tv, "field 'mCodeTv'", TextView.class);
        target.mCodeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'mCodeEt'", AppCompatEditText.class);
        view = Utils.findRequiredView(source, R.id.commit_btn, "method 'onViewClicked'");
        commitBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        BankPaymentActivity target = this.target;
        // Unbinding twice throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBankName = null;
        target.mCodeBtn = null;
        target.mCodeTv = null;
        target.mCodeEt = null;

        // Listeners are removed so the views no longer hold references back to the activity.
        codeBtnView.setOnClickListener(null);
        codeBtnView = null;
        commitBtnView.setOnClickListener(null);
        commitBtnView = null;

        super.unbind();
    }
}
