/*
 * Centered confirmation popup with cancel and confirm buttons. Cancel only dismisses it. Confirm
 * first passes the clicked view to the listener, if one is set, and then dismisses.
 */
package com.prideza.app.model.userinfo.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.prideza.app.R;
import com.lxj.xpopup.core.CenterPopupView;

public class UnBindZFBMessageDialog extends CenterPopupView {
    public onDialogListener mListener;
    public void setListener(onDialogListener onDialogListener) {
        mListener = onDialogListener;
    }

    public UnBindZFBMessageDialog(Context context) {
        super(context);
    }
    @Override
    protected void onCreate() {
        super.onCreate();
        TextView cancel=findViewById(R.id.cancel);
        TextView Confirm=findViewById(R.id.Confirm);
        cancel.setOnClickListener(v -> dismiss());
        Confirm.setOnClickListener(v -> {
            // The listener runs before dismiss(), so the popup is still showing while it runs.
            if (mListener != null) mListener.onDialogClick(v);
            dismiss();
        });

    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_unbindzfb_message;
    }
    public interface onDialogListener {
        /**
         * Receives the Confirm view that was clicked.
         */
        void onDialogClick(View view);
    }

}
