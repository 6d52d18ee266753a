/*
 * Lists plain strings as the choices of a nearby dialog. The entry at the position passed to the
 * constructor is colored color_Main and the rest color_333333, and taps are reported with position
 * and text to an optional listener.
 */
package com.prideza.app.model.local_classify.ui.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prideza.app.R;

import java.util.List;

public class LocalCategoryNearbyDialogAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private onListener mOnListener;

    public void setOnListener(onListener onListener) {
        mOnListener = onListener;
    }

    /**
     * Set only in the constructor and never changed afterwards, so showing a different selection
     * needs a new adapter.
     */
    private int nearbyposition;

    public LocalCategoryNearbyDialogAdapter(int layoutResId, @Nullable List<String> data, int nearbyposition) {
        super(layoutResId, data);
        this.nearbyposition = nearbyposition;

    }

    @Override
    protected void convert(BaseViewHolder holder, String bean) {

        TextView name = holder.getView(R.id.name);
        name.setText(bean);

        // Compares against the holder's current position, so the highlight follows the position
        // rather than the string. A value of -1 or one past the end highlights nothing.
        if (holder.getAdapterPosition() == nearbyposition) {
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
