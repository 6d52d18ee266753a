/*
 * Shows the purchase notices on the order creation screen, one row per notice with its title and
 * content. It has no click handling and no state beyond the list held by BaseQuickAdapter.
 */
package com.prideza.app.model.local_classify.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prideza.app.R;
import com.prideza.app.entity.LocalCreateOrderBean;

import java.util.List;

public class LocalCreateOrderAdapter extends
        BaseQuickAdapter<LocalCreateOrderBean.ServiceBuyNoticeListBean, BaseViewHolder> {

    public LocalCreateOrderAdapter(int layoutResId,
                                   @Nullable List<LocalCreateOrderBean.ServiceBuyNoticeListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, LocalCreateOrderBean.ServiceBuyNoticeListBean bean) {

        // Both values go straight into the views, with no formatting and no check for empty text.
        holder.setText(R.id.titleName, bean.getTitleName());
        holder.setText(R.id.content, bean.getContent());

    }
}
