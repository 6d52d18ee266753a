/*
 * Shows a column of category names, drawing the row at the stored selected index in the main
 * colour and every other row in dark grey. A tap only reports the position and entry to the
 * listener. The highlight moves only when the owner calls setSelectIndex, which stores the index
 * and rebinds every row.
 */
package com.prideza.app.model.home.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prideza.app.R;
import com.prideza.app.entity.OneLeaveClassifyBean;

import java.util.List;

public class SecondHelpFarmersAdapter extends BaseQuickAdapter<OneLeaveClassifyBean.ChildList, BaseViewHolder> {
    private onListener mOnListener;
    private int secondScreenIndex;
    public void setOnListener(onListener onListener) {
        this.mOnListener = onListener;
    }

    public SecondHelpFarmersAdapter(int layoutResId, List<OneLeaveClassifyBean.ChildList> data,int secondScreenIndex) {
        super(layoutResId, data);
        this.secondScreenIndex=secondScreenIndex;
    }

    @Override
    protected void convert(BaseViewHolder helper, OneLeaveClassifyBean.ChildList item) {
        TextView tv = helper.getView(R.id.tv);
        tv.setText(item.getName());
        // Both branches set a colour because rows are recycled; without the else, a row that was
        // once selected would keep the main colour.
        if(helper.getAbsoluteAdapterPosition() == secondScreenIndex) {
            tv.setTextColor(getContext().getResources().getColor(R.color.color_Main));
        }else {
            tv.setTextColor(getContext().getResources().getColor(R.color.color_333333));
        }
        tv.setOnClickListener(v -> {
            if (mOnListener != null) {
                mOnListener.onItemListener(helper.getAbsoluteAdapterPosition(),item);
            }
        });
    }

    public void setSelectIndex(int secondScreenIndex){
        this.secondScreenIndex=secondScreenIndex;
        notifyDataSetChanged();
    }

    public interface onListener {
        void onItemListener(int position, OneLeaveClassifyBean.ChildList item);
    }
}
