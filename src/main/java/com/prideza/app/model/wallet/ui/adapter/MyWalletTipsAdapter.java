/*
 * Shows each tip string as a numbered line and turns every "@" in it into a line break.
 */
package com.prideza.app.model.wallet.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prideza.app.R;

import java.util.List;

public class MyWalletTipsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public MyWalletTipsAdapter(int resId, @Nullable List<String> data) {
        super(resId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String s) {
        // The number is the row position plus one, so at position 0 "a@b" becomes "1、a" followed
        // by a newline and "b". In replaceAll's regex, "@" matches only itself.
        holder.setText(R.id.text, (holder.getAdapterPosition() + 1) + "、" + s.replaceAll("@", "\n"));
    }
}
