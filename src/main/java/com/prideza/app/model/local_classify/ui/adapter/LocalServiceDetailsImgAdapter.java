/*
 * Shows a service's images from URL strings, loading each one with GlideUtil.loadIntoUseFitWidth
 * and the ic_occupied_picture drawable. Image taps are reported with position and URL to an
 * optional listener.
 */
package com.prideza.app.model.local_classify.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prideza.app.R;
import com.prideza.app.util.GlideUtil;

import java.util.List;

public class LocalServiceDetailsImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private onListener mOnListener;

    public void setOnListener(onListener onListener) {
        mOnListener = onListener;
    }

    public LocalServiceDetailsImgAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder holder, String data) {

        ImageView img = holder.getView(R.id.img);

        GlideUtil.loadIntoUseFitWidth(getContext(), data, R.drawable.ic_occupied_picture, img);

        // The URL is captured from this bind, while the position is read at tap time and can be -1
        // during removal.
        img.setOnClickListener(view -> {
            if (mOnListener != null) {
                mOnListener.onItemListener(holder.getAdapterPosition(), data);
            }
        });
    }

    public interface onListener {
        void onItemListener(int position, String data);

    }
}
