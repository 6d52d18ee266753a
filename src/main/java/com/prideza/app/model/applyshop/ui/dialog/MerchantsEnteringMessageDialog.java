/*
 * Centered popup that shows one message string, given at construction, in the layout's text view
 * once the popup content is created.
 */
package com.prideza.app.model.applyshop.ui.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.prideza.app.R;
import com.lxj.xpopup.core.CenterPopupView;

public class MerchantsEnteringMessageDialog extends CenterPopupView {
    private String text;

    public MerchantsEnteringMessageDialog(@NonNull Context context, String text) {
        super(context);
        this.text = text;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView textView = findViewById(R.id.tv);
        // A null message shows as empty text.
        textView.setText(text);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_message_merchantsentering;
    }
}
