/*
 * Binds the seven order-detail TextViews of OrderWriteOffSuccessActivity by id and routes
 * btn_commit clicks to onViewClicked, in the supplied view tree or the window's decor view.
 * findRequiredViewAsType stops with an error if any id is missing from the layout or is not a
 * TextView, so the layout must contain all seven. unbind reverses every step: it removes the
 * listener and sets target, each bound field and the stored button to null.
 */
package com.prideza.app.model.business_services.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;

public class OrderWriteOffSuccessActivity_ViewBinding extends BaseActivity_ViewBinding{
    private OrderWriteOffSuccessActivity target;

    private View view7f0900f8;

    /**
     * This form binds against the whole window and delegates to the two-argument constructor.
     */
    public OrderWriteOffSuccessActivity_ViewBinding(OrderWriteOffSuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OrderWriteOffSuccessActivity_ViewBinding(OrderWriteOffSuccessActivity target, View source) {
        super(target, source);
        this.target = target;
        // Each lookup passes the field name in its message, so a failed lookup reports which field
        // could not be bound.
        target.serviceName = Utils.findRequiredViewAsType(source, R.id.serviceName, "field 'serviceName'", TextView.class);
        target.servicePrice = Utils.findRequiredViewAsType(source, R.id.servicePrice, "field 'servicePrice'", TextView.class);
        target.serviceNum = Utils.findRequiredViewAsType(source, R.id.serviceNum, "field 'serviceNum'", TextView.class);
        target.orderSn = Utils.findRequiredViewAsType(source, R.id.orderSn, "field 'orderSn'", TextView.class);
        target.buyerPhone = Utils.findRequiredViewAsType(source, R.id.buyerPhone, "field 'buyerPhone'", TextView.class);
        target.redPacketAmount = Utils.findRequiredViewAsType(source, R.id.redPacketAmount, "field 'redPacketAmount'", TextView.class);
        target.paymentMoney = Utils.findRequiredViewAsType(source, R.id.paymentMoney, "field 'paymentMoney'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
        view7f0900f8 = view;
        // Debounced so that a fast double tap does not finish the screen and post the RxBus event
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OrderWriteOffSuccessActivity target = this.target;
        // A second call throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.serviceName = null;
        target.servicePrice = null;
        target.serviceNum = null;
        target.orderSn = null;
        target.buyerPhone = null;
        target.redPacketAmount = null;
        target.paymentMoney = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        view7f0900f8.setOnClickListener(null);
        view7f0900f8 = null;

        super.unbind();
    }
}
