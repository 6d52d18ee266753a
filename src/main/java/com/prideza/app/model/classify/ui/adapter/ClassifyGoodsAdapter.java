/*
 * Binds product rows (cover image, name, formatted price, sold count, shop name) and sends taps on
 * the row, its shop entry and its add-to-cart button to one listener. The listener gets the
 * clicked view, so it can tell the three actions apart by the view's id.
 */
package com.prideza.app.model.classify.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prideza.app.R;
import com.prideza.app.entity.ProductListBean;
import com.prideza.app.util.GlideUtil;
import com.prideza.app.util.NumUtil;

import java.util.List;

public class ClassifyGoodsAdapter extends BaseQuickAdapter<ProductListBean.ListBean, BaseViewHolder> {
    private onListener mOnListener;

    public void setOnListener(onListener onListener) {
        mOnListener = onListener;
    }

    public ClassifyGoodsAdapter(int layoutResId, List<ProductListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ProductListBean.ListBean item) {
        GlideUtil.setImageUrl(item.getCoverImage(), (ImageView) baseViewHolder.getView(R.id.img));
        // Concatenating with "" turns a null name into the text "null" instead of passing null to
        // setText.
        baseViewHolder.setText(R.id.goods_name, item.getProductName() + "");
        baseViewHolder.setText(R.id.price, NumUtil.getAmountSum00(item.getPrice()));
        // Sold counts above 999 are capped in the text: 1500 shows 已售999+件, while 999 shows
        // 已售999件.
        baseViewHolder.setText(R.id.quantity_tv, item.getSoldUnit() > 999 ? "已售999+件" : "已售" + item.getSoldUnit() + "件");
        baseViewHolder.setText(R.id.shop_name, item.getBusinessName() + "");
        // Click handlers are attached only if a listener exists at bind time; rows bound before
        // setOnListener get no handlers until they are bound again.
        if (mOnListener != null) {
            // All three handlers pass the same position, read at click time, and the same item;
            // only the view argument differs.
            baseViewHolder.getView(R.id.root_view).setOnClickListener(v -> mOnListener.onItemListener(v, baseViewHolder.getAdapterPosition(), item));
            baseViewHolder.getView(R.id.start_shop).setOnClickListener(v -> mOnListener.onItemListener(v, baseViewHolder.getAdapterPosition(), item));
            baseViewHolder.getView(R.id.add_shopping_cart).setOnClickListener(v -> mOnListener.onItemListener(v, baseViewHolder.getAdapterPosition(), item));
        }
    }

    public interface onListener {
        void onItemListener(View v, int childPosition, ProductListBean.ListBean item);
    }
}
