/*
 * A bottom popup for choosing a payment method, built in onCreate from four clickable rows. Only
 * the ZFB row reports a choice, passing code 2 to the listener and then closing; if no listener is
 * set, that tap does nothing and the popup stays open. The WX and YHK rows show a warning toast
 * and leave the popup open, and cancel just closes it.
 */
package com.prideza.app.model.payment.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.prideza.app.R;
import com.prideza.app.base.SmartToast;
import com.lxj.xpopup.core.BottomPopupView;

public class PaymentSelectMethodDialog extends BottomPopupView {

    public void setListener(onDialogListener listener) {
        mListener = listener;
    }

    private onDialogListener mListener;

    public PaymentSelectMethodDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_paymentselectmethod;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.cancel).setOnClickListener(view -> {
            dismiss();
        });
        findViewById(R.id.ZFB_click).setOnClickListener(view -> {
            if (mListener != null) {
                // The value 2 is the only code this popup ever sends, so a listener can treat any
                // call as the ZFB choice.
                mListener.onDialogClicke(2);
                dismiss();
            }
        });
        findViewById(R.id.WX_click).setOnClickListener(view -> SmartToast.showWarningToast(getContext(), "暂未开放,请重新选择", Toast.LENGTH_SHORT));
        findViewById(R.id.YHK_click).setOnClickListener(view -> SmartToast.showWarningToast(getContext(), "暂未开放,请重新选择", Toast.LENGTH_SHORT));
    }


    public static interface onDialogListener {
        void onDialogClicke(int position);
    }


}
