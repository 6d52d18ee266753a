/*
 * Centered popup that asks for one line of text under a given title and hands the trimmed result
 * to a listener. Callers build it with a title and a hint, can mark the input as numeric, and must
 * call setListener before the user confirms. onCreate fills in the title and hint, wires cancel to
 * dismiss, and wires confirm to validate the input and then call onDialogClick. Confirm never
 * closes the popup itself, so the listener decides when to dismiss.
 */
package com.prideza.app.base.dialog;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

import com.prideza.app.R;
import com.prideza.app.base.SmartToast;
import com.prideza.app.util.StringUtils;
import com.lxj.xpopup.core.CenterPopupView;

public class EditCenterDialog extends CenterPopupView {

    private String title;
    private String hideText;
    /**
     * Stays false with the three-argument constructor, which gives a plain text keyboard.
     */
    private boolean isPhone;

    public EditCenterDialog(@NonNull Context context, String title, String hideText) {
        super(context);
        this.title = title;
        this.hideText = hideText;
    }

    public EditCenterDialog(@NonNull Context context, String title, String hideText, boolean isPhone) {
        super(context);
        this.title = title;
        this.hideText = hideText;
        this.isPhone = isPhone;
    }

    public onDialogListener mListener;

    public void setListener(onDialogListener Listener) {
        mListener = Listener;
    }

    public interface onDialogListener {

        void onDialogClick(View view,String text);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView titleText = findViewById(R.id.title);
        AppCompatEditText nameText = findViewById(R.id.name_et);
        titleText.setText(title);
        nameText.setHint(hideText);
        findViewById(R.id.cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.Confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The input is trimmed before the emptiness check, so leading and trailing spaces
                // never reach the listener.
                String s = nameText.getText().toString().trim();
                if (StringUtils.isEmptys(s)) {
                    SmartToast.showWarningToast(getContext(), "输入内容不可为空", 1);
                } else {
                    mListener.onDialogClick(v,s);
                }
            }
        });
        nameText.setInputType(isPhone ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_edit_center;
    }
}
