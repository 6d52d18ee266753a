/*
 * Binds each attribute into a key and value pair of text views.
 */
package com.prideza.app.base.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prideza.app.R;
import com.prideza.app.entity.AttributesBean;

import java.util.List;

public class AttributesAdapter extends BaseQuickAdapter<AttributesBean, BaseViewHolder> {
    public AttributesAdapter(int layoutResId, List<AttributesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AttributesBean item) {
        // Appending "" makes a null name or content show as the text "null".
        helper.setText(R.id.K,item.attributesName+"");
        helper.setText(R.id.V,item.content+"");
    }
}
