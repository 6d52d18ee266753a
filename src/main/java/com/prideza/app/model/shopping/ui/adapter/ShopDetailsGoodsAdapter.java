/*
 * Adapts a shop's product list into rows that show a cover image, a name, a sold count, a price
 * and a struck-through original price. Rows 0 to 2 hide their divider line. A row tap reports the
 * current adapter position and the item to an optional listener.
 */
package com.prideza.app.model.shopping.ui.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prideza.app.R;
import com.prideza.app.entity.ProductListBean;
import com.prideza.app.util.GlideUtil;
import com.prideza.app.util.NumUtil;

import java.util.List;

public class ShopDetailsGoodsAdapter extends BaseQuickAdapter<ProductListBean.ListBean, BaseViewHolder> {

    private onListener mOnListener;

    /**
     * Must be called before rows are bound, because convert attaches the click handler only while
     * this is non-null.
     */
    public void setOnListener(ShopDetailsGoodsAdapter.onListener onListener) {
        mOnListener = onListener;
    }

    public ShopDetailsGoodsAdapter(int layoutResId, @Nullable List<ProductListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductListBean.ListBean item) {
        int position = helper.getAdapterPosition();

        // In this adapter setGone(true) hides the divider, so position 3 and later show it.
        if (position == 0 || position == 1 || position == 2) {
            helper.setGone(R.id.line, true);
        } else {
            helper.setGone(R.id.line, false);
        }

        GlideUtil.setImageUrl(item.getCoverImage(), ((ImageView) helper.getView(R.id.img)));
        // Concatenating with "" turns a null name into the text "null" rather than failing.
        helper.setText(R.id.name, "" + item.getProductName());
        // Counts above 999 are capped, so 1000 shows "已售999+件" while 999 shows "已售999件".
        helper.setText(R.id.surplus_quantity, item.getSoldUnit() > 999 ? "已售999+件" : "已售" + item.getSoldUnit() + "件");

        helper.setText(R.id.sell_price, NumUtil.getAmountSum00(item.getPrice()));


        TextView originalPriceTV = helper.getView(R.id.original_price_tv);
        originalPriceTV.getPaint().setFlags(originalPriceTV.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        originalPriceTV.setText(NumUtil.getAmountSum00(item.getOriginalPrice()));

        if (mOnListener != null) {
            helper.getView(R.id.root_view).setOnClickListener(v -> {
                // The position is read when the click happens, so it follows moves after binding.
                // If the row has already been removed, it is RecyclerView.NO_POSITION (-1).
                mOnListener.onItemListener(helper.getAdapterPosition(), item);
            });
        }


    }

    public interface onListener {
        void onItemListener(int position, ProductListBean.ListBean bean);
    }
}
