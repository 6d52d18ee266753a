/*
 * Lists team income entries, each showing its add date as year-month-day, the fixed status text
 * 收益结算, and the amount formatted by NumUtil.customFormat00.
 */
package com.prideza.app.model.me.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prideza.app.R;
import com.prideza.app.entity.IncomeListV2Bean;
import com.prideza.app.util.NumUtil;
import com.prideza.app.util.TimeUtils;

import java.util.List;

public class TeamBenefitsDetailedAdapter extends BaseQuickAdapter<IncomeListV2Bean.ListBean, BaseViewHolder> {

    public TeamBenefitsDetailedAdapter(int layoutResId, @Nullable List<IncomeListV2Bean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IncomeListV2Bean.ListBean bean) {
        helper.setText(R.id.time, TimeUtils.getDateformat_Y_M_D(bean.getAddTime()));
        helper.setText(R.id.state, "收益结算");
        // The plus sign is prepended whatever the amount's sign, with no check on the value.
        helper.setText(R.id.money, "+" + NumUtil.customFormat00(bean.getAmount()));
    }
}
