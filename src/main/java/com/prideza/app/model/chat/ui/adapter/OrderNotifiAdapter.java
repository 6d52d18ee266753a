/*
 * Fills each order-notice row with its title, formatted add time and content, hides or shows an
 * unread marker, and forwards taps on the row or on its delete view to one listener.
 */
package com.prideza.app.model.chat.ui.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prideza.app.R;
import com.prideza.app.entity.OrderNoticeListBean;
import com.prideza.app.util.TimeUtils;

import java.util.List;

public class OrderNotifiAdapter extends BaseQuickAdapter<OrderNoticeListBean.ListBean, BaseViewHolder> {

    private onListener mOnListener;

    public void setOnListener(onListener onListener) {
        mOnListener = onListener;
    }

    public OrderNotifiAdapter(int layoutResId, @Nullable List<OrderNoticeListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderNoticeListBean.ListBean bean) {
        // Concatenating with an empty string shows a null title as the text "null" instead of
        // passing null.
        helper.setText(R.id.name, "" + bean.getTitle());
        helper.setText(R.id.time, TimeUtils.getDateformat_M_D_H_M(bean.getAddTime()));
        helper.setText(R.id.content, "" + bean.getContent());

        // setGone(true) hides the marker, so it is hidden when isRead is 1 and visible for any
        // other value, such as 0.
        helper.setGone(R.id.isRead, bean.getIsRead() == 1 ? true : false);

        // The listener must be set before a tap, since it is read at click time. The position is
        // also read at click time, so it reflects later row moves.
        helper.getView(R.id.delete).setOnClickListener(view -> mOnListener.onItemClicke(view, helper.getAdapterPosition(), bean));
        helper.getView(R.id.root_view).setOnClickListener(view -> mOnListener.onItemClicke(view, helper.getAdapterPosition(), bean));


    }

    /**
     * The delete view and the row both call this one method. Callers tell them apart by the view
     * passed in.
     */
    public interface onListener {
        void onItemClicke(View v, int pos, OrderNoticeListBean.ListBean bean);
    }
}
