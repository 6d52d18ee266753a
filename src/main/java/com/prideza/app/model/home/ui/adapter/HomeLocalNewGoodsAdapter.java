/*
 * Binds each local merchant entry to a list row, showing its image, name, district, a category
 * label and a distance. Taps on the row go to an optional listener set through setOnListener. The
 * label joins up to three category levels with slashes, and it is hidden when the first level is
 * empty. The distance view is hidden when the distance is exactly zero and otherwise shows the
 * value formatted by NumUtil.
 */
package com.prideza.app.model.home.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prideza.app.R;
import com.prideza.app.entity.LocalMerchantListSearchBean;
import com.prideza.app.util.GlideUtil;
import com.prideza.app.util.NumUtil;
import com.prideza.app.util.StringUtils;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class HomeLocalNewGoodsAdapter extends BaseQuickAdapter<LocalMerchantListSearchBean.ListBean, BaseViewHolder> {

    public HomeLocalNewGoodsAdapter(int layoutResId, @Nullable List<LocalMerchantListSearchBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, LocalMerchantListSearchBean.ListBean bean) {

        GlideUtil.setImageUrl(bean.getMerchantImage(),(ImageView)holder.getView(R.id.img));
        // Concatenating with the empty string turns a null name into the text "null" rather than
        // passing null to setText.
        holder.setText(R.id.name,""+bean.getMerchantName());

        // The branches test the levels in order, so only the leading run of non-empty levels is
        // shown: with levels "A", empty and "C", the label reads just "A".
        if (!StringUtils.isEmptys(bean.getOneLeave()) && !StringUtils.isEmptys(bean.getTwoLeave()) && !StringUtils.isEmptys(bean.getThreeLeave())) {
            holder.setVisible(R.id.label,true);
            holder.setText(R.id.label,bean.getOneLeave()+"/"+bean.getTwoLeave()+"/"+bean.getThreeLeave());
        } else if (!StringUtils.isEmptys(bean.getOneLeave()) && !StringUtils.isEmptys(bean.getTwoLeave())){
            holder.setVisible(R.id.label,true);
            holder.setText(R.id.label,bean.getOneLeave()+"/"+bean.getTwoLeave());
        }else if (!StringUtils.isEmptys(bean.getOneLeave())){
            holder.setVisible(R.id.label,true);
            holder.setText(R.id.label,bean.getOneLeave());
        } else {
            holder.setVisible(R.id.label,false);
        }

        holder.setText(R.id.district,bean.getDistrict());
        // A distance of zero hides the view with setGone; any other value is still formatted and
        // set as the view's text.
        holder.setGone(R.id.distance,bean.getDistance() == 0 ? true :false);
        holder.setText(R.id.distance,NumUtil.getCalculationDistance(bean.getDistance()));

        holder.getView(R.id.root_view).setOnClickListener((view)-> {
            if (mOnListener != null) mOnListener.onItemListener(holder.getAdapterPosition(), bean);
        });

    }


    private HomeLocalNewGoodsAdapter.onListener mOnListener;

    public void setOnListener(HomeLocalNewGoodsAdapter.onListener mOnListener) {
        this.mOnListener = mOnListener;
    }

    public interface onListener {
        void onItemListener(int position, LocalMerchantListSearchBean.ListBean bean);
    }

}
