/*
 * Binds merchant order list entries to rows and forwards row taps to a listener set by the host.
 * For each order, convert shows the time and order number, plus the image, name, quantity and unit
 * price of the first line item. It also maps the status code to a label and writes a summary from
 * that item's quantity and the order's payment total. The listener is read at tap time, so it may
 * be set after the adapter is created.
 */
package com.prideza.app.model.business_services.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prideza.app.R;
import com.prideza.app.entity.MerchantOrderListBean;
import com.prideza.app.util.GlideUtil;
import com.prideza.app.util.NumUtil;
import com.prideza.app.util.TimeUtils;

import java.util.List;

public class StoreOrderManageAdapter extends BaseQuickAdapter<MerchantOrderListBean.ListBean, BaseViewHolder> {

    /**
     * Optional: taps are ignored while this is null.
     */
    private onListener mOnListener;

    public void setOnListener(onListener onListener) {
        mOnListener = onListener;
    }

    public StoreOrderManageAdapter(int layoutResId, List<MerchantOrderListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MerchantOrderListBean.ListBean item) {
        helper.setText(R.id.time, TimeUtils.getDateformat_Y_M_D_H_M_S(item.addTime));
        helper.setText(R.id.orderSn, item.orderSn);
        // Only the first entry of lifeOrderDetailDTOList is shown, so each order must carry at
        // least one line item or get(0) throws.
        GlideUtil.setImageUrl(item.lifeOrderDetailDTOList.get(0).serviceImage, ((ImageView) helper.getView(R.id.order_img)));
        helper.setText(R.id.name, item.lifeOrderDetailDTOList.get(0).serviceName);
        helper.setText(R.id.quantity, "×" + item.lifeOrderDetailDTOList.get(0).serviceNum);
        helper.setText(R.id.money, NumUtil.customFormat00(item.lifeOrderDetailDTOList.get(0).servicePrice));
        // Codes 1 to 5 map to pending payment, to be used, to be reviewed, completed and
        // cancelled; other codes set no state text.
        switch (item.orderStatus) {
            case 1:
                helper.setText(R.id.state, "待支付");
                break;
            case 2:
                helper.setText(R.id.state, "待使用");
                break;
            case 3:
                helper.setText(R.id.state, "待评价");
                break;
            case 4:
                helper.setText(R.id.state, "已完成");
                break;
            case 5:
                helper.setText(R.id.state, "已取消");
                break;
        }
        // With serviceNum 2 the text begins 共2件，合计¥ and ends with paymentMoney as Java's string
        // conversion prints it, without NumUtil formatting.
        helper.setText(R.id.total, "共" + item.lifeOrderDetailDTOList.get(0).serviceNum
                + "件，合计¥" + item.paymentMoney);
        // The position is read when the tap happens, not at bind time, so it stays correct after
        // rows above it are inserted or removed.
        helper.getView(R.id.root_view).setOnClickListener(v -> {
            if (mOnListener != null) {
                mOnListener.onItemListener(helper.getAdapterPosition(), item);
            }
        });
    }

    public interface onListener {
        void onItemListener(int position, MerchantOrderListBean.ListBean item);
    }
}
