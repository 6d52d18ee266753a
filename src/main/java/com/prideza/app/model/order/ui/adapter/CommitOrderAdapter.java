/*
 * Binds one confirm-order row per shop group. A single-item group shows that item's image, name,
 * description, quantity and formatted price, while a group of two or more shows the first two
 * images and an item count. Each row also holds a red-packet toggle, a remark box whose text is
 * written back into the group bean as the user types, and the group's freight and total. Clicks on
 * the multi-item strip and on the toggle go to the listener set with setOnListener.
 */
package com.prideza.app.model.order.ui.adapter;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prideza.app.R;
import com.prideza.app.entity.CreateOroductOrderBean;
import com.prideza.app.util.GlideUtil;
import com.prideza.app.util.NumUtil;
import com.prideza.app.widget.EasyTextWatcher;

import java.util.List;

public class CommitOrderAdapter extends BaseQuickAdapter<CreateOroductOrderBean.ItemGroupsBean, BaseViewHolder> {
    private onListener mOnListener;

    public void setOnListener(onListener onListener) {
        mOnListener = onListener;
    }

    public CommitOrderAdapter(int layoutResId, @Nullable List<CreateOroductOrderBean.ItemGroupsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CreateOroductOrderBean.ItemGroupsBean item) {
        helper.setText(R.id.shop_name, "" + item.getBusinessName());
//商品图片
        if (item.getItems().size() == 1) {
            // setGone(id, true) hides the view and false shows it, so one of the two layouts is
            // visible after either branch.
            helper.setGone(R.id.mult_commodity_layout, true);
            helper.setGone(R.id.single_commodity_layout, false);
            GlideUtil.setImageUrl(item.getItems().get(0).getMainUrl(), (ImageView) helper.getView(R.id.goods_img));
            helper.setText(R.id.goods_name, item.getItems().get(0).getName());
            helper.setText(R.id.goods_explain, item.getItems().get(0).getDescribes());
            helper.setText(R.id.goods_quantity, "x" + item.getItems().get(0).getBuyQuantity());
            helper.setText(R.id.goods_price, NumUtil.customFormat00(item.getItems().get(0).getNowPrice()));
        } else if (item.getItems().size() >= 2) {
            helper.setGone(R.id.mult_commodity_layout, false);
            helper.setGone(R.id.single_commodity_layout, true);
            GlideUtil.setImageUrl(item.getItems().get(0).getMainUrl(), (ImageView) helper.getView(R.id.multiple_goods_img_1));
            GlideUtil.setImageUrl(item.getItems().get(1).getMainUrl(), (ImageView) helper.getView(R.id.multiple_goods_img_2));
            helper.setText(R.id.quantity_goods, "共" + item.getItems().size() + "件");
            // This handler is attached only in the multi-item branch; a single-item bind does not
            // register it.
            helper.getView(R.id.mult_commodity_layout).setOnClickListener(v -> {
                if (null != mOnListener) {
                    mOnListener.onItemListener(helper.getAdapterPosition(), item);
                }
            });
        }
//红包可用总金额
        ImageView isOpen = helper.getView(R.id.is_open);
        // getIsUse() == 1 selects the close icon; any other value shows the open icon.
        if (item.getIsUse() == 1) {
            isOpen.setImageResource(R.drawable.ic_close_btn_v1);
        } else {
            isOpen.setImageResource(R.drawable.ic_open_btn_v1);
        }
        EditText goods_et = helper.getView(R.id.goods_et);
        TextView EtNum = helper.getView(R.id.EtNum);
        // The watcher from the row's previous binding is kept as a tag on the EditText and removed
        // here. Without this, a recycled row would keep writing remarks into the item it showed
        // before.
        Object oldWatcher = goods_et.getTag(R.id.goods_et);
        if (oldWatcher instanceof EasyTextWatcher) {
            goods_et.removeTextChangedListener((EasyTextWatcher) oldWatcher);
        }
        EasyTextWatcher remarkWatcher = new EasyTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // The counter tracks length against 60. For example, typing "abc" shows "3/60" in
                // the darker color and stores "abc" as the group's remark; clearing the box
                // restores "0/60" in grey and an empty remark.
                if (!editable.toString().equals("")) {
                    EtNum.setTextColor(getContext().getResources().getColor(R.color.color_333333));
                    EtNum.setText("" + editable.toString().length() + "/60");
                    item.setRemark(editable.toString());
                } else {
                    EtNum.setTextColor(getContext().getResources().getColor(R.color.color_999999));
                    EtNum.setText("0/60");
                    item.setRemark("");
                }
            }
        };
        goods_et.addTextChangedListener(remarkWatcher);
        goods_et.setTag(R.id.goods_et, remarkWatcher);
        isOpen.setOnClickListener(v -> {
            // Taps are ignored when the usable red-packet amount is 0, so the listener only hears
            // about groups with something to apply.
            if (item.getUseRedPacketTotalAmount() == 0) {
                return;
            }
            if (null != mOnListener) {
                mOnListener.onSelectRedPacket(item);
            }
        });

        helper.setText(R.id.redPacketTotalAmount_tv, "共" + item.getRedPacketTotalAmount() + "，可用");
        helper.setText(R.id.useRedPacketTotalAmount_tv, "¥" + item.getUseRedPacketTotalAmount());
        helper.setText(R.id.redPacketAmount_tv, "，抵扣¥" + item.getRedPacketAmount());
        helper.setText(R.id.freight, "+¥" + NumUtil.customFormat00(item.getPostageAmount()));
        helper.setText(R.id.commodity_price, "¥" + NumUtil.customFormat00(item.getPresentTotal()));
    }

    public interface onListener {
        void onSelectRedPacket(CreateOroductOrderBean.ItemGroupsBean item);

        void onItemListener(int pos, CreateOroductOrderBean.ItemGroupsBean mDataBean);
    }
}
