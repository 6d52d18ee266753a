/*
 * Binds course list entries to rows that show the image, name, teacher with latest chapter, last
 * update date and price.
 */
package com.prideza.app.model.culture.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prideza.app.R;
import com.prideza.app.entity.CourseListBean;
import com.prideza.app.util.GlideUtil;
import com.prideza.app.util.NumUtil;
import com.prideza.app.util.TimeUtils;

import java.util.List;

public class GodAdapter extends BaseQuickAdapter<CourseListBean.ListBean, BaseViewHolder> {

    public GodAdapter(int layoutResId, List<CourseListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CourseListBean.ListBean bean) {
        GlideUtil.setImageUrl(bean.getCourseImage(),holder.getView(R.id.img));
        holder.setText(R.id.name,""+bean.getCourseName());
        // Teacher name and latest chapter share one text view, joined by " | ", so teacher A with
        // chapter 3 gives "A | 3".
        holder.setText(R.id.updateChapter,bean.getTeacherName() +" | "+bean.getUpdateChapter());
        // The update time passes through TimeUtils.getDateformat_Y_M_D and is shown after the 最新更新
        // label.
        holder.setText(R.id.updateTime,"最新更新："+ TimeUtils.getDateformat_Y_M_D(bean.getUpdateTime()));
        holder.setText(R.id.price,"¥"+NumUtil.customFormat00(bean.getPrice()));
    }
}
