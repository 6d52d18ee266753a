/*
 * Binds each balance-payment entry into a row showing its order number, paid amount and
 * month-day-hour-minute time. A tap on the row's root view is forwarded to an optional listener
 * along with the row position and bean.
 */
package com.prideza.app.model.wallet.ui.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prideza.app.R;
import com.prideza.app.entity.UserBalancePayBean;
import com.prideza.app.util.TimeUtils;

import java.util.List;

public class OrderExpensesAdapter extends BaseQuickAdapter<UserBalancePayBean.ListBean, BaseViewHolder> {
    /**
     * The listener can stay null. In that case, taps are ignored.
     */
    private onListener mOnListener;

    public void setOnListener(onListener onListener) {
        mOnListener = onListener;
    }

    public OrderExpensesAdapter(int resId, @Nullable List<UserBalancePayBean.ListBean> data) {
        super(resId, data);

    }

    @Override
    protected void convert(BaseViewHolder holder, UserBalancePayBean.ListBean bean) {
        holder.setText(R.id.order_number, "" + bean.getOrderSn());
        holder.setText(R.id.money, "" + bean.getPayMoney());
        holder.setText(R.id.time, TimeUtils.getDateformat_M_D_H_M(bean.getAddTime()));

        // The click handler reads mOnListener and the position only when a tap happens. A listener
        // set after binding still gets taps, and the position reflects any moves since bind.
        holder.getView(R.id.root_view).setOnClickListener(v -> {
            if (mOnListener != null) {
                mOnListener.onItemListener(v,holder.getAbsoluteAdapterPosition(),bean);
            }
        });
    }

    /**
     * Receives the tapped view, its absolute adapter position, and the bound entry.
     */
    public interface onListener {
        void onItemListener(View view,int i,UserBalancePayBean.ListBean bean);
    }
}
