/*
 * Displays the given tip strings as a vertical numbered list inside an XPopup center dialog.
 * getImplLayoutId supplies the dialog layout. onCreate runs after that layout is inflated, so it
 * can look up the RecyclerView and attach a MyWalletTipsAdapter over the list held since
 * construction.
 */
package com.prideza.app.model.wallet.ui.dialog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prideza.app.R;
import com.prideza.app.model.wallet.ui.adapter.MyWalletTipsAdapter;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.List;

public class MyWalletTipsDialog extends CenterPopupView {
    /**
     * The list is kept as passed and handed to the adapter unchanged, with no copy made here.
     */
    private List<String> list;

    public MyWalletTipsDialog(@NonNull Context context, List<String> list) {
        super(context);
        this.list = list;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The dialog_mywallettips layout must contain a view with id recyclerview, or this lookup
        // returns null.
        RecyclerView mRecyclerview = findViewById(R.id.recyclerview);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));

        // The item layout must contain R.id.text, because the adapter writes each numbered tip
        // there.
        MyWalletTipsAdapter mAdapter = new MyWalletTipsAdapter(R.layout.item_mywallettips_layout, list);

        mRecyclerview.setAdapter(mAdapter);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_mywallettips;
    }
}
