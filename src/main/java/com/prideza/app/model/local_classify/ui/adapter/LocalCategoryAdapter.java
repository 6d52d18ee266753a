/*
 * Binds merchant rows of a local category list, each showing an image, a name, a label built from
 * up to three category levels, the district, the distance, a wholesale marker and a nested list of
 * services. Each bind builds a fresh ItemLocalCategoryAdapter over that bean's service list. Row
 * taps go to the listener given through setOnListener, and are dropped while none is set.
 */
package com.prideza.app.model.local_classify.ui.adapter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prideza.app.R;
import com.prideza.app.entity.LocalMerchantListSearchBean;
import com.prideza.app.util.GlideUtil;
import com.prideza.app.util.NumUtil;
import com.prideza.app.util.StringUtils;

import java.util.List;

public class LocalCategoryAdapter extends BaseQuickAdapter<LocalMerchantListSearchBean.ListBean, BaseViewHolder> {

    private onListener mOnListener;

    public void setOnListener(onListener onListener) {
        mOnListener = onListener;
    }

    public LocalCategoryAdapter(int layoutResId, @Nullable List<LocalMerchantListSearchBean.ListBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder holder, LocalMerchantListSearchBean.ListBean bean) {

        GlideUtil.setImageUrl(bean.getMerchantImage(), holder.getView(R.id.img));
        // Appending "" makes a null name show as the text "null" instead of passing null to
        // setText.
        holder.setText(R.id.name, bean.getMerchantName() + "");

        // The position is read when the tap happens, so it follows later inserts and removals. It
        // can be RecyclerView.NO_POSITION (-1) while the row is being removed.
        holder.getView(R.id.root_view).setOnClickListener(view -> {
            if (mOnListener != null) {
                mOnListener.onItemListener(holder.getAdapterPosition(), bean);
            }
        });

        // Levels are joined with "/" only as a leading run: all three present gives "a/b/c", one
        // and two give "a/b", and one alone gives "a". If level one is empty, the label is hidden
        // even when levels two or three have text.
        if (!StringUtils.isEmptys(bean.getOneLeave()) && !StringUtils.isEmptys(bean.getTwoLeave()) && !StringUtils.isEmptys(bean.getThreeLeave())) {
            holder.setVisible(R.id.label, true);
            holder.setText(R.id.label, bean.getOneLeave() + "/" + bean.getTwoLeave() + "/" + bean.getThreeLeave());
        } else if (!StringUtils.isEmptys(bean.getOneLeave()) && !StringUtils.isEmptys(bean.getTwoLeave())) {
            holder.setVisible(R.id.label, true);
            holder.setText(R.id.label, bean.getOneLeave() + "/" + bean.getTwoLeave());
        } else if (!StringUtils.isEmptys(bean.getOneLeave())) {
            holder.setVisible(R.id.label, true);
            holder.setText(R.id.label, bean.getOneLeave());
        } else {
            holder.setVisible(R.id.label, false);
        }

        holder.setText(R.id.district, bean.getDistrict());
        // A distance of 0 collapses the view entirely. The text is still set, so any nonzero
        // distance shows NumUtil.getCalculationDistance's output.
        holder.setGone(R.id.distance, bean.getDistance() == 0);
        holder.setText(R.id.distance, NumUtil.getCalculationDistance(bean.getDistance()));

        RecyclerView recyclerView = holder.getView(R.id.RecyclerView);

        // A null or empty service list collapses the nested list. Otherwise a new layout manager
        // and adapter are attached on every bind, so a recycled row always shows the services of
        // the bean it is bound to now.
        if (bean.getTwoServiceListRes() == null || bean.getTwoServiceListRes().size() == 0) {
            holder.setGone(R.id.RecyclerView, true);
        } else {
            holder.setGone(R.id.RecyclerView, false);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(new ItemLocalCategoryAdapter(R.layout.item_itemlocalcategory_layout, bean.getTwoServiceListRes()));
        }

        // The wholesale marker shows only for the value 2, the same rule as the recommend marker
        // in the nested rows.
        holder.setVisible(R.id.wholesale, bean.getIsWholesale()==2?true:false);
    }

    /**
     * Callback that receives the adapter position and the merchant bean that was bound when the
     * row was tapped.
     */
    public interface onListener {
        void onItemListener(int position, LocalMerchantListSearchBean.ListBean bean);

    }
}
