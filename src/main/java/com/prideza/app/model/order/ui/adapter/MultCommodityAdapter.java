/*
 * Lists every item of one shop group from the confirm-order data, one row each with image, name,
 * description, quantity and price.
 */
package com.prideza.app.model.order.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prideza.app.R;
import com.prideza.app.entity.CreateOroductOrderBean;
import com.prideza.app.util.GlideUtil;

import java.util.List;

public class MultCommodityAdapter extends BaseQuickAdapter<CreateOroductOrderBean.ItemGroupsBean.ItemsBean, BaseViewHolder> {
    public MultCommodityAdapter(int layoutResId, @Nullable List<CreateOroductOrderBean.ItemGroupsBean.ItemsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CreateOroductOrderBean.ItemGroupsBean.ItemsBean item) {
        GlideUtil.setImageUrl(item.getMainUrl(), (ImageView) helper.getView(R.id.img));
        helper.setText(R.id.name, item.getName());
        helper.setText(R.id.explain, item.getDescribes());
        helper.setText(R.id.quantity, "x" + item.getBuyQuantity());
        // The price is the raw value turned into text, with no currency sign or NumUtil
        // formatting, unlike the single-item row in CommitOrderAdapter.
        helper.setText(R.id.price, "" + item.getNowPrice());
    }
}
