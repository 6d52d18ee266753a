/*
 * Shows a centered popup with one name field and two buttons. Cancel dismisses the popup. Confirm
 * trims the text and shows a warning toast when it is blank. Otherwise it passes the tapped view
 * and the trimmed text to the registered listener, and the popup stays open.
 */
package com.prideza.app.model.me.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.prideza.app.R;
import com.prideza.app.base.SmartToast;
import com.prideza.app.util.StringUtils;
import com.lxj.xpopup.core.CenterPopupView;

public class TeamManageDialog extends CenterPopupView {

    /**
     * 接口
     */
    public interface onDialogListener {
        void onDialogClick(View v, String flag);
    }

    /**
     * Must be set through setListener before confirm is tapped, because the confirm handler calls
     * it without a null check.
     */
    public onDialogListener mListener;
    private AppCompatEditText mNameEt;

    public void setListener(onDialogListener listener) {
        this.mListener = listener;
    }

    public TeamManageDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        //输入名字
        mNameEt=findViewById(R.id.name_et);
        //按钮
        findViewById(R.id.cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.Confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming means input made only of spaces counts as empty for the isEmptys check
                // below.
                String s=mNameEt.getText().toString().trim();
                if(StringUtils.isEmptys(s)){
                    SmartToast.showWarningToast(getContext(),"输入内容不可为空",1);
                    return;
                }
                mListener.onDialogClick(v,s);
            }
        });

    }


    /**
     * Usable only after onCreate has bound mNameEt, for example to clear the field once the caller
     * has handled a confirmed name.
     */
    public void setEmptyEt(){
        mNameEt.setText("");
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_teammanage;
    }
}
