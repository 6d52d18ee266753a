/*
 * Binds course list entries to rows that show the image, name, price, teacher, buyer count and a
 * duration line.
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

public class CurriculumAdapter extends BaseQuickAdapter<CourseListBean.ListBean, BaseViewHolder> {

    public CurriculumAdapter(int layoutResId, List<CourseListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CourseListBean.ListBean bean) {
        GlideUtil.setImageUrl(bean.getCourseImage(),holder.getView(R.id.img));
        holder.setText(R.id.name,""+bean.getCourseName());
        // The price goes through NumUtil.customFormat00 before the yuan sign is put in front of
        // it.
        holder.setText(R.id.price,"¥"+NumUtil.customFormat00(bean.getPrice()));
        holder.setText(R.id.teacherName,""+bean.getTeacherName());
        holder.setText(R.id.buyNum,bean.getBuyNum()+"人已购买");

        // The duration row is hidden when the formatted time is exactly "0秒"; otherwise it shows
        // the formatted time, a slash, the value of getBuyNum and "节课".
        holder.setGone(R.id.timeLong,TimeUtils.getSecondFormatH_M_S(bean.getTimeLong()).equals("0秒"));
        // The text is set even when the row is hidden, so it is current if a later bind shows the
        // row again.
        holder.setText(R.id.timeLong,TimeUtils.getSecondFormatH_M_S(bean.getTimeLong())+"/"+bean.getBuyNum()+"节课");




    }
}
