/*
 * Binds merchant search results to rows with the merchant name, a category label and an address
 * label. The category label is built from up to three category levels and the address label from
 * district, township and address. Each label is hidden when its leading field is empty. Row taps
 * go to the listener set through setOnListener.
 */
package com.prideza.app.model.home.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prideza.app.R;
import com.prideza.app.entity.MerchantListLikeSearchBean;
import com.prideza.app.util.StringUtils;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class LocalSearchAdapter extends BaseQuickAdapter<MerchantListLikeSearchBean.ListBean, BaseViewHolder> {

    /**
     * Invoked from every row click without a null check, so setOnListener must be called before
     * the list can be tapped.
     */
    private onListener mOnListener;

    public void setOnListener(onListener onListener) {
        mOnListener = onListener;
    }

    public LocalSearchAdapter(int layoutResId, @Nullable List<MerchantListLikeSearchBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, MerchantListLikeSearchBean.ListBean item) {
        helper.setText(R.id.name, item.getMerchantName());
        // Uses the longest run of non-empty levels starting at the first. For example, levels A, B
        // and empty give "A/B | ". If the second level is empty, the third is skipped even when it
        // is set.
        if (!StringUtils.isEmptys(item.getOneLeave())
                && !StringUtils.isEmptys(item.getTwoLeave())
                && !StringUtils.isEmptys(item.getThreeLeave())) {
            helper.setVisible(R.id.label_type, true);
            helper.setText(R.id.label_type, item.getOneLeave() + "/" + item.getTwoLeave() + "/" + item.getThreeLeave() + " | ");
            helper.setVisible(R.id.label_type, true);
        } else if (!StringUtils.isEmptys(item.getOneLeave()) && !StringUtils.isEmptys(item.getTwoLeave())) {
            helper.setVisible(R.id.label_type, true);
            helper.setText(R.id.label_type, item.getOneLeave() + "/" + item.getTwoLeave() + " | ");
        } else if (!StringUtils.isEmptys(item.getOneLeave())) {
            helper.setVisible(R.id.label_type, true);
            helper.setText(R.id.label_type, item.getOneLeave() + " | ");
        } else {
            // With no first-level category, the label is hidden.
            helper.setVisible(R.id.label_type, false);
        }
        // With district D and township T, the label reads "D/T/" followed by the address. With
        // only the district it reads "D/" followed by the address. With no district the label is
        // hidden, whatever the address holds.
        if (!StringUtils.isEmptys(item.getDistrict())
                && !StringUtils.isEmptys(item.getTownship())) {
            helper.setVisible(R.id.label_address, true);
            helper.setText(R.id.label_address, item.getDistrict() + "/" + item.getTownship() + "/" + item.getAddress());
        } else if (!StringUtils.isEmptys(item.getDistrict())) {
            helper.setVisible(R.id.label_address, true);
            helper.setText(R.id.label_address, item.getDistrict() + "/" + item.getAddress());
        } else {
            helper.setVisible(R.id.label_address, false);
        }
        // Calls the listener directly when the tap happens, passing the position read at click
        // time.
        helper.getView(R.id.root_view).setOnClickListener(v -> mOnListener.onItemListener(helper.getAdapterPosition(), item));
    }


    /**
     * Callback for a tapped merchant row.
     */
    public interface onListener {
        void onItemListener(int index, MerchantListLikeSearchBean.ListBean item);
    }

}
