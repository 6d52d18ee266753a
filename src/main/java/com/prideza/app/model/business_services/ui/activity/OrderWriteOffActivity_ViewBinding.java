/*
 * Connects OrderWriteOffActivity to its layout. It fills mCouponCodeEt from coupon_code_et and
 * routes clicks on qr_code_iv and btn_commit to the same onViewClicked method, which tells them
 * apart by view id. The two clicked views are kept in fields so that unbind can detach their
 * listeners and drop every reference it set.
 */
package com.prideza.app.model.business_services.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;

public class OrderWriteOffActivity_ViewBinding extends BaseActivity_ViewBinding{
    private OrderWriteOffActivity target;

    private View view7f09048b;
    private View view7f0900f8;

    public OrderWriteOffActivity_ViewBinding(OrderWriteOffActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OrderWriteOffActivity_ViewBinding(OrderWriteOffActivity target, View source) {
        super(target, source);
        this.target = target;
        target.mCouponCodeEt = Utils.findRequiredViewAsType(source, R.id.coupon_code_et, "field 'mCouponCodeEt'", AppCompatEditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.qr_code_iv, "method 'onViewClicked'");
        view7f09048b = view;
        // DebouncingOnClickListener drops a click that follows another too quickly, so one tap
        // triggers one handler call.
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
        OrderWriteOffActivity target = this.target;
        // Unbinding twice throws; target is set to null before the fields, so any later call sees
        // the cleared state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mCouponCodeEt = null;

        // The listeners are removed so the views stop holding the activity through the anonymous
        // listener classes.
        view7f09048b.setOnClickListener(null);
        view7f09048b = null;
        view7f0900f8.setOnClickListener(null);
        view7f0900f8 = null;

        super.unbind();
    }
}
