/*
 * Renders a store's income entries through BaseQuickAdapter, which calls convert with each visible
 * row's ListBean. A row shows the formatted settled amount, the time, a settlement-type label and
 * a payment-method label.
 */
package com.prideza.app.model.business_services.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prideza.app.R;
import com.prideza.app.entity.IncomeDetailsBean;
import com.prideza.app.util.NumUtil;
import com.prideza.app.util.TimeUtils;

import java.util.List;

public class StoreFundsAdapter extends BaseQuickAdapter<IncomeDetailsBean.ListBean, BaseViewHolder> {


    public StoreFundsAdapter(int layoutResId, List<IncomeDetailsBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IncomeDetailsBean.ListBean item) {
        helper.setText(R.id.money, NumUtil.customFormat00(item.settleMoney));
        helper.setText(R.id.time, TimeUtils.getDateformat_M_D_H_M(item.addTime));
        // Type 1 is labelled as an order and 2 as in-store payment; any other value sets no text
        // on the type view.
        switch (item.settleType) {
            case 1:
                helper.setText(R.id.type, "订单");
                break;
            case 2:
                helper.setText(R.id.type, "到店支付");
                break;
        }

        // Codes 1 to 4 each select one fixed payment-method label; any other code sets no text on
        // that view.
        switch (item.paymentMethod) {
            case 1:
                helper.setText(R.id.paymentMethod, "支付宝");
                break;
            case 2:
                helper.setText(R.id.paymentMethod, "微信");
                break;
            case 3:
                helper.setText(R.id.paymentMethod, "银行卡");
                break;
            case 4:
                helper.setText(R.id.paymentMethod, "余额");
                break;
        }
    }
}
