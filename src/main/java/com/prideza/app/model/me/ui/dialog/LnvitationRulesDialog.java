/*
 * Centre popup that fills a shared message layout with a fixed title and the rules text from
 * string resources.
 */
package com.prideza.app.model.me.ui.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.prideza.app.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 邀请说明：居中弹窗显示邀请规则
 */
public class LnvitationRulesDialog extends CenterPopupView {

    public LnvitationRulesDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The views are looked up in onCreate, after the layout named by getImplLayoutId is in
        // place.
        TextView title = findViewById(R.id.title);
        TextView tips = findViewById(R.id.tips_text);
        title.setText("邀请说明");
        tips.setText(R.string.Invitation_Rules);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_messagetips_center;
    }
}
