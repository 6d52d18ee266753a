/*
 * Renders red-packet rows. The isReceive state picks the closed or opened background and icon.
 * Each row also gets the add time, the sender avatar with a placeholder, the packet name and a
 * system/user label. Taps on the background layout are forwarded to an optional listener.
 */
package com.prideza.app.model.home.ui.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prideza.app.R;
import com.prideza.app.entity.RedPacketBean;
import com.prideza.app.util.GlideUtil;
import com.prideza.app.util.TimeUtils;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class DrawRedPackageAdapter extends BaseQuickAdapter<RedPacketBean.PageInfoBean.ListBean, BaseViewHolder> {

    /**
     * Null until setOnListener is called, and taps are dropped while it is null.
     */
    private onListener mOnListener;

    public void setOnListener(onListener onListener) {
        mOnListener = onListener;
    }

    public DrawRedPackageAdapter(int layoutResId, @Nullable List<RedPacketBean.PageInfoBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, RedPacketBean.PageInfoBean.ListBean item) {
        RelativeLayout redBg = helper.getView(R.id.red_bg);
        ImageView redIv = helper.getView(R.id.red_iv);
        TextView state = helper.getView(R.id.red_state);
        // The inline comments give 1 as an unopened packet and 2 as an opened one. Both branches
        // set the same state text and differ only in their drawables.
        switch (item.getIsReceive()) {
            case 1://1 未拆红包
                redBg.setBackgroundResource(R.drawable.bg_redpackage_closed_v1);
                redIv.setImageResource(R.drawable.ic_redpackage_min_closed_v1);
                state.setText("幸运红包");
                break;
            case 2://2 已拆红包
                redBg.setBackgroundResource(R.drawable.ic_redpackage_open_bg_v1);
                redIv.setImageResource(R.drawable.ic_redpackage_min_open_v1);
                state.setText("幸运红包");
                break;
        }
        // Only the red_bg layout is clickable here, not the whole row. The position is read when
        // the tap happens.
        redBg.setOnClickListener(v -> {
            if (mOnListener != null) {
                mOnListener.onItemListener(helper.getAdapterPosition(), item);
            }
        });
        helper.setText(R.id.time, TimeUtils.getDateformat_Y_M_D_H_M_S(item.getAddTime()));
        // ic_system_head_v1 is passed to GlideUtil as the placeholder for the avatar image.
        GlideUtil.setImageUrlPlaceholder(item.getUserAvatar(),helper.getView(R.id.head),R.drawable.ic_system_head_v1);
        helper.setText(R.id.name, item.getRedPacketName());
        // A userId of 0 marks a system packet. Any other id, for example 1024, gets the
        // user-packet label.
        helper.setText(R.id.red_envelope_type_tv,item.getUserId() == 0 ?"系统红包" : "用户红包");
    }


    /**
     * Callback for a tapped red packet, with its position and item.
     */
    public interface onListener {
        void onItemListener(int index, RedPacketBean.PageInfoBean.ListBean item);
    }

}
