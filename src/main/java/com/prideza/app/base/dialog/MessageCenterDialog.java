/*
 * Centered confirmation popup that shows a message with a cancel button and a confirm button. The
 * constructors only store the message and the optional button labels. onCreate applies each label
 * only when StringUtils.isEmptys does not report it empty; otherwise the layout's own button text
 * stays. Cancel just dismisses, while confirm first notifies the optional listener and then
 * dismisses.
 */
package com.prideza.app.base.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.prideza.app.R;
import com.prideza.app.util.StringUtils;
import com.lxj.xpopup.core.CenterPopupView;

public class MessageCenterDialog extends CenterPopupView {

    private String message;
    /**
     * The left label replaces the cancel button text and the right label replaces the confirm
     * text. Each stays null unless the chosen constructor sets it.
     */
    private String leftText;
    private String rightText;

    public MessageCenterDialog(@NonNull Context context) {
        super(context);
    }

    public MessageCenterDialog(@NonNull Context context, String message) {
        super(context);
        this.message = message;
    }

    public MessageCenterDialog(@NonNull Context context, String message, String rightText) {
        super(context);
        this.message = message;
        this.rightText = rightText;
    }


    public MessageCenterDialog(@NonNull Context context, String message, String leftText, String rightText) {
        super(context);
        this.message = message;
        this.leftText = leftText;
        this.rightText = rightText;
    }

    public onDialogListener mListener;

    public void setListener(onDialogListener Listener) {
        mListener = Listener;
    }

    public interface onDialogListener {

        void onDialogClick(View view);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView text = findViewById(R.id.text);
        TextView cancel = findViewById(R.id.cancel);
        TextView confirm = findViewById(R.id.Confirm);
        text.setText(message);
        if (!StringUtils.isEmptys(leftText)) {
            cancel.setText(leftText);
        }
        if (!StringUtils.isEmptys(rightText)) {
            confirm.setText(rightText);
        }

        cancel.setOnClickListener(v -> dismiss());
        confirm.setOnClickListener(v -> {
            // The listener is optional, so a dialog without one still closes on confirm. When a
            // listener is set, its callback runs before dismiss.
            if (mListener != null) {
                mListener.onDialogClick(v);
            }
            dismiss();
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_message_center;
    }
}
