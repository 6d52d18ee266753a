/*
 * Shows the purchase notices on a service details screen, each row with a title and content. The
 * binding is the same as LocalCreateOrderAdapter's, but over ServiceDetailBean's notice type.
 */
package com.prideza.app.model.local_classify.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prideza.app.R;
import com.prideza.app.entity.ServiceDetailBean;

import java.util.List;

public class LocalServiceDetailsContentAdapter extends
        BaseQuickAdapter<ServiceDetailBean.ServiceBuyNoticeListBean, BaseViewHolder> {

    public LocalServiceDetailsContentAdapter(int layoutResId,
                                             @Nullable List<ServiceDetailBean.ServiceBuyNoticeListBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder holder, ServiceDetailBean.ServiceBuyNoticeListBean bean) {

        // Title and content are set as given, with no formatting and no check for empty text.
        holder.setText(R.id.titleName, bean.getTitleName());
        holder.setText(R.id.content, bean.getContent());

    }
}
