/*
 * Binds each spree item to a row with its main image, name, current price and remaining quantity.
 * Taps on the row are forwarded to an optional listener with the position and item.
 */
package com.prideza.app.model.home.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prideza.app.R;
import com.prideza.app.entity.HomeSpreeBean;
import com.prideza.app.util.GlideUtil;
import com.prideza.app.util.NumUtil;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class HomeSpreeAdapter extends BaseQuickAdapter<HomeSpreeBean, BaseViewHolder> {

    private onListener mOnListener;

    public void setOnListener(onListener onListener) {
        mOnListener = onListener;
    }

    public HomeSpreeAdapter(int layoutResId, @Nullable List<HomeSpreeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, HomeSpreeBean item) {
        GlideUtil.setImageUrl(item.getMainUrl(), helper.getView(R.id.spree_iv));
        helper.setText(R.id.spree_name, item.getName());
        // The current price is formatted with NumUtil.customFormat00 before display.
        helper.setText(R.id.spree_purchase_price, NumUtil.customFormat00(item.getNowPrice()));
        // The remaining total is embedded in fixed text. For example, a totalSurplus of 5 shows as
        // 剩余:5份.
        helper.setText(R.id.goods_quantity, "剩余:" + item.getTotalSurplus() + "份");
        // The listener is checked when the tap happens, so setting it after binding still takes
        // effect.
        helper.getView(R.id.root_view).setOnClickListener(v -> {
            if (mOnListener != null) {
                mOnListener.onItemListener(helper.getAdapterPosition(), item);
            }
        });
    }

    public interface onListener {
        void onItemListener(int index, HomeSpreeBean item);
    }
}
