/*
 * Binds red packet rows by first styling each one from its use status and then setting the amount
 * and name text. Status 1 gets the unused background, a hidden icon and solid colours. Status 2
 * gets the used background, a visible icon and translucent colours.
 */
package com.prideza.app.model.me.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prideza.app.R;
import com.prideza.app.entity.UserRedPacketListBean;

import java.util.List;

public class RedPacketAdapter extends BaseQuickAdapter<UserRedPacketListBean.ListBean, BaseViewHolder> {

    public RedPacketAdapter(int layoutResId, @Nullable List<UserRedPacketListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserRedPacketListBean.ListBean item) {
        FrameLayout redpacket_bg = helper.getView(R.id.redpacket_bg);
        ImageView redpacket_ic = helper.getView(R.id.redpacket_ic);
        TextView unit = helper.getView(R.id.unit);
        TextView money = helper.getView(R.id.money);
        TextView name = helper.getView(R.id.name);
        TextView describe = helper.getView(R.id.describe);
        // A status other than 1 or 2 changes no background, icon or colour; only the amount and
        // name text below are set.
        switch (item.getUseStatus()) {
            case 1:
                redpacket_bg.setBackgroundResource(R.drawable.ic_notuseredpacket_bg);
                redpacket_ic.setVisibility(View.GONE);
                unit.setTextColor(Color.parseColor("#FA5837"));
                money.setTextColor(Color.parseColor("#FA5837"));
                name.setTextColor(Color.parseColor("#F5D49A"));
                describe.setTextColor(Color.parseColor("#FFFFFF"));
                break;
            case 2:
                redpacket_bg.setBackgroundResource(R.drawable.ic_useredpacket_bg);
                redpacket_ic.setVisibility(View.VISIBLE);
                // In these #AARRGGBB strings the leading 59 is the alpha byte, 0x59 = 89 of 255,
                // roughly 35% opacity. The name colour here also differs in hue from the one used
                // for status 1.
                unit.setTextColor(Color.parseColor("#59FA5837"));
                money.setTextColor(Color.parseColor("#59FA5837"));
                name.setTextColor(Color.parseColor("#59FBC464"));
                describe.setTextColor(Color.parseColor("#59FFFFFF"));
                break;
            default:
                break;
        }
        money.setText(item.getReceiveMoney());
        name.setText(item.getRedPacketName());
    }
}
