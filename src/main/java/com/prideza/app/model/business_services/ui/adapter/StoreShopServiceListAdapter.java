/*
 * Shows a store's service list, one row per ServiceListBean.ListBean, with image, name, cost
 * price, selling price, stock and units sold. Each row's change_state button reports the tapped
 * view, the row's current adapter position and its item to the listener set with setOnListener.
 */
package com.prideza.app.model.business_services.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prideza.app.R;
import com.prideza.app.entity.ServiceListBean;
import com.prideza.app.util.GlideUtil;
import com.prideza.app.util.NumUtil;

import java.util.List;

public class StoreShopServiceListAdapter extends BaseQuickAdapter<ServiceListBean.ListBean, BaseViewHolder> {

    /**
     * Must be set before any change_state button is tapped, because the click handler calls it
     * directly.
     */
    private onListener mOnListener;

    public void setOnListener(onListener onListener) {
        mOnListener = onListener;
    }

    public StoreShopServiceListAdapter(int layoutResId, List<ServiceListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceListBean.ListBean item) {
        GlideUtil.setImageUrl(item.serviceImage, ((ImageView) helper.getView(R.id.order_img)));
        helper.setText(R.id.name, item.serviceName);
        helper.setText(R.id.tv_1, "成本：" + NumUtil.customFormat00(item.purchasePrice));
        helper.setText(R.id.tv_2, "售价：" + NumUtil.customFormat00(item.nowPrice));
        helper.setText(R.id.tv_3, "库存：" + item.serviceNun);
        helper.setText(R.id.tv_4, "销售：" + item.soldUnit);
        // The tapped view is passed along with the position, which is read at tap time rather than
        // bind time.
        helper.getView(R.id.change_state).setOnClickListener(v -> mOnListener.onItemListener(v, helper.getAdapterPosition(), item));
    }

    public interface onListener {
        void onItemListener(View view, int position, ServiceListBean.ListBean item);
    }
}
