/*
 * Lists text labels, each row showing the label and a delete control. Tapping the delete control
 * reports the row's current position and text to the listener, if one is set; the adapter itself
 * removes nothing.
 */
package com.prideza.app.model.business_services.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prideza.app.R;

import java.util.List;

public class StoreShopTraitAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private onListener mOnListener;

    public void setOnListener(onListener onListener) {
        mOnListener = onListener;
    }

    public StoreShopTraitAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.label_tv, item);
        View labelDelete = helper.getView(R.id.label_delete);
        // Visibility is set on every bind, so a recycled row always shows the delete control.
        labelDelete.setVisibility(View.VISIBLE);
        labelDelete.setOnClickListener(v -> {
            if (mOnListener != null) {
                mOnListener.onItemListener(helper.getAdapterPosition(), item);
            }
        });
    }

    public interface onListener {
        void onItemListener(int position, String item);
    }
}
