/*
 * Bottom XPopup sheet with a comment field. Cancel just closes it. Commit trims the text; if it is
 * empty, it warns and stays open, and otherwise it passes the text to the listener and closes.
 */
package com.prideza.app.model.home.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

import com.prideza.app.R;
import com.prideza.app.base.SmartToast;
import com.prideza.app.util.StringUtils;
import com.lxj.xpopup.core.BottomPopupView;

@SuppressLint("ViewConstructor")
public class EditCommentDialog extends BottomPopupView {

    private onDialogListener mListener;

    public void setListener(onDialogListener onListener) {
        this.mListener = onListener;
    }

    public EditCommentDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        AppCompatEditText comment_et = findViewById(R.id.comment_et);
        findViewById(R.id.cancel).setOnClickListener(view -> dismiss());
        findViewById(R.id.commit).setOnClickListener(v -> {
            // Trimming first means input made only of spaces, such as three blanks, becomes empty
            // and is rejected below.
            String content = comment_et.getText().toString().trim();
            if (StringUtils.isEmptys(content)) {
                SmartToast.showWarningToast(getContext(), "请输入评论内容", Toast.LENGTH_LONG);
                // Returning here keeps the sheet open so the user can keep typing.
                return;
            }
            // Dismissal waits on a listener; with none set, commit leaves the sheet open.
            if (mListener != null) {
                mListener.onDialogClick(v, content);
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_editcomment;
    }

    public interface onDialogListener {
        void onDialogClick(View view, String content);
    }
}
