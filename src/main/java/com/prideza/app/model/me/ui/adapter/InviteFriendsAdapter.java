/*
 * Fills each invitee row with the phone number after StringUtils.resetPhone, an invitation type,
 * and the add time formatted as year-month-day hour-minute-second.
 */
package com.prideza.app.model.me.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prideza.app.R;
import com.prideza.app.entity.UserShareBean;
import com.prideza.app.util.StringUtils;
import com.prideza.app.util.TimeUtils;

import java.util.List;

public class InviteFriendsAdapter extends BaseQuickAdapter<UserShareBean.InviteeListBean, BaseViewHolder> {

    public InviteFriendsAdapter(int layoutResId, @Nullable List<UserShareBean.InviteeListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserShareBean.InviteeListBean bean) {
        helper.setText(R.id.phone, StringUtils.resetPhone(bean.getPhone()));
        // State 1 reads as an indirect invitation; every other value, including 0 or any unlisted
        // code, shows as a direct invitation.
        helper.setText(R.id.status, bean.getState() == 1 ? "间接邀请" : "直接邀请");
        helper.setText(R.id.time, TimeUtils.getDateformat_Y_M_D_H_M_S(bean.getAddTime()));
    }
}
