/*
 * Connects HomePayPasswordActivity to its layout. It stores the phone TextView in the activity's
 * mPhone and routes taps on left_btn and right_btn to onViewClicked. It keeps both button views so
 * unbind can detach their listeners and clear the references.
 */
package com.prideza.app.model.userinfo.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;

public class HomePayPasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
    private HomePayPasswordActivity target;

    private View view7f090348;
    private View view7f0904c0;

    public HomePayPasswordActivity_ViewBinding(HomePayPasswordActivity target) {
        // Searches the window's whole decor view for the bound ids.
        this(target, target.getWindow().getDecorView());
    }

    public HomePayPasswordActivity_ViewBinding(final HomePayPasswordActivity target, View source) {
        super(target, source);
        this.target = target;

        // findRequiredViewAsType fails with the quoted description if the id is missing or the
        // view has another type.
        target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.left_btn, "method 'onViewClicked'");
        view7f090348 = view;
        // The debouncing listener ignores a tap that follows another too closely, so a double tap
        // cannot start the next screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.right_btn, "method 'onViewClicked'");
        view7f0904c0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HomePayPasswordActivity target = this.target;
        // A second unbind call throws here rather than silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mPhone = null;

        view7f090348.setOnClickListener(null);
        view7f090348 = null;
        view7f0904c0.setOnClickListener(null);
        view7f0904c0 = null;

        super.unbind();
    }
}
