/*
 * Centered popup that only displays a title and a message, with no buttons or listener wired in
 * code. After the popup base inflates the layout, onCreate copies the two constructor strings into
 * the title and tips views.
 */
package com.prideza.app.base.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.prideza.app.R;
import com.lxj.xpopup.core.CenterPopupView;

public class MessageTipsDialog extends CenterPopupView {

    private String titleText;
    private String text;

    public MessageTipsDialog(@NonNull Context context, String titleText, String text) {
        super(context);
        this.titleText = titleText;
        this.text = text;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView title = findViewById(R.id.title);
        TextView tips=findViewById(R.id.tips_text);
        title.setText(titleText);
        tips.setText(text);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_messagetips_center;
    }
}
