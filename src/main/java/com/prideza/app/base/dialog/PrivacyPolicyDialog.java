/*
 * Centered agreement popup whose body text comes from the layout and gets two tappable, coloured
 * ranges, each opening a web page in LoadH5Activity. onCreate rebuilds that text as a
 * SpannableString, gives each range a colour span and a click span, enables link handling and sets
 * the text back. The cancel and confirm buttons notify the optional listener through separate
 * callbacks and then dismiss. The caller can react to the choice, and the popup always closes.
 */
package com.prideza.app.base.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.prideza.app.R;
import com.prideza.app.model.loadh5.ui.activity.LoadH5Activity;
import com.lxj.xpopup.core.CenterPopupView;

public class PrivacyPolicyDialog extends CenterPopupView {

    public PrivacyPolicyDialog(@NonNull Context context) {
        super(context);
    }

    public onDialogListener mListener;

    public void setListener(onDialogListener Listener) {
        mListener = Listener;
    }

    public interface onDialogListener {

        void onDialogCancelClick(View view);

        void onDialogConfirmClick(View view);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView text = findViewById(R.id.text);
        TextView cancel = findViewById(R.id.cancel);
        TextView confirm = findViewById(R.id.Confirm);

        // The span offsets are fixed character positions in the layout's text. Because the end
        // index is exclusive, the first range covers indices 119 to 124 and the second covers 126
        // to 131. If the text is shorter than 132 characters, setSpan throws, and if the text is
        // edited, these ranges must be moved with it.
        SpannableString spannableString = new SpannableString(text.getText());
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_Main)), 119, 125, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                getContext().startActivity(new Intent(getContext(), LoadH5Activity.class)
                        .putExtra("weburl", "http://h5.company.example/serviceAgreement.html"));
            }
        };
        spannableString.setSpan(clickableSpan1, 119, 125, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_Main)), 126, 132, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                getContext().startActivity(new Intent(getContext(), LoadH5Activity.class)
                        .putExtra("weburl", "http://h5.company.example/privacyAgreement.html"));
            }
        };
        spannableString.setSpan(clickableSpan2, 126, 132, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setMovementMethod(LinkMovementMethod.getInstance());//不加这个点击不响应
        text.setText(spannableString);

        cancel.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onDialogCancelClick(v);
            }
            dismiss();
        });
        confirm.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onDialogConfirmClick(v);
            }
            dismiss();
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_privacy_policy;
    }
}
