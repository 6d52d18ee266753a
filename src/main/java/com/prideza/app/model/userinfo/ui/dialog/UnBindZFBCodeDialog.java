/*
 * Bottom sheet that asks for a six-character code and names the stored phone number in its prompt.
 * After 500 ms it makes the split edit field focusable and focuses it. Once the text is exactly
 * six characters long, it dismisses itself and hands the code to the listener. The cancel button
 * only dismisses. The phone shown is read from SPUtils under "userPhone" and passed through
 * StringUtils.resetPhone.
 */
package com.prideza.app.model.userinfo.ui.dialog;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.widget.TextView;

import com.al.open.SplitEditTextView;
import com.prideza.app.R;
import com.prideza.app.util.SPUtils;
import com.prideza.app.util.StringUtils;
import com.prideza.app.widget.EasyTextWatcher;
import com.lxj.xpopup.core.BottomPopupView;

public class UnBindZFBCodeDialog extends BottomPopupView {
    public onDialogListener mListener;
    public void setListener(onDialogListener onDialogListener) {
        mListener = onDialogListener;
    }

    public UnBindZFBCodeDialog(Context context) {
        super(context);
    }
    @Override
    protected void onCreate() {
        super.onCreate();
        SplitEditTextView et=findViewById(R.id.splitEdit);
        // Focus is given half a second after creation, on the current thread's Looper, rather than
        // right away.
        new Handler().postDelayed(new Runnable(){
            public void run() {
               et.setFocusable(true);
                et.setFocusableInTouchMode(true);
                et.requestFocus();
            }
        }, 500);
        findViewById(R.id.cancel).setOnClickListener(v -> dismiss());
        et.addTextChangedListener(new EasyTextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                // The check fires only when the length is exactly 6, so typing the sixth digit of
                // "123456" fires it. The sheet is dismissed before the listener is called, and
                // setListener must have been called before then.
                if (s.toString().length()==6){
                    dismiss();
                    mListener.onDialogEtChanged(s.toString());
                }
            }
        });
        ((TextView)findViewById(R.id.phone)).setText("请输入"+ StringUtils.resetPhone(SPUtils.getInstance().getString("userPhone"))+"手机号收到的验证码：");
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_unbindzfbcode;
    }
    public interface onDialogListener {
        void onDialogEtChanged(String content);
    }

}
