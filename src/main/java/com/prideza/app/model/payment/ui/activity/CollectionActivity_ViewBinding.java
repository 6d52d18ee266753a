/*
 * Connects CollectionActivity to its layout. The constructor finds the required views in the
 * source view and stores them in the activity's fields. Clicks on is_open and commit_btn are sent
 * to onViewClicked through debouncing listeners. unbind reverses all of this.
 */
package com.prideza.app.model.payment.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;

public class CollectionActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CollectionActivity target;
    private View isOpenView;
    private View commitBtnView;

    public CollectionActivity_ViewBinding(CollectionActivity target) {
        // Without an explicit source view, the views are looked up in the activity window's decor
        // view.
        this(target, target.getWindow().getDecorView());
    }

    public CollectionActivity_ViewBinding(CollectionActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mShopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'mShopName'", TextView.class);
        target.mPaymentEt = Utils.findRequiredViewAsType(source, R.id.payment_et, "field 'mPaymentEt'", AppCompatEditText.class);
        View view;
        // is_open is first found as a plain View, so the same view can be kept for the listener,
        // and is then cast to ImageView for mIsOpen; a view of another type makes the cast step
        // fail.
        view = Utils.findRequiredView(source, R.id.is_open, "field 'mIsOpen' and method 'onViewClicked'");
        target.mIsOpen = Utils.castView(view, R.id.is_open, "field 'mIsOpen'", ImageView.class);
        isOpenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRedPacketTotalAmountTv = Utils.findRequiredViewAsType(source, R.id.redPacketTotalAmount_tv, "field 'mRedPacketTotalAmountTv'", TextView.class);
        target.mUseRedPacketTotalAmountTv = Utils.findRequiredViewAsType(source, R.id.useRedPacketTotalAmount_tv, "field 'mUseRedPacketTotalAmountTv'", TextView.class);
        target.mRedPacketAmountTv = Utils.findRequiredViewAsType(source, R.id.redPacketAmount_tv, "field 'mRedPacketAmountTv'", TextView.class);
        // commit_btn is not stored on the activity; this binding keeps it only so that unbind can
        // remove its listener.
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
        CollectionActivity target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All six view fields are nulled so the activity no longer points to its views.
        target.mShopName = null;
        target.mPaymentEt = null;
        target.mIsOpen = null;
        target.mRedPacketTotalAmountTv = null;
        target.mUseRedPacketTotalAmountTv = null;
        target.mRedPacketAmountTv = null;

        // Removing the listeners drops the views' references back to the activity through target.
        isOpenView.setOnClickListener(null);
        isOpenView = null;
        commitBtnView.setOnClickListener(null);
        commitBtnView = null;

        super.unbind();
    }
}
