/*
 * Binds recommended goods to rows showing the cover image, product name, a sold count capped at
 * 999+, the current price and a struck-through original price. The divider line is hidden on the
 * first two positions. Row taps go to the listener, but only if it was set before the row was
 * bound.
 */
package com.prideza.app.model.home.ui.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prideza.app.R;
import com.prideza.app.entity.GuessYouLike;
import com.prideza.app.util.GlideUtil;
import com.prideza.app.util.NumUtil;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * 为您推荐
 **/
public class HomeNewGoodsAdapter extends BaseQuickAdapter<GuessYouLike.ListBean, BaseViewHolder> {

    private onListener mOnListener;

    public void setOnListener(onListener onListener) {
        mOnListener = onListener;
    }

    public HomeNewGoodsAdapter(int layoutResId, @Nullable List<GuessYouLike.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, GuessYouLike.ListBean item) {
        // Positions 0 and 1 hide the divider and every later position shows it. Passing false on
        // other rows restores the line on recycled holders.
        int index = helper.getAdapterPosition();
        if (index == 0 || index == 1) {//前两项隐藏横线
            helper.setGone(R.id.line, true);
        } else {
            helper.setGone(R.id.line, false);
        }
        GlideUtil.setImageUrl(item.getCoverImage(), helper.getView(R.id.img));
        helper.setText(R.id.name, "" + item.getProductName());//商品名称
        // Counts above 999 are capped in the text. For example, 1500 shows as 已售999+件 and 42 shows
        // as 已售42件.
        helper.setText(R.id.surplus_quantity, item.getSoldUnit() > 999 ? "已售999+件" : "已售" + item.getSoldUnit() + "件");//已售数量
        // Both prices are formatted with NumUtil.getAmountSum00.
        helper.setText(R.id.sell_price, NumUtil.getAmountSum00(item.getPrice()));//商品价格
        TextView original_price_tv = helper.getView(R.id.original_price_tv);//原价
        // OR-ing in STRIKE_THRU_TEXT_FLAG keeps the paint's existing flags while adding the
        // strike-through line.
        original_price_tv.getPaint().setFlags(original_price_tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        original_price_tv.setText(NumUtil.getAmountSum00(item.getOriginalPrice()));
        // The listener is checked at bind time. Rows bound before setOnListener is called get no
        // click handler until they are bound again.
        if (mOnListener != null) {
            helper.getView(R.id.root_view).setOnClickListener(v -> mOnListener.onItemListener(helper.getAdapterPosition(), item));
        }

    }

    public interface onListener {
        void onItemListener(int index, GuessYouLike.ListBean item);
    }
}
