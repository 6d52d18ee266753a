/*
 * Shows a list of label strings, writing each one into the label_tv view of the item layout the
 * caller passes in. The caller's list becomes the adapter's data, and null is allowed.
 */
package com.prideza.app.model.local_classify.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prideza.app.R;

import java.util.List;

/**
 * The shop's labels, one chip per label string.
 */
public class LocalShopLabelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public LocalShopLabelAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Whatever layout the caller supplies must contain label_tv.
        helper.setText(R.id.label_tv, item);
    }
}
