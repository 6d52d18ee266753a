/*
 * Binds order rows for a RecyclerView and picks one of two layouts for each item from its
 * orderType: 1 uses the regular order layout and 2 uses the group-buy layout. The delegate set up
 * in the constructor maps each item to a view type. convert then fills the matching layout from
 * the item's status, products and payment amount. The status decides the state label and which
 * action buttons show. Clicks go to the single onListener set through setOnListener, with the
 * adapter position read at click time and the bound item, so the host decides what each action
 * does.
 */
package com.prideza.app.model.order.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prideza.app.R;
import com.prideza.app.entity.MyOrderBean;
import com.prideza.app.util.GlideUtil;

import java.util.List;

public class OrderAdapter extends BaseDelegateMultiAdapter<MyOrderBean.ListBean, BaseViewHolder> {

    /**
     * These view-type ids are the reverse of the orderType values: orderType 2 maps to type 1 and
     * orderType 1 maps to type 2.
     */
    public static final int ITEM_SPREEORDER_FORM = 1;
    public static final int ITEM_ORDER_FORM = 2;

    /**
     * convert only attaches click handlers when this is non-null at bind time, so set it before
     * rows are bound, or rebind the rows afterwards.
     */
    private onListener mOnListener;

    /**
     * onItemListener receives the clicked view, so the host can tell the whole-row click from the
     * delete control by view id; the right and left callbacks belong to the two action buttons.
     */
    public interface onListener {
        /**
         * 1普通订单 2拼团订单
         * @param view
         * @param position
         * @param baen
         */
        void onItemListener(View view, int position, MyOrderBean.ListBean baen);
        /**
         * 1普通订单 2拼团订单
         * @param position
         * @param baen
         */
        void onItemRightListener(int position, MyOrderBean.ListBean baen);
        /**
         * 1普通订单 2拼团订单
         * @param position
         * @param baen
         */
        void onItemLeftListener(int position, MyOrderBean.ListBean baen);
    }

    public void setOnListener(onListener mOnListener) {
        this.mOnListener = mOnListener;
    }

    public OrderAdapter(List<MyOrderBean.ListBean> data) {
        super(data);
        // Chooses the view type for each position from orderType; any value other than 1 or 2
        // yields 0, and this constructor registers no layout for 0.
        setMultiTypeDelegate(new BaseMultiTypeDelegate<MyOrderBean.ListBean>() {
            @Override
            public int getItemType(List<? extends MyOrderBean.ListBean> data, int position) {
                // 1普通订单 2拼团订单
                switch (data.get(position).getOrderType()){
                    case 1:
                        return ITEM_ORDER_FORM;
                    case 2:
                        return ITEM_SPREEORDER_FORM;
                }
                return 0;
            }
        });
        getMultiTypeDelegate().addItemType(ITEM_ORDER_FORM, R.layout.item_order_layout);
        getMultiTypeDelegate().addItemType(ITEM_SPREEORDER_FORM, R.layout.item_spreeorder_layout);
    }

    /**
     * Fills one recycled row that may have shown another order before, so each status branch sets
     * the visibility of the buttons it uses instead of relying on layout defaults; order types
     * other than 1 and 2 match no case and leave the row untouched.
     */
    @Override
    protected void convert(BaseViewHolder viewHolder, MyOrderBean.ListBean item) {
        // 1普通订单 2拼团订单
        switch (item.getOrderType()){
            case 2:
                //拼团订单
                TextView spreeOrderState = viewHolder.getView(R.id.spree_order_state);
                TextView spreeRightBtn = viewHolder.getView(R.id.spree_right_btn);
                viewHolder.setText(R.id.spree_shop_name,""+item.getBusinessName());

                // Group-buy status mapping: 1 shows awaiting payment with a visible pay button, 2
                // shows awaiting shipment with the button hidden, and 3 shows awaiting receipt
                // with a visible confirm-receipt button. 8 (cancelled) and 9 (completed) hide the
                // button, and any other status clears the label.
                switch (item.getOrderStatus()){
                    case 1:
                        spreeOrderState.setText("待付款");
                        spreeRightBtn.setText("去支付");
                        spreeRightBtn.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        spreeOrderState.setText("待发货");
                        spreeRightBtn.setText("确认收货");
                        spreeRightBtn.setVisibility(View.GONE);
                        break;
                    case 3:
                        spreeOrderState.setText("待收货");
                        spreeRightBtn.setText("确认收货");
                        spreeRightBtn.setVisibility(View.VISIBLE);
                        break;
                    case 8:
                        spreeOrderState.setText("已取消");
                        spreeRightBtn.setVisibility(View.GONE);
                        break;
                    case 9:
                        spreeOrderState.setText("已完成");
                        spreeRightBtn.setVisibility(View.GONE);
                        break;
                    default:
                        spreeOrderState.setText("");
                        spreeRightBtn.setVisibility(View.GONE);
                        break;
                }

                // Group-buy rows show only the first product, and the price field holds the
                // order's payment money rather than a product price.
                if (item.getOrderDescList()!=null&&item.getOrderDescList().size()!=0){
                    //商品数据
                    GlideUtil.setImageUrl(item.getOrderDescList().get(0).getProductImage(),((ImageView)viewHolder.getView(R.id.spree_order_img)));
                    viewHolder.setText(R.id.spree_trade_name,item.getOrderDescList().get(0).getProductName());
                    viewHolder.setText(R.id.spree_price,""+item.getPaymentMoney());
                }

                if (mOnListener!=null){
                    // getAdapterPosition is read inside the lambda at click time, so the reported
                    // position follows later inserts or removals instead of keeping the bind-time
                    // position.
                    viewHolder.getView(R.id.root_view).setOnClickListener(v -> {
                        mOnListener.onItemListener(v,viewHolder.getAdapterPosition(),item);
                    });
                    spreeRightBtn.setOnClickListener(v -> {
                        mOnListener.onItemRightListener(viewHolder.getAdapterPosition(),item);
                    });
                }
                break;
            case 1:
                //普通订单
                TextView orderState = viewHolder.getView(R.id.order_state);
                TextView orderLeftBtn = viewHolder.getView(R.id.order_left_btn);
                TextView orderRightBtn = viewHolder.getView(R.id.order_right_btn);
                viewHolder.setText(R.id.order_shop_name,""+item.getBusinessName());
                // The label is made visible again because the default branch below hides it, and
                // this holder may have served such a row before.
                orderState.setVisibility(View.VISIBLE);
                //判断状态
                switch (item.getOrderStatus()){
                    case 1:
                        orderState.setText("待付款");
                        orderLeftBtn.setText("取消订单");
                        orderRightBtn.setText("去支付");
                        orderLeftBtn.setVisibility(View.VISIBLE);
                        orderRightBtn.setVisibility(View.VISIBLE);
                        viewHolder.setGone(R.id.order_delete, true);
                        break;
                    case 2:
                    case 10:
                        orderState.setText("待发货");
                        orderRightBtn.setText("确认收货");
                        orderLeftBtn.setVisibility(View.GONE);
                        orderRightBtn.setVisibility(View.GONE);
                        viewHolder.setGone(R.id.order_delete, true);
                        break;
                    case 3:
                        orderState.setText("待收货");
                        orderRightBtn.setText("确认收货");
                        orderLeftBtn.setVisibility(View.GONE);
                        orderRightBtn.setVisibility(View.VISIBLE);
                        viewHolder.setGone(R.id.order_delete, true);
                        break;
                    case 8:
                        orderState.setText("已取消");
                        orderRightBtn.setText("再次购买");
                        orderLeftBtn.setVisibility(View.GONE);
                        orderRightBtn.setVisibility(View.GONE);
                        viewHolder.setGone(R.id.order_delete, false);
                        break;
                    case 9:
                        orderState.setText("已完成");
                        orderLeftBtn.setVisibility(View.GONE);
                        orderRightBtn.setVisibility(View.GONE);
                        viewHolder.setGone(R.id.order_delete, false);
                        break;
                    default:
                        orderLeftBtn.setVisibility(View.GONE);
                        orderState.setVisibility(View.GONE);
                        orderRightBtn.setVisibility(View.GONE);
                        viewHolder.setGone(R.id.order_delete, true);
                        break;
                }

                // One product fills the single-product block with name, specs and payment money.
                // Two or more products fill the multiple block with the first two images and the
                // count. For example, three products give "×3" plus the images of products 0 and
                // 1.
                if (item.getOrderDescList()!=null&&item.getOrderDescList().size()!=0){
                    //商品数据
                    if (item.getOrderDescList().size()==1){
                        //一个商品
                        GlideUtil.setImageUrl(item.getOrderDescList().get(0).getProductImage(),((ImageView)viewHolder.getView(R.id.order_img1)));
                        viewHolder.setText(R.id.order_trade_name,item.getOrderDescList().get(0).getProductName());
                        viewHolder.setText(R.id.order_price,""+item.getPaymentMoney());
                        // Specs separated by semicolons are shown separated by spaces, so "Red;XL"
                        // becomes "Red XL"; a null specs value shows as empty text.
                        String specs = item.getOrderDescList().get(0).getProductSpecs();
                        viewHolder.setText(R.id.order_specs_name,specs==null ? "" : specs.replaceAll(";"," "));
                        viewHolder.setGone(R.id.order_img2, true);
                        viewHolder.setGone(R.id.order_multiple_layout, true);
                        viewHolder.setGone(R.id.order_single_layout, false);
                    }else {
                        //多个商品
                        viewHolder.setGone(R.id.order_img2, false);
                        viewHolder.setGone(R.id.order_multiple_layout, false);
                        viewHolder.setGone(R.id.order_single_layout, true);
                        GlideUtil.setImageUrl(item.getOrderDescList().get(0).getProductImage(),((ImageView)viewHolder.getView(R.id.order_img1)));
                        GlideUtil.setImageUrl(item.getOrderDescList().get(1).getProductImage(),((ImageView)viewHolder.getView(R.id.order_img2)));
                        viewHolder.setText(R.id.order_multiple_number,"×"+item.getOrderDescList().size());
                        viewHolder.setText(R.id.order_multiple_price,""+item.getPaymentMoney());
                    }
                }

                if (mOnListener!=null){
                    viewHolder.getView(R.id.root_view).setOnClickListener(v -> {
                        mOnListener.onItemListener(v,viewHolder.getAdapterPosition(),item);
                    });
                    // The delete control also reports through onItemListener, and the host tells
                    // it apart from the row click by the clicked view's id.
                    viewHolder.getView(R.id.order_delete).setOnClickListener(v -> {
                        mOnListener.onItemListener(v,viewHolder.getAdapterPosition(),item);
                    });
                    orderRightBtn.setOnClickListener(v -> {
                        mOnListener.onItemRightListener(viewHolder.getAdapterPosition(),item);
                    });
                    // Only regular orders have a left button, so onItemLeftListener is never fired
                    // from a group-buy row.
                    orderLeftBtn.setOnClickListener(v -> {
                        mOnListener.onItemLeftListener(viewHolder.getAdapterPosition(),item);
                    });
                }
                break;
        }
    }
}
