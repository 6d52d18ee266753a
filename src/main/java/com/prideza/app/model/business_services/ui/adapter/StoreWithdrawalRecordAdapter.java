/*
 * Renders a store's withdrawal records, one row per entry, with the formatted amount, the request
 * time and a status label.
 */
package com.prideza.app.model.business_services.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prideza.app.R;
import com.prideza.app.entity.CashDrawsListBean;
import com.prideza.app.util.NumUtil;
import com.prideza.app.util.TimeUtils;

import java.util.List;

public class StoreWithdrawalRecordAdapter extends BaseQuickAdapter<CashDrawsListBean.PageInfoBean.ListBean, BaseViewHolder> {


    public StoreWithdrawalRecordAdapter(int layoutResId, List<CashDrawsListBean.PageInfoBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CashDrawsListBean.PageInfoBean.ListBean item) {
        // The amount is shown as NumUtil.customFormat00 returns it, with no currency prefix added
        // here.
        helper.setText(R.id.money, NumUtil.customFormat00(item.money));
        helper.setText(R.id.time, TimeUtils.getDateformat_Y_M_D_H_M(item.addTime));
        // Status 1 means in progress, 2 succeeded and 3 failed; other codes set no text on the
        // state view.
        switch (item.cashStatus) {
            case 1:
                helper.setText(R.id.state, "提现中");
                break;
            case 2:
                helper.setText(R.id.state, "提现成功");
                break;
            case 3:
                helper.setText(R.id.state, "提现失败");
                break;
        }
    }
}
