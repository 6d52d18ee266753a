/*
 * Shows a row of images, one for each string in the data list, passing each string with the item's
 * image view to GlideUtil for loading.
 */
package com.prideza.app.model.me.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prideza.app.R;
import com.prideza.app.util.GlideUtil;

import java.util.List;

public class HorizontalImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HorizontalImgAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String bean) {
        GlideUtil.setImageUrl(bean, (ImageView) helper.getView(R.id.img));
    }
}
