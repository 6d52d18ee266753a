/*
 * Lists plain strings as sort options. The entry at the position passed to the constructor is
 * colored color_Main and the rest color_333333, and taps are reported with position and text to an
 * optional listener.
 */
package com.prideza.app.model.local_classify.ui.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prideza.app.R;

import java.util.List;

public class LocalCategorySortAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private onListener mOnListener;

    public void setOnListener(onListener onListener) {
        mOnListener = onListener;
    }

    /**
     * Set only in the constructor, so changing the highlighted option means building a new
     * adapter.
     */
    private int sortPosition;

    public LocalCategorySortAdapter(int layoutResId, @Nullable List<String> data, int sortPosition) {
        super(layoutResId, data);
        this.sortPosition = sortPosition;

    }

    @Override
    protected void convert(BaseViewHolder holder, String bean) {

        TextView name = holder.getView(R.id.name);
        name.setText(bean);

        // The match is by current adapter position, not by text. An out-of-range sortPosition,
        // such as -1, leaves every option color_333333.
        if (holder.getAdapterPosition() == sortPosition) {
            name.setTextColor(getContext().getResources().getColor(R.color.color_Main));
        } else {
            name.setTextColor(getContext().getResources().getColor(R.color.color_333333));
        }

        name.setOnClickListener(view -> {
            if (mOnListener != null) {
                mOnListener.onItemListener(holder.getAdapterPosition(), bean);
            }
        });

    }

    public interface onListener {
        void onItemListener(int position, String bean);
    }
}
