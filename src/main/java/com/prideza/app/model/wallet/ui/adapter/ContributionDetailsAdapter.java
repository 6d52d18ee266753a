/*
 * Fills each stock-flow row with its date, source and share count, then shows or hides an expiry
 * note based on the entry's expire type and remaining days. Both branches set the note's
 * visibility on every bind, so a recycled row does not keep the previous entry's visibility.
 */
package com.prideza.app.model.wallet.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prideza.app.R;
import com.prideza.app.entity.UserStockFlowBean;
import com.prideza.app.util.TimeUtils;

import java.util.List;

public class ContributionDetailsAdapter extends BaseQuickAdapter<UserStockFlowBean.ListBean, BaseViewHolder> {
    public ContributionDetailsAdapter(int resId, @Nullable List<UserStockFlowBean.ListBean> data) {
        super(resId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, UserStockFlowBean.ListBean bean) {
        holder.setText(R.id.time, TimeUtils.getDateformat_Y_M_D(bean.getAddTime()));
        // Concatenating with an empty string turns the source value into text for setText,
        // whatever type the getter returns.
        holder.setText(R.id.describe, "" + bean.getStockSource());
        holder.setText(R.id.stock_right_number, "+" + bean.getStockNum() + "");

        TextView mExpirationDays = holder.getView(R.id.expiration_days);

        // Expire type 1 hides the note, and any other type shows it.
        if (bean.getExpireType() == 1) {
            //ExpireType 1，无失效时间，
            mExpirationDays.setVisibility(View.GONE);
        } else {
            mExpirationDays.setVisibility(View.VISIBLE);
            // Zero or negative remaining days shows the expired label in the color_999999
            // resource. A value such as 3 shows "(3天后失效)" in the color_D91E25 resource.
            if (bean.getSurplusDay() <= 0) {
                mExpirationDays.setText("(已失效)");
                mExpirationDays.setTextColor(getContext().getResources().getColor(R.color.color_999999));
            } else {
                mExpirationDays.setText("(" + bean.getSurplusDay() + "天后失效)");
                mExpirationDays.setTextColor(getContext().getResources().getColor(R.color.color_D91E25));
            }
        }
    }
}
