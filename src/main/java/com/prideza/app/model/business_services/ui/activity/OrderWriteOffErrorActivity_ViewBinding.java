/*
 * Wires the btn_commit click of OrderWriteOffErrorActivity to onViewClicked in the given view
 * tree, which defaults to the window's decor view, and unbind removes that listener again. No
 * fields of the activity are bound, so unbind only clears target and the stored button reference.
 */
package com.prideza.app.model.business_services.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;

public class OrderWriteOffErrorActivity_ViewBinding extends BaseActivity_ViewBinding{
    private OrderWriteOffErrorActivity target;

    private View view7f0900f8;

    public OrderWriteOffErrorActivity_ViewBinding(OrderWriteOffErrorActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OrderWriteOffErrorActivity_ViewBinding(OrderWriteOffErrorActivity target, View source) {
        super(target, source);
        this.target = target;
        View view;
        view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
        view7f0900f8 = view;
        // The debouncing listener filters out a rapid second tap, and it hands the clicked view to
        // the activity so that the id switch can match btn_commit.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OrderWriteOffErrorActivity target = this.target;
        // Throws on a second unbind, because target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        view7f0900f8.setOnClickListener(null);
        view7f0900f8 = null;

        super.unbind();
    }
}
