/*
 * Renders a vertical list of child category names with one position highlighted, and reports taps
 * by adapter position to an optional listener. The highlighted position is fixed when the adapter
 * is built; ClassifyOneLevelAdapter creates a new instance on every row bind to show a different
 * highlight.
 */
package com.prideza.app.model.classify.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prideza.app.R;
import com.prideza.app.entity.OneLeaveClassifyBean;

import java.util.List;

public class ChildListsAdapter extends BaseQuickAdapter<OneLeaveClassifyBean.ChildList, BaseViewHolder> {


    /**
     * Adapter position drawn with the rounded yellow background and white text; a position outside
     * the list, such as -1, highlights nothing.
     */
    private int ChildListsSelectLocation;
    private onListener mOnListener;

    public void setOnListener(onListener onListener) {
        mOnListener = onListener;
    }

    public ChildListsAdapter(int layoutResId, List<OneLeaveClassifyBean.ChildList> data, int ChildListsSelectLocation) {
        super(layoutResId, data);
        this.ChildListsSelectLocation = ChildListsSelectLocation;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, OneLeaveClassifyBean.ChildList item) {
        View root_view = baseViewHolder.getView(R.id.root_view);
        TextView textView = baseViewHolder.getView(R.id.child_text);
        textView.setText(item.getName());
        // Every branch sets both background and text color, so a recycled row never keeps the
        // highlight of a previous item.
        if (baseViewHolder.getAdapterPosition() == ChildListsSelectLocation) {
            textView.setBackgroundResource(R.drawable.shape_yellow_ea7a11_4dp);
            textView.setTextColor(getContext().getResources().getColor(R.color.color_FFF));
        } else {
            textView.setBackgroundResource(R.color.color_FFF);
            textView.setTextColor(getContext().getResources().getColor(R.color.color_333333));
        }
        // The position is read when the click happens, not when the row was bound; with no
        // listener set the tap is ignored.
        root_view.setOnClickListener(v -> {
            if (mOnListener != null) {
                mOnListener.onItemListener(baseViewHolder.getAdapterPosition());
            }
        });
    }

    public interface onListener {
        void onItemListener(int childPosition);
    }
}
