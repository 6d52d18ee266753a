/*
 * Renders product cards in a list adapter, with a cover image, a name, a formatted price and a
 * struck-through original price. A tap on a card is forwarded to an optional listener.
 */
package com.prideza.app.model.shopping.ui.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prideza.app.R;
import com.prideza.app.entity.GoodsDetailsBean;
import com.prideza.app.util.GlideUtil;
import com.prideza.app.util.NumUtil;

import java.util.List;

public class GoodsShopAdapter extends BaseQuickAdapter<GoodsDetailsBean.BusinessProductBean.ProductListBean, BaseViewHolder> {
    /**
     * Optional listener, and it may stay null, in which case taps do nothing.
     */
    private onListener mOnListener;

    public void setOnListener(onListener onListener) {
        mOnListener = onListener;
    }

    public GoodsShopAdapter(int layoutResId, @Nullable List<GoodsDetailsBean.BusinessProductBean.ProductListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailsBean.BusinessProductBean.ProductListBean item) {
        GlideUtil.setImageUrl(item.getCoverImage(), ((ImageView) helper.getView(R.id.img)));
        helper.setText(R.id.name, item.getProductName());
        helper.setText(R.id.price, NumUtil.getAmountSum00(item.getPrice()));
        TextView originalPriceTV = helper.getView(R.id.original_price);
        // The strike-through bit is OR-ed into the existing paint flags so other flags survive,
        // and setting it again on a recycled view changes nothing.
        originalPriceTV.getPaint().setFlags(originalPriceTV.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        originalPriceTV.setText(NumUtil.getAmountSum00(item.getOriginalPrice()));
        // The listener is read at click time, so setting it after binding still takes effect. The
        // listener receives only the clicked view, not the item or its position.
        helper.getView(R.id.root_view).setOnClickListener(v -> {
            if (mOnListener != null) {
                mOnListener.onItemListener(v);
            }
        });
    }

    public interface onListener {
        void onItemListener(View v);
    }
}
