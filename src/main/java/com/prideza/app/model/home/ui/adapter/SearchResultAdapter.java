/*
 * Binds product entries into search-result rows with BaseQuickAdapter. Each row shows the name,
 * cover image, current price, struck-through original price and a sold-count label. Its purchase
 * button passes the tapped view, the row position and the entry to the listener registered through
 * setOnListener.
 */
package com.prideza.app.model.home.ui.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prideza.app.R;
import com.prideza.app.entity.ProductListBean;
import com.prideza.app.util.GlideUtil;
import com.prideza.app.util.NumUtil;

import java.util.List;

/**
 * Describe: 搜索结果适配器
 */

public class SearchResultAdapter extends BaseQuickAdapter<ProductListBean.ListBean, BaseViewHolder> {
    private onListener mOnListener;

    public void setOnListener(onListener onListener) {
        this.mOnListener = onListener;
    }

    public SearchResultAdapter(int layoutResId, List<ProductListBean.ListBean> listData) {
        super(layoutResId, listData);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ProductListBean.ListBean item) {
        helper.setText(R.id.name, item.getProductName());
        GlideUtil.setImageUrl(item.getCoverImage(), (ImageView) helper.getView(R.id.img));

        helper.setText(R.id.sell_price, NumUtil.getAmountSum00(item.getPrice()));
        TextView tv_original_price = helper.getView(R.id.original_price);
        // The strike-through flag is OR-ed into the paint's existing flags, so the other flags
        // survive and repeating this on a recycled row changes nothing.
        tv_original_price.getPaint().setFlags(tv_original_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tv_original_price.setText("¥" + NumUtil.getAmountSum00(item.getOriginalPrice()));
        // Counts above 999 collapse into one capped label: 1200 shows 已售999+件, while 5 shows 已售5件
        // and exactly 999 still shows the number.
        helper.setText(R.id.surplus_quantity, item.getSoldUnit() > 999 ? "已售999+件" : "已售" + item.getSoldUnit() + "件");

        // The position is read when the button is tapped, not at bind time, so it follows the row
        // after inserts or removals. With no listener set, the tap is ignored.
        helper.getView(R.id.purchase).setOnClickListener(v -> {
            if (mOnListener != null) {
                mOnListener.onItemListener(v, helper.getAdapterPosition(), item);
            }
        });
    }

    public interface onListener {
        void onItemListener(View view, int position, ProductListBean.ListBean bean);
    }
}
