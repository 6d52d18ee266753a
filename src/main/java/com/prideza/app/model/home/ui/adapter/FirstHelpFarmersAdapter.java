/*
 * Lists top-level categories as text tabs and colours the one at firstScreenIndex with color_Main
 * and the rest with color_333333. setSelectIndex moves the highlight by storing the new index and
 * rebinding every row. Tapping only reports the position to the listener and does not change the
 * highlight itself.
 */
package com.prideza.app.model.home.ui.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prideza.app.R;
import com.prideza.app.entity.OneLeaveClassifyBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * 一级导航分类
 **/
public class FirstHelpFarmersAdapter extends BaseQuickAdapter<OneLeaveClassifyBean, BaseViewHolder> {

    private onListener mOnListener;

    public void setOnListener(onListener onListener) {
        mOnListener = onListener;
    }

    /**
     * Position of the highlighted tab, set by the constructor and by setSelectIndex. An index
     * outside the list highlights no row.
     */
    private int firstScreenIndex;

    public FirstHelpFarmersAdapter(int layoutResId, @Nullable List<OneLeaveClassifyBean> data, int firstScreenIndex) {
        super(layoutResId, data);
        this.firstScreenIndex = firstScreenIndex;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, OneLeaveClassifyBean item) {
        TextView textView = helper.getView(R.id.tv);
        textView.setText(item.getName());
        // Compares against the absolute adapter position. For example, with firstScreenIndex 2
        // only the third row gets the main colour, and every other row is reset to color_333333 so
        // recycled views lose an old highlight.
        if (helper.getAbsoluteAdapterPosition() == firstScreenIndex) {
            textView.setTextColor(getContext().getResources().getColor(R.color.color_Main));
        } else {
            textView.setTextColor(getContext().getResources().getColor(R.color.color_333333));
        }
        textView.setOnClickListener(v -> {
            if (mOnListener != null) {
                // Passes the absolute position at click time. A caller that wants the highlight to
                // follow the tap must call setSelectIndex with it.
                mOnListener.onItemListener(helper.getAbsoluteAdapterPosition(), item);
            }
        });
    }

    public void setSelectIndex(int startIndex) {
        this.firstScreenIndex = startIndex;
        // A full refresh is needed because the adapter keeps no record of the previous index, so
        // both the old and the new highlighted rows must be rebound.
        notifyDataSetChanged();
    }


    public interface onListener {
        void onItemListener(int index, OneLeaveClassifyBean item);
    }
}
