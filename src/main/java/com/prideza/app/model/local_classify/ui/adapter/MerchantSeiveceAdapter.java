/*
 * Binds a merchant's services as rows that can be bought: image, name, 已售 sold count, current
 * price, struck-through original price, and a button styled either as sold out or as buy. The
 * sold-out state comes from getServiceNun() being 0. That one check both restyles the button and
 * blocks the row tap, so the listener hears only about services whose count is nonzero.
 */
package com.prideza.app.model.local_classify.ui.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prideza.app.R;
import com.prideza.app.entity.MerchantSeiveceHomeInfoBean;
import com.prideza.app.util.GlideUtil;
import com.prideza.app.util.NumUtil;

import java.util.List;

public class MerchantSeiveceAdapter extends BaseQuickAdapter<MerchantSeiveceHomeInfoBean.MerchantServiceHomeResListBean, BaseViewHolder> {
    private onListener mOnListener;

    public void setOnListener(onListener onListener) {
        mOnListener = onListener;
    }

    public MerchantSeiveceAdapter(int layoutResId, @Nullable List<MerchantSeiveceHomeInfoBean.MerchantServiceHomeResListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MerchantSeiveceHomeInfoBean.MerchantServiceHomeResListBean data) {


        GlideUtil.setImageUrl(data.getServiceImage(), holder.getView(R.id.img));
        holder.setText(R.id.name, data.getServiceName());
        holder.setText(R.id.number, "已售" + data.getSoldUnit());
        // Both prices go through NumUtil.customFormat00, and unlike ItemLocalCategoryAdapter no 元
        // suffix is added here.
        holder.setText(R.id.price, NumUtil.customFormat00(data.getNowPrice()));

        TextView original_price = holder.getView(R.id.original_price);
        original_price.setText(NumUtil.customFormat00(data.getOriginalPrice()));
        // OR-ing in STRIKE_THRU_TEXT_FLAG keeps the paint's other flags. Every bind sets it, so
        // recycled rows always carry the strike.
        original_price.getPaint().setFlags(original_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        TextView btn = holder.getView(R.id.btn); //0 表示已售罄

        // Only exactly 0 gives the grey sold-out styling. Any other value, including a negative
        // one, gives the buy styling with color_FFF text.
        if (data.getServiceNun() == 0) {
            btn.setBackgroundResource(R.drawable.shape_grey_e8e8e8_btnbg_circular);
            btn.setText("已售罄");
            btn.setTextColor(getContext().getResources().getColor(R.color.color_999999));
        } else {
            btn.setBackgroundResource(R.drawable.shape_yellow_main_circular);
            btn.setText("购买");
            btn.setTextColor(getContext().getResources().getColor(R.color.color_FFF));
        }

        holder.getView(R.id.root_view).setOnClickListener(view -> {

            // The same zero check repeats at tap time, so a sold-out row ignores taps even though
            // it stays clickable.
            if (data.getServiceNun() != 0) {
                if (mOnListener != null) {
                    mOnListener.onItemListener(holder.getAdapterPosition(), data);
                }
            }
        });
    }

    /**
     * Callback that receives the adapter position and the tapped service, and is never called for
     * a sold-out one.
     */
    public interface onListener {
        void onItemListener(int position, MerchantSeiveceHomeInfoBean.MerchantServiceHomeResListBean data);
    }
}
