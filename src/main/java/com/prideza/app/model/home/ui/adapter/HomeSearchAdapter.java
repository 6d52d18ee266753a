/*
 * Shows plain string labels, such as search terms, and reports taps on a row with its position and
 * text to an optional listener.
 */
package com.prideza.app.model.home.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prideza.app.R;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class HomeSearchAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private onListener mOnListener;

    public void setOnListener(onListener onListener) {
        mOnListener = onListener;
    }

    public HomeSearchAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, String item) {
        helper.setText(R.id.label_tv, item);
        // Checks for a null listener at click time, so setOnListener may be called after rows are
        // bound. The position is read when the tap happens.
        helper.getView(R.id.root_view).setOnClickListener(v -> {
            if (mOnListener != null) {
                mOnListener.onItemListener(helper.getAdapterPosition(), item);
            }
        });
    }


    public interface onListener {
        void onItemListener(int index, String item);
    }

}
