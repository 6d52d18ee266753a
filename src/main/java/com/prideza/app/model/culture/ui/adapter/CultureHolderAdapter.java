/*
 * Binds course category items to a list, showing each item's image and name and forwarding taps on
 * the item's root view to an optional listener.
 */
package com.prideza.app.model.culture.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prideza.app.R;
import com.prideza.app.entity.CourseClassifyListBean;
import com.prideza.app.util.GlideUtil;

import java.util.List;

public class CultureHolderAdapter extends BaseQuickAdapter<CourseClassifyListBean, BaseViewHolder> {

    public CultureHolderAdapter(int layoutResId, List<CourseClassifyListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CourseClassifyListBean bean) {
        GlideUtil.setImageUrl(bean.getAdvertUrl(),holder.getView(R.id.img));
        holder.setText(R.id.name,""+bean.getName());

        // A new click listener is set on every bind; getAdapterPosition is read at tap time, so
        // the reported position matches the row's current place in the list.
        holder.getView(R.id.root_view).setOnClickListener(v->{
            if (mOnListener!=null){
                mOnListener.onItemListener(holder.getAdapterPosition(),bean);
            }
        });
    }

    public void setOnListener(onListener onListener) {
        mOnListener = onListener;
    }

    private onListener mOnListener;

    public interface  onListener{
        void  onItemListener(int postion, CourseClassifyListBean bean);
    }
}
