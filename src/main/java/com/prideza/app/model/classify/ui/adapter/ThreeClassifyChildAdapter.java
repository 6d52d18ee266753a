/*
 * Shows child categories as an image plus name and reports a tap with its adapter position and
 * item to an optional listener. The image call passes ic_morenfenlei as the placeholder for each
 * row's advert image.
 */
package com.prideza.app.model.classify.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prideza.app.R;
import com.prideza.app.entity.OneLeaveClassifyBean;
import com.prideza.app.util.GlideUtil;

import java.util.List;

public class ThreeClassifyChildAdapter extends BaseQuickAdapter<OneLeaveClassifyBean.ChildList, BaseViewHolder> {

    private onListener mOnListener;

    public void setOnListener(onListener onListener) {
        mOnListener = onListener;
    }

    public ThreeClassifyChildAdapter(int layoutResId, List<OneLeaveClassifyBean.ChildList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, OneLeaveClassifyBean.ChildList item) {
        GlideUtil.setImageUrlPlaceholder(item.getAdvertUrl(), (ImageView) baseViewHolder.getView(R.id.classify_logo), R.drawable.ic_morenfenlei);
        baseViewHolder.setText(R.id.item_classifychild, item.getName());
        // The listener is checked when the click happens, so a listener set after binding still
        // receives taps; the position is also read at click time.
        baseViewHolder.getView(R.id.root_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnListener != null) {
                    mOnListener.onItemListener(baseViewHolder.getAdapterPosition(), item);
                }
            }
        });
    }

    public interface onListener {
        void onItemListener(int childPosition, OneLeaveClassifyBean.ChildList item);
    }
}
