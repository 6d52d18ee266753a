/*
 * Shows each category as an image (its advert URL) with a name. Taps on a row's root_view are
 * reported to the listener set through setOnListener, along with the row position and item.
 */
package com.prideza.app.model.home.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prideza.app.R;
import com.prideza.app.entity.OneLeaveClassifyListBean;
import com.prideza.app.util.GlideUtil;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class ClassifyHolderAdapter extends BaseQuickAdapter<OneLeaveClassifyListBean, BaseViewHolder> {

    /**
     * Stays null until setOnListener is called, and the click handler ignores taps while it is
     * null.
     */
    private onListener mOnListener;

    public void setOnListener(onListener onListener) {
        mOnListener = onListener;
    }

    public ClassifyHolderAdapter(int layoutResId, List<OneLeaveClassifyListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, OneLeaveClassifyListBean item) {
        GlideUtil.setImageUrl(item.getAdvertUrl(), holder.getView(R.id.img));
        holder.setText(R.id.name, item.getName());
        // The handler is attached on every bind, so a recycled holder reports the item it
        // currently shows. The position is read at click time and may be RecyclerView.NO_POSITION
        // (-1) while the row is being removed.
        holder.getView(R.id.root_view).setOnClickListener(v -> {
            if (mOnListener != null) {
                mOnListener.onItemListener(holder.getAdapterPosition(), item);
            }
        });
    }

    /**
     * Callback for a tapped category row.
     */
    public interface onListener {
        void onItemListener(int index, OneLeaveClassifyListBean item);
    }
}
