/*
 * Binds the product lines of one order's detail view: image, name, quantity, specs and price, plus
 * a logistics button and an after-sale button. The order status, a display flag and a day count
 * are fixed at construction and apply to every row. The order status picks the family of
 * after-sale labels, and the item's own after-sale fields pick the label within it. Both buttons
 * report clicks through the single onLogisticsListener callback, which receives the clicked view
 * so the caller can tell them apart.
 */
package com.prideza.app.model.order.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prideza.app.R;
import com.prideza.app.entity.OrderDescBean;
import com.prideza.app.util.GlideUtil;
import com.prideza.app.util.StringUtils;

import java.util.List;

public class GoodsOrderDetailsAdapter extends BaseQuickAdapter<OrderDescBean.OrderDescListBean, BaseViewHolder> {
    private onListener mListener;
    /**
     * Order-level status shared by all rows; it is set only in the constructor, so a status change
     * needs a new adapter.
     */
    private int orderStatus;
    /**
     * When true, a daysBetween above 15 hides the after-sale button on every row.
     */
    private boolean isDisplay;
    private long daysBetween;

    public void setListener(onListener listener) {
        mListener = listener;
    }

    public GoodsOrderDetailsAdapter(int layoutResId, @Nullable List<OrderDescBean.OrderDescListBean> data,
                                    int orderStatus, boolean isDisplay, long daysBetween) {
        super(layoutResId, data);
        this.orderStatus = orderStatus;
        this.isDisplay = isDisplay;
        this.daysBetween = daysBetween;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDescBean.OrderDescListBean item) {
        GlideUtil.setImageUrl(item.getProductImage(), (ImageView) helper.getView(R.id.img));
        helper.setText(R.id.name, "" + item.getProductName());
        helper.setText(R.id.number, "数量:" + item.getProductNum());
        // Specs are shown with semicolons turned into spaces; a value that StringUtils.isEmptys
        // treats as empty shows as blank.
        helper.setText(R.id.specs, !StringUtils.isEmptys(item.getProductSpecs()) ? item.getProductSpecs().replaceAll(";", " ") : "");
        helper.setText(R.id.price, "" + item.getProductPrice());
//物流按钮
        TextView logistics_btn = helper.getView(R.id.logistics_btn);
        // The logistics button is visible only for detailStatus 1, and its click goes to the same
        // callback as the after-sale button.
        logistics_btn.setVisibility(item.getDetailStatus() == 1 ? View.VISIBLE : View.GONE);
        logistics_btn.setOnClickListener(v -> {
            if (null != mListener) {
                mListener.onLogisticsListener(v, helper.getAdapterPosition(), item);
            }
        });
        TextView after_sale_btn = helper.getView(R.id.after_sale_btn);
//售后申请按钮
        switch (orderStatus) {
            case 2:
                switch (item.getIsApplyAftersale()) {
                    case 1: // 没申请过售后

                        after_sale_btn.setVisibility(View.VISIBLE);
                        after_sale_btn.setText("申请退款");
                        break;
                    case 2: // 申请过售后

                        after_sale_btn.setVisibility(View.VISIBLE);
                        switch (item.getAftersaleStatus()) {
                            case 1:
                                after_sale_btn.setText("申请中");
                                break;
                            case 2:
                                after_sale_btn.setText("退款中");
                                break;
                            case 3:
                            case 4:
                            case 5:
                                after_sale_btn.setText("退款详情");
                                break;
                        }
                        break;
                }
                break;
            case 3:
                switch (item.getIsApplyAftersale()) {
                    case 1: // 没申请过售后

                        after_sale_btn.setText("退货退款");
                        after_sale_btn.setVisibility(View.VISIBLE);
                        break;
                    case 2: // 申请过售后

                        after_sale_btn.setVisibility(View.VISIBLE);
                        switch (item.getAftersaleStatus()) {
                            case 1:
                                after_sale_btn.setText("申请中");
                                break;
                            case 2:
                                after_sale_btn.setText("退货退款中");
                                break;
                            case 3:
                            case 4:
                            case 5:
                                after_sale_btn.setText("退货退款详情");
                                break;
                        }
                        break;
                }
                break;
            case 4:
            case 9:
                switch (item.getIsApplyAftersale()) {
                    case 1: // 没申请过售后

                        after_sale_btn.setText("申请售后");
                        after_sale_btn.setVisibility(View.VISIBLE);
                        break;
                    case 2: // 申请过售后

                        after_sale_btn.setVisibility(View.VISIBLE);
                        switch (item.getAftersaleStatus()) {
                            case 1:
                                after_sale_btn.setText("申请中");
                                break;
                            case 2:
                                after_sale_btn.setText("换货中");
                                break;
                            case 3:
                            case 4:
                            case 5:
                                after_sale_btn.setText("售后详情");
                                break;
                        }
                        break;
                }
                break;
            case 8:
                after_sale_btn.setVisibility(View.GONE);
                break;
            case 10:
                // Under status 10 the button is always shown: detailStatus 2 offers return and
                // refund, and anything else offers a plain refund.
                if (item.getDetailStatus() == 2) {
                    after_sale_btn.setText("退货退款");
                    after_sale_btn.setVisibility(View.VISIBLE);
                } else {
                    after_sale_btn.setVisibility(View.VISIBLE);
                    after_sale_btn.setText("申请退款");
                }

                break;
        }
        // This check runs after the switch, so it overrides any visibility chosen above. For
        // example, daysBetween 16 hides the button, while 15 leaves it as set.
        if (isDisplay) {
            if (daysBetween > 15)
                after_sale_btn.setVisibility(View.GONE);
        }
        // Clicks pass the button view, the position at click time and the item. The position can
        // be -1 (RecyclerView.NO_POSITION) while the row is being removed.
        after_sale_btn.setOnClickListener(v -> {
            if (null != mListener) {
                mListener.onLogisticsListener(v, helper.getAdapterPosition(), item);
            }
        });
    }

    public interface onListener {

        void onLogisticsListener(View view, int pos, OrderDescBean.OrderDescListBean mDataBean);
    }
}
