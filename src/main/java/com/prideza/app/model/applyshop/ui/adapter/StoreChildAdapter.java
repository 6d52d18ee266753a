/*
 * Binds second-level category rows and highlights the row whose adapter position equals
 * childIndex. Taps are forwarded as positions, and the highlight does not move by itself. The
 * owner moves it by calling setChilditemPosition, which redraws every row.
 */
package com.prideza.app.model.applyshop.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prideza.app.R;
import com.prideza.app.entity.OneLeaveAllChildListBean;

import java.util.List;

public class StoreChildAdapter extends BaseQuickAdapter<OneLeaveAllChildListBean, BaseViewHolder> {

    private onListener mOnListener;

    public void setOnListener(onListener mOnListener) {
        this.mOnListener = mOnListener;
    }

    /**
     * Position of the highlighted row; a value outside 0..size-1 leaves every row unhighlighted.
     */
    private int childIndex;

    public StoreChildAdapter(int layoutResId, @Nullable List<OneLeaveAllChildListBean> data, int childIndex) {
        super(layoutResId, data);
        this.childIndex = childIndex;
    }

    @Override
    protected void convert(BaseViewHolder helper, OneLeaveAllChildListBean item) {
        View mRoot = helper.getView(R.id.root_view);
        TextView mChildText = helper.getView(R.id.child_text);
        mChildText.setText(item.getName());
        // Both branches set the background and the text color, because a recycled view keeps
        // whatever the previous row gave it.
        if (helper.getAdapterPosition() == childIndex) {
            mChildText.setBackgroundResource(R.drawable.shape_yellow_ea7a11_4dp);
            mChildText.setTextColor(getContext().getResources().getColor(R.color.color_FFF));
        } else {
            mChildText.setBackgroundResource(R.color.color_FFF);
            mChildText.setTextColor(getContext().getResources().getColor(R.color.color_333333));
        }
        mRoot.setOnClickListener(v -> {
            if (mOnListener != null) {
                // The position is read at click time rather than bind time, so it follows moved
                // items; it is RecyclerView.NO_POSITION (-1) if the row is being removed.
                mOnListener.onItemListener(helper.getAdapterPosition());
            }
        });

    }

    /**
     * A full refresh rebinds both the old and the new highlighted row.
     */
    public void setChilditemPosition(int index) {
        this.childIndex = index;
        notifyDataSetChanged();
    }

    public interface onListener {
        void onItemListener(int index);
    }
}
