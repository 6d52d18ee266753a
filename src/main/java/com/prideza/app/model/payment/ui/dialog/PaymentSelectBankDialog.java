/*
 * A bottom popup that shows bank card entries in a vertical list under a caller-given title and
 * reports the tapped row's position to a listener, then closes itself. The constructors only store
 * the list, title and footer flag; onCreate builds the views from them when the popup is created.
 * When the footer flag is set, an extra row is appended whose tap closes the popup and opens
 * UserInfoActivity. setOnListener is expected before any row can be tapped, because the row
 * handler calls the listener without checking it.
 */
package com.prideza.app.model.payment.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prideza.app.R;
import com.prideza.app.entity.UserBankListBean;
import com.prideza.app.model.payment.ui.adapter.PaymentSelectBankAdapter;
import com.prideza.app.model.userinfo.ui.activity.UserInfoActivity;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

/*选择银行卡的弹窗*/
public class PaymentSelectBankDialog extends BottomPopupView {
    private List<UserBankListBean> list;
    private String titleText;
    private onDialogListener mOnListener;
    /**
     * Stays false with the three-argument constructor, so that form never adds the extra row.
     */
    private boolean isFoot;

    public void setOnListener(onDialogListener onListener) {
        mOnListener = onListener;
    }


    public PaymentSelectBankDialog(@NonNull Context context, List<UserBankListBean> list, String titleText) {
        super(context);
        this.list = list;
        this.titleText = titleText;
    }

    public PaymentSelectBankDialog(@NonNull Context context, List<UserBankListBean> list, String titleText, boolean isFoot) {
        super(context);
        this.list = list;
        this.titleText = titleText;
        this.isFoot = isFoot;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_payment_selectbank;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.title)).setText(titleText);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The adapter is handed the list passed to the constructor, so rows reflect that list as
        // it is when the popup is created.
        PaymentSelectBankAdapter adapter = new PaymentSelectBankAdapter(R.layout.item_payment_selectbank_layout, list);
        recyclerView.setAdapter(adapter);
        adapter.setOnListener(new PaymentSelectBankAdapter.onListener() {
            @Override
            public void onItemClicke(View view, int position) {
                // The position is whatever the adapter reports for the tapped row, and the popup
                // closes only after the listener has returned.
                mOnListener.onDialogClicke(view, position);
                dismiss();
            }
        });
        if (isFoot) {
            // The inflated view is attached as a footer, so it shows after the last card rather
            // than above the list.
            View headerView = View.inflate(getContext(), R.layout.layout_paymentselectbank_headerview, null);
            headerView.findViewById(R.id.YHK_add_select_click).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The popup is dismissed before the activity starts, so it does not stay open
                    // behind the new screen.
                    dismiss();
                    getContext().startActivity(new Intent(getContext(), UserInfoActivity.class));
                }
            });
            adapter.addFooterView(headerView);
        }
    }

    public static interface onDialogListener {
        void onDialogClicke(View view, int position);
    }


}
