/*
 * Binds local-service orders to list rows. Each row shows the seller name; the first service
 * entry's image, name and count; the formatted payment amount; and a status-driven label, action
 * button and delete icon. Row taps and delete taps go to the two callbacks of the listener set
 * with setOnListener, each with the position at click time and the order bean.
 */
package com.prideza.app.model.order.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prideza.app.R;
import com.prideza.app.entity.LifeOrderListBean;
import com.prideza.app.util.GlideUtil;
import com.prideza.app.util.NumUtil;

import java.util.List;

public class OrderLocalAdapter extends BaseQuickAdapter<LifeOrderListBean.ListBean, BaseViewHolder> {
    private OrderLocalAdapter.onListener mOnListener;

    public void setOnListener(OrderLocalAdapter.onListener onListener) {
        mOnListener = onListener;
    }

    public OrderLocalAdapter(int layoutResId, @Nullable List<LifeOrderListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LifeOrderListBean.ListBean item) {
        helper.setText(R.id.order_shop_name, item.getSellerName());
        // Only the first detail entry is shown. A null or empty list clears the image, name and
        // count.
        if (item.getLifeOrderDetailDTOList() != null && item.getLifeOrderDetailDTOList().size() >= 1) {
            LifeOrderListBean.ListBean.LifeOrderDetailDTOListBean lifeOrderDetailDTOListBean = item.getLifeOrderDetailDTOList().get(0);
            GlideUtil.setImageUrl(lifeOrderDetailDTOListBean.getServiceImage(), (ImageView) helper.getView(R.id.order_img));
            helper.setText(R.id.order_trade_name, lifeOrderDetailDTOListBean.getServiceName());
            // The count shown is that first entry's serviceNum, not a total over all entries; for
            // example, 3 renders as "共3件".
            helper.setText(R.id.order_specs_name, "共" + lifeOrderDetailDTOListBean.getServiceNum() + "件");
        } else {
            // Clearing through Glide cancels any pending load for this view, so an image requested
            // for an earlier order cannot land here.
            Glide.with(getContext()).clear((ImageView) helper.getView(R.id.order_img));
            helper.setText(R.id.order_trade_name, "");
            helper.setText(R.id.order_specs_name, "");
        }
        helper.setText(R.id.order_price, NumUtil.customFormat00(item.getPaymentMoney()));
        TextView order_state = helper.getView(R.id.order_state);
        TextView order_right_btn = helper.getView(R.id.order_right_btn);
        ImageView order_delete = helper.getView(R.id.order_delete);
        // Status 1 awaits payment and 3 awaits review, and each shows its action button. Status 2
        // awaits use and shows no button. Statuses 4 (completed) and 5 (cancelled) show only the
        // delete icon. Any other code leaves all three views as the recycled row had them.
        switch (item.getOrderStatus()) {
            case 1:
                order_right_btn.setText("去支付");
                order_right_btn.setVisibility(View.VISIBLE);
                order_state.setText("待支付");
                order_delete.setVisibility(View.GONE);
                break;
            case 2:
                order_state.setText("待使用");
                order_delete.setVisibility(View.GONE);
                order_right_btn.setVisibility(View.GONE);
                break;
            case 3:
                order_right_btn.setText("去评价");
                order_right_btn.setVisibility(View.VISIBLE);
                order_state.setText("待评价");
                order_delete.setVisibility(View.GONE);
                break;
            case 4:
                order_right_btn.setVisibility(View.GONE);
                order_state.setText("已完成");
                order_delete.setVisibility(View.VISIBLE);
                break;

            case 5:
                order_right_btn.setVisibility(View.GONE);
                order_state.setText("已取消");
                order_delete.setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }
        // The position is read when the row is tapped and can be -1 (RecyclerView.NO_POSITION)
        // while the row is being removed.
        helper.getView(R.id.root_view).setOnClickListener(v -> {
            if (null != mOnListener) {
                mOnListener.onItemListener(helper.getAdapterPosition(), item);
            }
        });
        // The delete click is registered on every row; the switch above shows the icon for
        // statuses 4 and 5 and hides it for 1 to 3.
        helper.getView(R.id.order_delete).setOnClickListener(v -> {
            if (null != mOnListener) {
                mOnListener.onItemDelete(helper.getAdapterPosition(), item);
            }
        });
    }

    public interface onListener {

        void onItemListener(int pos, LifeOrderListBean.ListBean mDataBean);

        void onItemDelete(int pos, LifeOrderListBean.ListBean mDataBean);
    }
}
