/*
 * Binds each contribution entry into a row showing its date, a category label chosen from its
 * numeric type, and its contribution value formatted by NumUtil. The fields are read directly from
 * the bean rather than through getters.
 */
package com.prideza.app.model.wallet.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prideza.app.R;
import com.prideza.app.entity.UserContributeList;
import com.prideza.app.util.NumUtil;
import com.prideza.app.util.TimeUtils;

import java.util.List;

public class MyDedicateV2Adapter extends BaseQuickAdapter<UserContributeList.ListBean, BaseViewHolder> {
    public MyDedicateV2Adapter(int resId, @Nullable List<UserContributeList.ListBean> data) {
        super(resId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, UserContributeList.ListBean bean) {
        holder.setText(R.id.time, TimeUtils.getDateformat_Y_M_D(bean.addTime));
        // Types 1 to 4 each map to one label. Any other value matches no case, so setText is not
        // called for R.id.state in that bind.
        switch (bean.type) {
            case 1:
                //红包
                holder.setText(R.id.state, "红包");
                break;
            case 2:
                //交税
                holder.setText(R.id.state, "交税");
                break;
            case 3:
                //慈善
                holder.setText(R.id.state, "慈善");
                break;
            case 4:
                //商家
                holder.setText(R.id.state, "商家");
                break;
        }
        // The contribution value is shown without a sign, unlike the income adapters that prepend
        // a plus.
        holder.setText(R.id.contribution, NumUtil.customFormat00(bean.contributeValue));
    }
}
