/*
 * Lists team members with the phone number and commission ratio on one line, an optional real
 * name, and edit and delete buttons. Both buttons report to the single listener set through
 * setListener, passing the tapped view, the current adapter position and the item. The listener
 * must therefore branch on the view to tell edit from delete.
 */
package com.prideza.app.model.me.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prideza.app.R;
import com.prideza.app.entity.EliteListBean;
import com.prideza.app.util.StringUtils;

import java.util.List;

public class TeamManageAdapter extends BaseQuickAdapter<EliteListBean, BaseViewHolder> {
    public interface onListener {
        void onItemListener(View view, int position, EliteListBean item);
    }

    private onListener mListener;

    public void setListener(onListener listener) {
        this.mListener = listener;
    }

    public TeamManageAdapter(int layoutResId, @Nullable List<EliteListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, EliteListBean item) {
        baseViewHolder.setText(R.id.info,
                "手机号："+ item.getPhone()+"    分佣比例："+ item.getIncomeRatio()+"%");
        ((TextView)baseViewHolder.getView(R.id.name)).setVisibility(StringUtils.isEmptys(item.getUserName())?View.INVISIBLE:View.VISIBLE);
        // An empty user name makes the name view INVISIBLE, which keeps its space in the layout.
        // The label text is still set, so it reads 真实姓名： followed by whatever getUserName returns.
        baseViewHolder.setText(R.id.name,  "真实姓名："+item.getUserName());
        baseViewHolder.getView(R.id.edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onItemListener(view, baseViewHolder.getAdapterPosition(), item);
                }
            }
        });
        baseViewHolder.getView(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onItemListener(view, baseViewHolder.getAdapterPosition(), item);
                }
            }
        });
    }

}
