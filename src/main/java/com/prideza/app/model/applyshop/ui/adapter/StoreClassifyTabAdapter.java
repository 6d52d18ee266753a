/*
 * Binds third-level category entries as tappable names. Each tap hands the tapped position and its
 * bean to one listener, and all selection handling is left to that listener.
 */
package com.prideza.app.model.applyshop.ui.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prideza.app.R;
import com.prideza.app.entity.OneLeaveAllChildListBean;

import java.util.List;

public class StoreClassifyTabAdapter extends BaseQuickAdapter<OneLeaveAllChildListBean.ClassifyAllListResListBean, BaseViewHolder> {
    private onListener mOnListener;

    public void setOnListener(onListener mOnListener) {
        this.mOnListener = mOnListener;
    }

    public StoreClassifyTabAdapter(int layoutResId, @Nullable List<OneLeaveAllChildListBean.ClassifyAllListResListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OneLeaveAllChildListBean.ClassifyAllListResListBean item) {
        TextView mTextView = helper.getView(R.id.name);
        mTextView.setText(item.getName());

        // The bean is the one captured at bind time, while the position is read at click time and
        // can be -1 (NO_POSITION) during removal.
        mTextView.setOnClickListener(v -> {
            if (mOnListener != null)
                mOnListener.onItemListener(helper.getAdapterPosition(), item);
        });
    }


    public interface onListener {
        void onItemListener(int index, OneLeaveAllChildListBean.ClassifyAllListResListBean bean);
    }

}
