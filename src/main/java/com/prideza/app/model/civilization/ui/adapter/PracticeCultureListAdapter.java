/*
 * Binds merchant rows with a cover image, merchant name and city, and reports row taps with the
 * tapped item to the listener registered through setOnListener. PracticeCultureListFragment uses
 * these taps to open a merchant's detail screen. A default shop drawable is handed to GlideUtil
 * together with the cover URL.
 */
package com.prideza.app.model.civilization.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prideza.app.R;
import com.prideza.app.entity.PracticeMerchantListBean;
import com.prideza.app.util.GlideUtil;
import com.prideza.app.util.StringUtils;

import java.util.List;

/**
 * @名称：商家列表 适配器
 * @存在价值：UI交互
 */
public class PracticeCultureListAdapter extends BaseQuickAdapter<PracticeMerchantListBean.ListBean, BaseViewHolder> {

    public PracticeCultureListAdapter(int layoutResId, List<PracticeMerchantListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, final PracticeMerchantListBean.ListBean item) {

        GlideUtil.setImageUrlPlaceholder(item.getCoverUrl(), baseViewHolder.getView(R.id.img), R.drawable.ic_morendianpu_v2);

        baseViewHolder.setText(R.id.name, "" + item.getMerchantName());

        // A city that StringUtils.isEmptys judges empty or null becomes an empty string. This way
        // a recycled row never keeps the previous item's city text.
        baseViewHolder.setText(R.id.city,StringUtils.isEmptys(item.getCity())?"":""+item.getCity());

        // Taps are ignored while no listener is set. Otherwise the listener receives the row
        // position and the item bound here.
        baseViewHolder.getView(R.id.root_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnListener != null)
                    mOnListener.onItemListener(baseViewHolder.getAbsoluteAdapterPosition(), item);
            }
        });

        baseViewHolder.getView(R.id.root_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnListener != null)
                    mOnListener.onItemListener(baseViewHolder.getAdapterPosition(), item);
            }
        });

    }


    public void setOnListener(onListener listener) {
        mOnListener = listener;
    }

    private PracticeCultureListAdapter.onListener mOnListener;

    public interface onListener {
        void onItemListener(int position, PracticeMerchantListBean.ListBean bean);
    }
}
