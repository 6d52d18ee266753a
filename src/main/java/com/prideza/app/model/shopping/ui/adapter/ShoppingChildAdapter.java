/*
 * Binds the rows of one shop's cart items. Each row has a quantity picker, a selection checkbox,
 * an image, a name, specs and the current price. The picker is bounded by a fixed maximum, the
 * item's stock and a minimum of 1, and it shows warning toasts when a limit is hit. Selection
 * taps, row taps and quantity text changes go to the parent's listener with this row's position.
 * The parent flips the selection flag, so this adapter only draws it.
 */
package com.prideza.app.model.shopping.ui.adapter;

import android.text.Editable;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prideza.app.R;
import com.prideza.app.base.SmartToast;
import com.prideza.app.entity.MyOrderCartListBean;
import com.prideza.app.util.GlideUtil;
import com.prideza.app.util.NumUtil;
import com.prideza.app.widget.NumberPickerView;

import java.util.List;

public class ShoppingChildAdapter extends BaseQuickAdapter<MyOrderCartListBean.ListBean.CartItemListBean, BaseViewHolder> {

    private onListener mOnListener;

    public void setOnListener(ShoppingChildAdapter.onListener onListener) {
        mOnListener = onListener;
    }

    public ShoppingChildAdapter(int layoutResId, @Nullable List<MyOrderCartListBean.ListBean.CartItemListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderCartListBean.ListBean.CartItemListBean item) {
        NumberPickerView numberPickerView = helper.findView(R.id.numberpickerview);
        // The range is 1 to 200 and is further limited by the item's stock. The picker starts at
        // the item's current amount.
        numberPickerView.setMaxValue(200)
                .setCurrentInventory(item.getSpecificationsStock())//当前库存
                .setMinDefaultNum(1)//最小值
                .setCurrentNum(item.getProductAmount())//默认值
                .setmOnClickInputListener(new NumberPickerView.OnClickInputListener() {
                    @Override
                    public void onWarningForInventory(int inventory) {//超出最大库存回调
                        // Shown when the entered quantity goes over the item's stock.
                        SmartToast.showWarningToast(getContext(), "超过最大库存值得设定", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onWarningMinInput(int miniInput) {//低于最小值回调
                        SmartToast.showWarningToast(getContext(), "低于最小值得设定", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onWarningMaxInput(int maxInput) {//超过最大值回调
                        SmartToast.showWarningToast(getContext(), "超过最大值得设定", Toast.LENGTH_SHORT);
                    }
                })
                .setOnInputNumberListener(new NumberPickerView.OnInputNumberListener() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Every text change is forwarded as raw text, unparsed, together with the
                        // row's current adapter position.
                        mOnListener.onNumberPickerListener(helper.getAdapterPosition(), s.toString());
                    }
                });


        ImageView selectImg = helper.getView(R.id.child_select);

        // The image mirrors the item's flag, which ShoppingAdapter toggles before it asks for a
        // redraw.
        selectImg.setImageResource(item.isChildSelect() ? R.drawable.ic_payment_selecet : R.drawable.ic_payment_unselecet);

        // The tap area is the whole select layout, not just the icon.
        helper.getView(R.id.child_select_layout).setOnClickListener(v -> {
            if (mOnListener != null) {
                mOnListener.onSelectListener(helper.getAdapterPosition());
            }
        });

        helper.getView(R.id.child_root_view).setOnClickListener(v -> {
            if (mOnListener != null) {
                mOnListener.onItemListener(helper.getAdapterPosition());
            }
        });

        GlideUtil.setImageUrl(item.getCoverImage(), ((ImageView) helper.getView(R.id.img)));
        helper.setText(R.id.name, "" + item.getProductName());
        helper.setText(R.id.productSpecs, "" + item.getProductSpecs());
        // Uses the item's now price, formatted by NumUtil.customFormat00 instead of the amount
        // formatter used by the other product adapters.
        helper.setText(R.id.sell_price, NumUtil.customFormat00(item.getNowPrice()));

    }

    public interface onListener {
        void onSelectListener(int position);

        void onItemListener(int position);

        void onNumberPickerListener(int position, String text);
    }
}
