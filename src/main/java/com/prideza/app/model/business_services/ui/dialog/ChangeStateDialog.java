/*
 * Shows an attached popup whose one icon and label come from the item's publishStatus, and on a
 * tap hands the tapped view and that same item to the registered listener, then closes. The item
 * is fixed at construction. setListener must be called before the popup can be tapped, because the
 * click handler calls mListener directly.
 */
package com.prideza.app.model.business_services.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.prideza.app.R;
import com.prideza.app.entity.ServiceListBean;
import com.lxj.xpopup.core.AttachPopupView;

public class ChangeStateDialog extends AttachPopupView {

    private ServiceListBean.ListBean bean;

    public onDialogListener mListener;

    public void setListener(onDialogListener listener) {
        mListener = listener;
    }

    public ChangeStateDialog(@NonNull Context context, ServiceListBean.ListBean bean) {
        super(context);
        this.bean = bean;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ImageView icon = findViewById(R.id.icon);
        TextView text = findViewById(R.id.text);
        // Only statuses 0 and 1 change the views. Any other value leaves the icon and text as the
        // dialog_changestate layout defines them.
        switch (bean.publishStatus) {
            case 0:
                icon.setImageResource(R.drawable.ic_shangjia_v1);
                text.setText("上架");
                break;
            case 1:
                icon.setImageResource(R.drawable.ic_xiajia_v1);
                text.setText("下架");
                break;
        }
        findViewById(R.id.root_view).setOnClickListener(view -> {
            mListener.onDialogClick(view, bean);
            dismiss();
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_changestate;
    }

    public interface onDialogListener {
        void onDialogClick(View view, ServiceListBean.ListBean listBean);
    }

}
