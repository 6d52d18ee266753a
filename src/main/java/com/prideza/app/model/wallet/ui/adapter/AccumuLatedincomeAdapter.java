/*
 * Binds each income-flow entry into one list row showing its add time as a year-month-day date, a
 * fixed settlement label, and its amount with a leading plus sign. The caller supplies the row
 * layout id and the initial data list.
 */
package com.prideza.app.model.wallet.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prideza.app.R;
import com.prideza.app.entity.UserIncomeFlowBean;
import com.prideza.app.util.NumUtil;
import com.prideza.app.util.TimeUtils;

import java.util.List;

public class AccumuLatedincomeAdapter extends BaseQuickAdapter<UserIncomeFlowBean.ListBean, BaseViewHolder> {
    public AccumuLatedincomeAdapter(int resId, @Nullable List<UserIncomeFlowBean.ListBean> data) {
        super(resId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, UserIncomeFlowBean.ListBean bean) {
        holder.setText(R.id.time, TimeUtils.getDateformat_Y_M_D(bean.getAddTime()));
        holder.setText(R.id.describe, "收益结算");
        // The plus sign is added as plain text in front of the NumUtil.customFormat00 result, so
        // the layout needs no sign logic of its own.
        holder.setText(R.id.stock_right_number, "+" + NumUtil.customFormat00(bean.getAmount()));
    }
}
