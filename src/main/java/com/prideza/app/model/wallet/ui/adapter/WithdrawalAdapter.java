/*
 * Binds each withdrawal record into a row showing the payout channel, the amount formatted by
 * NumUtil, the month-day-hour-minute time, and a status label chosen from the record's cash
 * status.
 */
package com.prideza.app.model.wallet.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prideza.app.R;
import com.prideza.app.entity.UserCashDrawsListBean;
import com.prideza.app.util.NumUtil;
import com.prideza.app.util.TimeUtils;

import java.util.List;

public class WithdrawalAdapter extends BaseQuickAdapter<UserCashDrawsListBean.ListBean, BaseViewHolder> {
    public WithdrawalAdapter(int resId, @Nullable List<UserCashDrawsListBean.ListBean> data) {
        super(resId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, UserCashDrawsListBean.ListBean bean) {
        // Only type 1 shows the bank-card label. Every other value, including 0, shows the Alipay
        // label.
        holder.setText(R.id.order_number, bean.getCashDrawsType() == 1 ? "银行卡" : "支付宝");
        holder.setText(R.id.money, NumUtil.customFormat00(bean.getMoney()));
        holder.setText(R.id.time, TimeUtils.getDateformat_M_D_H_M(bean.getAddTime()));
        TextView tvState = holder.getView(R.id.state);
        // The state view is made visible on every bind, because the row layout may start with it
        // hidden.
        tvState.setVisibility(View.VISIBLE);
        // Codes other than 1, 2 and 3 match no case, so this bind sets no status text for them.
        switch (bean.getCashStatus()) {
//            1提现中 2提现成功 3提现失败
            case 1:
                tvState.setText("提现中");
                break;
            case 2:
                tvState.setText("提现成功");
                break;
            case 3:
                tvState.setText("提现失败");
                break;
        }
    }
}
