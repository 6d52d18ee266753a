/*
 * Binds each category bean to a list row: the advert image is loaded into the image view through
 * GlideUtil, the name goes into the text view, and a tap on the row's root view is passed to the
 * listener given to setOnListener. The listener may be set before or after rows are bound, because
 * the click lambda reads the field only when a tap happens and does nothing while it is null.
 */
package com.prideza.app.model.home.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prideza.app.R;
import com.prideza.app.entity.OneLeaveClassifyListBean;
import com.prideza.app.util.GlideUtil;

import java.util.List;

public class ClassifyHomeAdapter extends BaseQuickAdapter<OneLeaveClassifyListBean, BaseViewHolder> {

    public ClassifyHomeAdapter(int layoutResId, @Nullable List<OneLeaveClassifyListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, OneLeaveClassifyListBean bean) {
        GlideUtil.setImageUrl(bean.getAdvertUrl(), (ImageView)holder.getView(R.id.img));
        holder.setText(R.id.name,bean.getName());

        holder.getView(R.id.root_view).setOnClickListener((view)-> {
            if (mOnListener != null)
                mOnListener.onItemListener(holder.getAdapterPosition(), bean);
        });
    }

    private onListener mOnListener;

    public void setOnListener(onListener mOnListener) {
        this.mOnListener = mOnListener;
    }

    public interface onListener {
        void onItemListener(int position, OneLeaveClassifyListBean bean);
    }
}
