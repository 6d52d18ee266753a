/*
 * Centred XPopup dialog that holds one red-packet list entry. Tapping its open button hands the
 * tapped view and that entry to the registered listener and then closes the dialog.
 */
package com.prideza.app.model.home.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.prideza.app.R;
import com.prideza.app.entity.RedPacketBean;
import com.lxj.xpopup.core.CenterPopupView;

@SuppressLint("ViewConstructor")
public class DrawRedCloseDialog extends CenterPopupView {
    public onDialogListener mListener;

    public void setListener(onDialogListener onListener) {
        this.mListener = onListener;
    }

    private RedPacketBean.PageInfoBean.ListBean mListBean;

    public DrawRedCloseDialog(@NonNull Context context, RedPacketBean.PageInfoBean.ListBean bean) {
        super(context);
        this.mListBean = bean;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_drawredclose;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.open_drawredclose).setOnClickListener(v -> {
            // Dismissal sits inside the null check, so without a listener the tap neither reports
            // nor closes the dialog.
            if (mListener != null) {
                mListener.onDialogClick(v, mListBean);
                dismiss();
            }
        });
    }

    public interface onDialogListener {
        void onDialogClick(View view, RedPacketBean.PageInfoBean.ListBean bean);
    }
}
