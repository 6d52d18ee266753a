/*
 * Shows shopping-cart groups, one row per shop, and each row holds a nested list of that shop's
 * cart items built by ShoppingChildAdapter. Toggling an item's selection flips its flag in the
 * shared data, recomputes whether the whole shop counts as selected and rebinds every shop row.
 * Item taps, quantity edits, shop-checkbox taps and shop-row taps are forwarded to one optional
 * listener, each with the shop's adapter position and, where relevant, the item's index.
 */
package com.prideza.app.model.shopping.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prideza.app.R;
import com.prideza.app.entity.MyOrderCartListBean;

import java.util.List;

public class ShoppingAdapter extends BaseQuickAdapter<MyOrderCartListBean.ListBean, BaseViewHolder> {

    private onListener mOnListener;

    public void setOnListener(ShoppingAdapter.onListener onListener) {
        mOnListener = onListener;
    }

    public ShoppingAdapter(int layoutResId, @Nullable List<MyOrderCartListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderCartListBean.ListBean item) {
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // Every bind builds a fresh layout manager and child adapter over the shop's own cart
        // list. Flags changed through the child therefore land directly in this row's data.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ShoppingChildAdapter adapter = new ShoppingChildAdapter(R.layout.item_shoppingchil_layout, item.getCartItemList());
        recyclerView.setAdapter(adapter);
        adapter.setOnListener(new ShoppingChildAdapter.onListener() {
            @Override
            public void onSelectListener(int position) {
                MyOrderCartListBean.ListBean.CartItemListBean bean = item.getCartItemList().get(position);
                // The flag is changed in place here, and the child adapter only redraws it.
                bean.setChildSelect(!bean.isChildSelect());
                adapter.notifyDataSetChanged();

                // Counts selected items. For example, 2 selected out of 3 gives sum 2, so the shop
                // is not selected.
                int sum = 0;
                for (MyOrderCartListBean.ListBean.CartItemListBean childBean : item.getCartItemList()) {
                    if (childBean.isChildSelect()){
                        sum += 1;
                    }
                }

                // The shop is selected only when every item is selected. An empty list gives 0 ==
                // 0, so it counts as selected.
                if (sum == item.getCartItemList().size()){
                    item.setShopSelect(true);
                }else {
                    item.setShopSelect(false);
                }

                // Rebinds all shop rows so the shop checkbox picks up the recomputed flag, which
                // also recreates each child adapter.
                notifyDataSetChanged();
                if (mOnListener != null) {
                    // Only the item index is passed here, not the shop's position.
                    mOnListener.onChildSelectListener(position);
                }
            }

            @Override
            public void onItemListener(int position) {
                if (mOnListener != null) {
                    mOnListener.onItemListener(helper.getAdapterPosition(), position, item);
                }
            }

            @Override
            public void onNumberPickerListener(int pos, String text) {
                if (mOnListener != null) {
                    mOnListener.onGoodsNumberListener(helper.getAdapterPosition(), pos, item, text);
                }
            }
        });

        ImageView selectImg = helper.getView(R.id.shop_select);
        // The shop checkbox image mirrors the stored flag. A tap on it below does not change the
        // flag; it only reports the shop to the listener.
        selectImg.setImageResource(item.isShopSelect() ? R.drawable.ic_payment_selecet : R.drawable.ic_payment_unselecet);
        selectImg.setOnClickListener(v -> {
            if (mOnListener != null) {
                mOnListener.onSelectListener(helper.getAdapterPosition(), item);
            }
        });

        helper.setText(R.id.shop_name, "" + item.getBusinessName());
        helper.getView(R.id.root_view).setOnClickListener(v -> {
            if (mOnListener != null) {
                // An item index of -1 marks a tap on the shop row itself rather than on one of its
                // items.
                mOnListener.onItemListener(helper.getAdapterPosition(), -1, item);
            }
        });
    }

    public interface onListener {
        void onItemListener(int position, int pos, MyOrderCartListBean.ListBean bean);

        void onSelectListener(int position, MyOrderCartListBean.ListBean bean);

        void onGoodsNumberListener(int position, int pos, MyOrderCartListBean.ListBean bean, String number);

        void onChildSelectListener(int position);
    }
}
