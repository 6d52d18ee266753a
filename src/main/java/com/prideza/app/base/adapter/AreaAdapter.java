/*
 * Binds each AreaEntity as a text row showing its name.
 */
package com.prideza.app.base.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prideza.app.R;
import com.prideza.app.entity.address.AreaEntity;

import java.util.List;

/**
 * 地区
 */
public class AreaAdapter extends BaseQuickAdapter<AreaEntity, BaseViewHolder> {
    public AreaAdapter(int layoutResId, List<AreaEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AreaEntity item) {
        helper.setText(R.id.textview,item.getName());
        // A set status flag shows the name in color_Main; otherwise it shows in color_333333.
        helper.setTextColor(R.id.textview,item.isStatus() ? getContext().getResources().getColor(R.color.color_Main):getContext().getResources().getColor(R.color.color_333333));
    }
}
