/*
 * Binds each listed item's name, image, current price, struck-through original price and remaining
 * count, and forwards taps on its purchase control to an onListener.
 */
package com.prideza.app.model.order.ui.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prideza.app.R;
import com.prideza.app.entity.SpreeListBean;
import com.prideza.app.util.GlideUtil;

import java.util.List;

public class SpreeListAdapter extends BaseQuickAdapter<SpreeListBean.DataListBean, BaseViewHolder> {

    private onListener mOnListener;

    public void setOnListener(onListener listener) {
        mOnListener = listener;
    }

    public interface onListener {
        void onItemListener(int position, SpreeListBean.DataListBean item);
    }


    public SpreeListAdapter(int layoutResId, @Nullable List<SpreeListBean.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SpreeListBean.DataListBean item) {
        holder.setText(R.id.name, item.getName());
        GlideUtil.setImageUrl(item.getMainUrl(), holder.getView(R.id.img));
        holder.setText(R.id.sell_price, item.getNowPrice());
        TextView original_price = holder.getView(R.id.original_price);
        // OR-ing the strike-through flag into the existing flags keeps the other paint flags and
        // is harmless when a recycled view already has it.
        original_price.getPaint().setFlags(original_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        original_price.setText("¥" + item.getOriginalPrice());
        // Wraps the remaining count in a label, for example 5 becomes "剩余:5份".
        holder.setText(R.id.surplus_quantity, "剩余:" + item.getTotalSurplus() + "份");

        // The listener is checked at tap time, so one set after binding still receives taps, and
        // the position is also read at tap time.
        holder.getView(R.id.purchase).setOnClickListener(v -> {
            if (mOnListener != null) {
                mOnListener.onItemListener(holder.getAdapterPosition(), item);
            }
        });
    }
}
