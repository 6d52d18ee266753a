/*
 * Binds PaymentStatusActivity's three view fields and its two click sources with ButterKnife. Both
 * clicks go to the activity's onViewClicked, which tells them apart by view id. The complete view
 * is bound as both a field and a click source; btn is a click source only. unbind may be called
 * once: it clears the fields and listeners, then the base binding.
 */
package com.prideza.app.model.payment.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;

/**
 * 支付成功，失败界面
 */
public class PaymentStatusActivity_ViewBinding extends BaseActivity_ViewBinding {
    private PaymentStatusActivity target;
    private View view2131296517;
    private View view2131296404;

    public PaymentStatusActivity_ViewBinding(PaymentStatusActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PaymentStatusActivity_ViewBinding(final PaymentStatusActivity target, View source) {
        super(target, source);

        this.target = target;

        // Looked up untyped once because the same view serves both the mComplete field, cast to
        // TextView, and the click listener.
        View viewSource = Utils.findRequiredView(source, R.id.complete, "field 'mComplete' and method 'onViewClicked'");
        target.mComplete = Utils.castView(viewSource, R.id.complete, "field 'mComplete'", TextView.class);
        view2131296517 = viewSource;
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mPaymentImg = Utils.findRequiredViewAsType(source, R.id.payment_img, "field 'mPaymentImg'", ImageView.class);
        target.mPaymentTv = Utils.findRequiredViewAsType(source, R.id.payment_tv, "field 'mPaymentTv'", TextView.class);
        // The activity keeps no field for btn, so only the private field here holds it for unbind.
        viewSource = Utils.findRequiredView(source, R.id.btn, "method 'onViewClicked'");
        view2131296404 = viewSource;
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {

        PaymentStatusActivity target = this.target;

        // Throws on a second call, because the first one set target to null.
        if (target == null) {

            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.mComplete = null;
        target.mPaymentImg = null;
        target.mPaymentTv = null;

        view2131296517.setOnClickListener(null);
        view2131296517 = null;
        view2131296404.setOnClickListener(null);
        view2131296404 = null;

        super.unbind();
    }
}
