/*
 * Lists child categories as text, coloring the one whose id equals the stored id color_Main and
 * the others color_999999. Taps report position and bean to an optional listener. setClickTab
 * moves the highlight by id and then rebinds all rows.
 */
package com.prideza.app.model.local_classify.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prideza.app.R;
import com.prideza.app.entity.OneLeaveAllChildListBean;

import java.util.List;

public class LocalChildAdapter extends BaseQuickAdapter<OneLeaveAllChildListBean.ClassifyAllListResListBean, BaseViewHolder> {

    private onListener mOnListener;

    public void setOnListener(onListener onListener) {
        mOnListener = onListener;
    }

    /**
     * The selected category id. It is matched against bean ids rather than positions, so the
     * highlight stays with the same category when the list is reordered. An id that no bean
     * carries highlights nothing.
     */
    private int id;

    public LocalChildAdapter(int layoutResId, @Nullable List<OneLeaveAllChildListBean.ClassifyAllListResListBean> data, int id) {
        super(layoutResId, data);
        this.id = id;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, OneLeaveAllChildListBean.ClassifyAllListResListBean data) {

        TextView text = baseViewHolder.getView(R.id.text);
        text.setText(data.getName());

        if (id == data.getId()) {
            text.setTextColor(getContext().getResources().getColor(R.color.color_Main));
        } else {
            text.setTextColor(getContext().getResources().getColor(R.color.color_999999));
        }

        // The anonymous listener captures the bean from this bind, so a tap reports the bean the
        // row shows. The position is read at tap time.
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnListener != null) {
                    mOnListener.onItemListener(baseViewHolder.getAdapterPosition(), data);
                }
            }
        });
    }

    /**
     * notifyDataSetChanged rebinds every row, which clears the old highlight and draws the new one
     * without tracking which rows changed.
     */
    public void setClickTab(int id) {
        this.id = id;
        notifyDataSetChanged();
    }

    public interface onListener {
        void onItemListener(int position, OneLeaveAllChildListBean.ClassifyAllListResListBean data);
    }
}
