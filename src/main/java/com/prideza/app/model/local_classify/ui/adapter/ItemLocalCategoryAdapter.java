/*
 * Binds one service of a merchant per row, used as the nested list inside each merchant row of
 * LocalCategoryAdapter: a recommend marker, the price formatted by NumUtil with a 元 suffix, the
 * service name and an 已售 sold count.
 */
package com.prideza.app.model.local_classify.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prideza.app.R;
import com.prideza.app.entity.LocalMerchantListSearchBean;
import com.prideza.app.util.NumUtil;

import java.util.List;

public class ItemLocalCategoryAdapter extends
        BaseQuickAdapter<LocalMerchantListSearchBean.ListBean.TwoServiceListResBean, BaseViewHolder> {

    public ItemLocalCategoryAdapter(int layoutResId,
                                    @Nullable List<LocalMerchantListSearchBean.ListBean.TwoServiceListResBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder holder, LocalMerchantListSearchBean.ListBean.TwoServiceListResBean bean) {

        // The tuijian view shows only when getIsRecommend() is exactly 2. Any other value hides it
        // but keeps its space, because setVisible switches between visible and invisible, not
        // gone.
        holder.setVisible(R.id.tuijian,bean.getIsRecommend()==2);
        holder.setText(R.id.nowPrice, NumUtil.customFormat00(bean.getNowPrice())+"元");
        holder.setText(R.id.serviceName, bean.getServiceName());
        holder.setText(R.id.soldUnit, "已售" + bean.getSoldUnit());

    }
}
