/*
 * Lists top-level categories by name, coloring the row at parentPosition color_Main and the others
 * color_333333. Taps report position and bean to an optional listener. setClickTab moves the
 * highlight by position and then rebinds all rows.
 */
package com.prideza.app.model.local_classify.ui.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prideza.app.R;
import com.prideza.app.entity.OneLeaveAllChildListBean;

import java.util.List;

public class LocalParentAdapter extends BaseQuickAdapter<OneLeaveAllChildListBean, BaseViewHolder> {

    private onListener mOnListener;

    public void setOnListener(onListener onListener) {
        mOnListener = onListener;
    }

    /**
     * Selection here is by position, unlike LocalChildAdapter, which selects by id. Inserting or
     * removing rows therefore shifts which category appears selected.
     */
    private int parentPosition;

    public LocalParentAdapter(int layoutResId, @Nullable List<OneLeaveAllChildListBean> data, int parentPosition) {
        super(layoutResId, data);
        this.parentPosition = parentPosition;

    }

    @Override
    protected void convert(BaseViewHolder holder, OneLeaveAllChildListBean bean) {

        TextView name = holder.getView(R.id.name);
        name.setText(bean.getName());

        // Uses the holder's current position, so only the row sitting at parentPosition at bind
        // time gets color_Main.
        if (holder.getAdapterPosition() == parentPosition) {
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

    /**
     * The full rebind repaints both the previously highlighted row and the new one.
     */
    public void setClickTab(int parentPosition) {
        this.parentPosition = parentPosition;
        notifyDataSetChanged();
    }

    public interface onListener {
        void onItemListener(int position, OneLeaveAllChildListBean bean);
    }
}
