/*
 * Binds after-sale records to list rows: each row shows the product image, shop, name, quantity
 * with specs and price, then maps the numeric after-sale type and status codes to Chinese labels
 * and a refund amount line. Tapping a row's root view passes its position and record to the
 * listener set through setOnListener; with none set, taps do nothing.
 */
package com.prideza.app.model.order.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prideza.app.R;
import com.prideza.app.entity.OrderAftersaleListBean;
import com.prideza.app.util.GlideUtil;

import java.util.List;

public class AfterSaleAdapter extends BaseQuickAdapter<OrderAftersaleListBean.ListBean, BaseViewHolder> {
    /**
     * Optional click callback, read at click time, so setting it after rows are bound still takes
     * effect.
     */
    private AfterSaleAdapter.onListener mOnListener;

    public void setOnListener(AfterSaleAdapter.onListener onListener) {
        mOnListener = onListener;
    }

    public AfterSaleAdapter(int layoutResId, @Nullable List<OrderAftersaleListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderAftersaleListBean.ListBean item) {
        GlideUtil.setImageUrl(item.productImage, (ImageView) helper.getView(R.id.img));
        helper.setText(R.id.shop_name, item.businessName);
        helper.setText(R.id.trade_name, item.productName);
        // Semicolons in the spec string become spaces, so "red;XL" with quantity 2 renders as
        // "数量:2    red XL".
        helper.setText(R.id.tips, "数量:" + item.aftersaleNumber + "    " + item.productSpecs.replaceAll(";", " "));
        helper.setText(R.id.goods_price, "¥" + item.productPrice);
        TextView state = helper.getView(R.id.state);

        // Type 1 is refund only, 2 is refund with return and 3 is exchange; any other code leaves
        // the label text from the view's previous binding.
        switch (item.aftersaleType) {
            case 1:
                state.setText("退款");

                break;
            case 2:
                state.setText("退款/退货");
                break;
            case 3:
                state.setText("换货");
                break;
            default:
                break;
        }
        TextView refundState = helper.getView(R.id.refund_state);
        TextView refundAmount = helper.getView(R.id.refund_amount);
        // Statuses 1 and 2 (pending) and 4 (failed) show the requested aftersalePrice. Completed
        // status 3 shows aftersaleActualPrice, except for exchanges, which hide the amount.
        // Cancelled (5) also hides it. Unknown codes leave text and visibility as the recycled
        // view had them.
        switch (item.aftersaleStatus) {
            case 1:
            case 2:
                refundAmount.setVisibility(View.VISIBLE);
                refundState.setText("申请中");
                refundAmount.setText("退款¥" + item.aftersalePrice);

                break;
            case 3:
                switch (item.aftersaleType) {
                    case 1:
                        refundState.setText("退款成功");
                        refundAmount.setText("退款¥" + item.aftersaleActualPrice);
                        refundAmount.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        refundState.setText("退货退款成功");
                        refundAmount.setText("退款¥" + item.aftersaleActualPrice);
                        refundAmount.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        refundState.setText("换货成功");
                        refundAmount.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
                break;
            case 4:
                refundState.setText("申请失败");
                refundAmount.setText("退款¥" + item.aftersalePrice);
                refundAmount.setVisibility(View.VISIBLE);
                break;
            case 5:
                refundState.setText("已取消");
                refundAmount.setVisibility(View.GONE);
                break;
            default:
                break;
        }


        helper.getView(R.id.root_view).setOnClickListener(v -> {
            if (null != mOnListener) {
                // The position is read when the row is tapped, so it reflects moves since binding
                // rather than the position at bind time.
                mOnListener.onItemListener(helper.getAbsoluteAdapterPosition(), item);
            }
        });

    }

    public interface onListener {

        void onItemListener(int pos, OrderAftersaleListBean.ListBean mDataBean);
    }
}
