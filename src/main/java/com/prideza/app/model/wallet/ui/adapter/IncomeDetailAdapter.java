/*
 * Binds each promotion-income entry into one list row showing its add time as a year-month-day
 * date, a fixed promotion-income label, and its amount formatted by NumUtil with a leading plus
 * sign. The caller supplies the row layout id and the data list.
 */
package com.prideza.app.model.wallet.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prideza.app.R;
import com.prideza.app.entity.UserExtensionListBean;
import com.prideza.app.util.NumUtil;
import com.prideza.app.util.TimeUtils;

import java.util.List;

public class IncomeDetailAdapter extends BaseQuickAdapter<UserExtensionListBean.ListBean, BaseViewHolder> {
    public IncomeDetailAdapter(int resId, @Nullable List<UserExtensionListBean.ListBean> data) {
        super(resId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, UserExtensionListBean.ListBean bean) {
        holder.setText(R.id.time, TimeUtils.getDateformat_Y_M_D(bean.getAddTime()));
        holder.setText(R.id.describe, "推广收入");
        // The amount is formatted by NumUtil.customFormat00 before the plus sign is prepended.
        holder.setText(R.id.stock_right_number, "+" + NumUtil.customFormat00(bean.getAmount()));
    }
}
