/*
 * Binds logistics trace entries, each showing its station text and time. The entry at adapter
 * position 0 gets a checked icon and darker text, while every other entry gets an unchecked icon
 * and grey text.
 */
package com.prideza.app.model.order.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prideza.app.R;
import com.prideza.app.entity.LogisticsQueryBean;

import java.util.List;

public class ViewLogisticsAdapter extends BaseQuickAdapter<LogisticsQueryBean.TracesBean, BaseViewHolder> {

    public ViewLogisticsAdapter(int layoutResId, @Nullable List<LogisticsQueryBean.TracesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, LogisticsQueryBean.TracesBean item) {
        ImageView img_ic = holder.getView(R.id.img_ic);
        TextView state = holder.getView(R.id.state);
        TextView time = holder.getView(R.id.time);

        // Both branches set the icon and both text colors, so a recycled row never keeps the
        // styling of the position it showed before; whatever trace sits first in the list is the
        // one highlighted.
        if (holder.getAdapterPosition() == 0) {
            img_ic.setImageResource(R.drawable.ic_gouxuan);
            state.setTextColor(getContext().getResources().getColor(R.color.color_333333));
            time.setTextColor(getContext().getResources().getColor(R.color.color_333333));
        } else {
            img_ic.setImageResource(R.drawable.ic_weigouxian);
            state.setTextColor(getContext().getResources().getColor(R.color.color_999999));
            time.setTextColor(getContext().getResources().getColor(R.color.color_999999));
        }

        state.setText(item.getAcceptStation());
        time.setText(item.getAcceptTime());
    }
}
