/*
 * Binds online order rows in two layouts, chosen per row by the order's orderType: type 1 uses the
 * standard order card with left, right and delete actions, and type 2 uses a smaller card with
 * only a right action. The constructor registers a delegate that maps orderType to a view type and
 * links each view type to a layout. convert then switches on orderType again to fill the matching
 * views. Inside each card the order status decides the label text and which buttons show, and taps
 * go to an onListener that must be set before rows are bound.
 */
package com.prideza.app.model.order.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prideza.app.R;
import com.prideza.app.entity.MyOrderBean;
import com.prideza.app.util.GlideUtil;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class OrderOnlineAdapter extends BaseDelegateMultiAdapter<MyOrderBean.ListBean, BaseViewHolder> {

    /**
     * View-type ids handed to the multi-type delegate; they do not equal orderType, since
     * orderType 1 maps to view type 2 and orderType 2 maps to view type 1.
     */
    public static final int ITEM_SPREEORDER_FORM = 1;
    public static final int ITEM_ORDER_FORM = 2;

    /**
     * Receiver for row and button taps; it is read at bind time, so rows bound while it is null
     * get no click handlers until they are bound again.
     */
    private onListener mOnListener;

    public void setOnListener(onListener listener) {
        mOnListener = listener;
    }

    /**
     * Callbacks for three kinds of tap: the left button, the right button, and the row or its
     * delete control, which share onItemListener and are told apart by the view passed in.
     */
    public interface onListener {
        void onItemLeftListener(int position, MyOrderBean.ListBean bean);

        void onItemRightListener(int position, MyOrderBean.ListBean bean);

        void onItemListener(View v, int position, MyOrderBean.ListBean bean);
    }

    public OrderOnlineAdapter(List<MyOrderBean.ListBean> data) {
        super(data);

        //orderType 1 对应 item_order_layout, 2 对应 item_spreeorder_layout
        setMultiTypeDelegate(new BaseMultiTypeDelegate<MyOrderBean.ListBean>() {
            @Override
            public int getItemType(@NotNull List<? extends MyOrderBean.ListBean> data, int position) {
                // Any orderType other than 1 or 2 yields view type 0, which is not among the types
                // registered below.
                switch (data.get(position).getOrderType()) {
                    case 1:
                        return ITEM_ORDER_FORM;
                    case 2:
                        return ITEM_SPREEORDER_FORM;
                    default:
                        return 0;
                }
            }
        });

        getMultiTypeDelegate()
                .addItemType(ITEM_ORDER_FORM, R.layout.item_order_layout)
                .addItemType(ITEM_SPREEORDER_FORM, R.layout.item_spreeorder_layout)
        ;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, MyOrderBean.ListBean item) {
        // Switches on orderType rather than on the holder's view type, so this switch and the
        // delegate above must agree; each case only touches view ids from its own layout.
        switch (item.getOrderType()) {
            case 1:

                TextView order_state = holder.getView(R.id.order_state);
                // Reset to visible on every bind because the default status branch below hides it,
                // and a recycled holder would otherwise keep that hidden state.
                order_state.setVisibility(View.VISIBLE);
                TextView order_left_btn = holder.getView(R.id.order_left_btn);
                TextView order_right_btn = holder.getView(R.id.order_right_btn);
                holder.setText(R.id.order_shop_name, "" + item.getBusinessName());//单卖家标示

                // Each status sets the label and the visibility of both buttons and the delete
                // control, so a recycled card never shows buttons left over from a different
                // status.
                switch (item.getOrderStatus()) {

                    case 1://待付款
                        order_state.setText("待付款");
                        order_left_btn.setText("取消订单");
                        order_right_btn.setText("去支付");
                        order_left_btn.setVisibility(View.VISIBLE);
                        order_right_btn.setVisibility(View.VISIBLE);
                        holder.setGone(R.id.order_delete, true);
                        break;
                    // Statuses 2 and 10 share the awaiting-shipment label and show no buttons.
                    case 2:
                    case 10:
                        order_state.setText("待发货");
                        order_right_btn.setText("确认收货");
                        order_left_btn.setVisibility(View.GONE);
                        order_right_btn.setVisibility(View.GONE);
                        holder.setGone(R.id.order_delete, true);
                        break;
                    case 3:
                        order_state.setText("待收货");
                        order_right_btn.setText("确认收货");
                        order_left_btn.setVisibility(View.GONE);
                        order_right_btn.setVisibility(View.VISIBLE);
                        holder.setGone(R.id.order_delete, true);
                        break;
                    // Cancelled (8) and completed (9) orders hide both buttons and are the only
                    // statuses that show the delete control.
                    case 8:
                        order_state.setText("已取消");
                        order_right_btn.setText("再次购买");
                        order_left_btn.setVisibility(View.GONE);
                        order_right_btn.setVisibility(View.GONE);
                        holder.setGone(R.id.order_delete, false);
                        break;
                    case 9:
                        order_state.setText("已完成");
                        order_left_btn.setVisibility(View.GONE);
                        order_right_btn.setVisibility(View.GONE);
                        holder.setGone(R.id.order_delete, false);
                        break;
                    // Unknown statuses hide the status label, both buttons and the delete control.
                    default:
                        order_left_btn.setVisibility(View.GONE);
                        order_state.setVisibility(View.GONE);
                        order_right_btn.setVisibility(View.GONE);
                        holder.setGone(R.id.order_delete, true);
                        break;
                }

                // A null or empty product list clears the product views.
                if (item.getOrderDescList() != null && item.getOrderDescList().size() != 0) {
                    // One product fills the single-product layout; two or more switch to the
                    // thumbnail strip.
                    if (item.getOrderDescList().size() == 1) {//只有一个商品
                        GlideUtil.setImageUrl(item.getOrderDescList().get(0).getProductImage(), holder.getView(R.id.order_img1));
                        holder.setText(R.id.order_trade_name, item.getOrderDescList().get(0).getProductName());//标题
                        holder.setText(R.id.order_price, item.getPaymentMoney() + "");//价格
                        //商品规格
                        String specs = item.getOrderDescList().get(0).getProductSpecs();
                        // Spec segments are joined with spaces, for example "Red;XL" becomes "Red
                        // XL"; a null spec shows as empty text.
                        holder.setText(R.id.order_specs_name, specs == null ? "" : specs.replaceAll(";", " "));
                        holder.setGone(R.id.order_img2, true);
                        holder.setGone(R.id.order_multiple_layout, true);
                        holder.setGone(R.id.order_single_layout, false);

                    } else {
                        // Only the first two product images are shown; the count label carries the
                        // full list size, so three products give "×3".
                        holder.setGone(R.id.order_img2, false);
                        holder.setGone(R.id.order_multiple_layout, false);
                        holder.setGone(R.id.order_single_layout, true);
                        GlideUtil.setImageUrl(item.getOrderDescList().get(0).getProductImage(), holder.getView(R.id.order_img1));
                        GlideUtil.setImageUrl(item.getOrderDescList().get(1).getProductImage(), holder.getView(R.id.order_img2));
                        holder.setText(R.id.order_multiple_number, "×" + item.getOrderDescList().size());//多个数量
                        holder.setText(R.id.order_multiple_price, item.getPaymentMoney() + "");//多个价格
                    }
                } else {
                    // Clearing the Glide request keeps a load started for a previous row from
                    // landing on this recycled image.
                    Glide.with(getContext()).clear((View) holder.getView(R.id.order_img1));
                    holder.setGone(R.id.order_img2, true);
                    holder.setGone(R.id.order_multiple_layout, true);
                    holder.setGone(R.id.order_single_layout, true);
                }

                if (mOnListener != null) {
                    // Positions are read with getAdapterPosition when the tap happens, not
                    // captured at bind time, so they follow later inserts and removals; they can
                    // be RecyclerView.NO_POSITION while a row is being removed.
                    holder.getView(R.id.root_view).setOnClickListener(v -> {
                        mOnListener.onItemListener(v, holder.getAdapterPosition(), item);
                    });
                    // The delete control also reports through onItemListener; the receiver can
                    // tell it from a row tap by the view passed in.
                    holder.getView(R.id.order_delete).setOnClickListener(v -> {
                        mOnListener.onItemListener(v, holder.getAdapterPosition(), item);
                    });
                    order_right_btn.setOnClickListener(v -> {
                        mOnListener.onItemRightListener(holder.getAdapterPosition(), item);
                    });
                    order_left_btn.setOnClickListener(v -> {
                        mOnListener.onItemLeftListener(holder.getAdapterPosition(), item);
                    });
                }

                break;
            case 2:

                // This card has no left button or delete control, so only the state label and the
                // right button depend on status.
                TextView spree_order_state = holder.getView(R.id.spree_order_state);
                TextView spree_right_btn = holder.getView(R.id.spree_right_btn);
                holder.setText(R.id.spree_shop_name, "" + item.getBusinessName());

                switch (item.getOrderStatus()) {
                    case 1://待付款
                        spree_order_state.setText("待付款");
                        spree_right_btn.setText("去支付");
                        spree_right_btn.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        spree_order_state.setText("待发货");
                        spree_right_btn.setText("确认收货");
                        spree_right_btn.setVisibility(View.GONE);
                        break;
                    case 3:
                        spree_order_state.setText("待收货");
                        spree_right_btn.setText("确认收货");
                        spree_right_btn.setVisibility(View.VISIBLE);
                        break;
                    case 8:
                        spree_order_state.setText("已取消");
                        spree_right_btn.setVisibility(View.GONE);
                        break;
                    case 9:
                        spree_order_state.setText("已完成");
                        spree_right_btn.setVisibility(View.GONE);
                        break;
                    default:
                        // Unknown statuses hide the right button and blank the label, because this
                        // layout's label is never hidden.
                        spree_right_btn.setVisibility(View.GONE);
                        spree_order_state.setText("");
                        break;
                }

                // Only the first product is shown, and the price is the order's paymentMoney
                // rather than a per-product price.
                if (item.getOrderDescList() != null && item.getOrderDescList().size() != 0) {
                    GlideUtil.setImageUrl(item.getOrderDescList().get(0).getProductImage(), holder.getView(R.id.spree_order_img));
                    holder.setText(R.id.spree_trade_name, item.getOrderDescList().get(0).getProductName());//标题
                    holder.setText(R.id.spree_price, item.getPaymentMoney() + "");//价格
                } else {
                    // Clears the image request and both texts so a recycled card keeps nothing
                    // from its earlier row.
                    Glide.with(getContext()).clear((View) holder.getView(R.id.spree_order_img));
                    holder.setText(R.id.spree_trade_name, "");
                    holder.setText(R.id.spree_price, "");
                }

                // Only the row and the right button get handlers in this layout.
                if (mOnListener != null) {
                    holder.getView(R.id.root_view).setOnClickListener(v -> {
                        mOnListener.onItemListener(v, holder.getAdapterPosition(), item);
                    });
                    spree_right_btn.setOnClickListener(v -> {
                        mOnListener.onItemRightListener(holder.getAdapterPosition(), item);
                    });
                }

                break;
            // Any other orderType binds nothing.
            default:

                break;

        }
    }
}
