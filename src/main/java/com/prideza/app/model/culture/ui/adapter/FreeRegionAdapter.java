/*
 * Binds free-zone chapter entries to rows, choosing an icon by chapter type and showing the
 * chapter name.
 */
package com.prideza.app.model.culture.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prideza.app.R;
import com.prideza.app.entity.CourseFreeList;

import java.util.List;

public class FreeRegionAdapter extends BaseQuickAdapter<CourseFreeList.ListBean, BaseViewHolder> {

    public FreeRegionAdapter(int layoutResId, List<CourseFreeList.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CourseFreeList.ListBean bean) {
        ImageView img = holder.getView(R.id.img);
        // Types 1, 2 and 3 each pick their own drawable; any other value sets no image, so the
        // ImageView keeps whatever it already displayed.
        switch (bean.getChapterType()) {
            case 1:
                img.setImageResource(R.drawable.ic_wenzi_v2);
                break;
            case 2:
                img.setImageResource(R.drawable.ic_yinping_v2);
                break;
            case 3:
                img.setImageResource(R.drawable.ic_shiping_v2);
                break;
        }
            // Concatenating with an empty string turns a null name into the text "null".
            holder.setText(R.id.text,""+bean.getChapterName());

    }
}
