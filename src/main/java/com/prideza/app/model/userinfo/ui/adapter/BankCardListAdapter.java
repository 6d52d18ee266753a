/*
 * Renders the user's bank cards, one row per UserBankListBean. Each row has a background image and
 * a logo loaded by URL with default placeholders, plus the bank name, the card number and a
 * card-type label. The delete button on a row passes its current adapter position and the card to
 * the listener given through setOnListener.
 */
package com.prideza.app.model.userinfo.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prideza.app.R;
import com.prideza.app.entity.UserBankListBean;
import com.prideza.app.util.GlideUtil;

import java.util.List;

public class BankCardListAdapter extends BaseQuickAdapter<UserBankListBean, BaseViewHolder> {

    private onListener mOnListener;

    public void setOnListener(BankCardListAdapter.onListener onListener) {
        mOnListener = onListener;
    }

    public BankCardListAdapter(int layoutResId,List<UserBankListBean> mList) {
        super(layoutResId, mList);

    }

    @Override
    protected void convert(BaseViewHolder helper, UserBankListBean item) {
        GlideUtil.setImageUrlPlaceholder(item.getBankImage(),helper.getView(R.id.img_bg),R.drawable.ic_morenyinhang_bg);
        GlideUtil.setImageUrlPlaceholder(item.getBankIocn(),helper.getView(R.id.bank_logo),R.drawable.ic_morenyinhang_logo);
        helper.setText(R.id.bank_name,item.getBankName());
        helper.setText(R.id.bank_id,item.getBankCard());
        // A type of 1 shows "储蓄卡" (debit card), and any other value, 0 included, shows "信用卡"
        // (credit card).
        helper.setText(R.id.bank_type_tv,item.getBankType()==1?"储蓄卡":"信用卡");
        helper.getView(R.id.delete_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not bind time, so it takes account of rows
                // added or removed since binding; setOnListener must have been called before the
                // first delete click.
                mOnListener.onItemListener(helper.getAdapterPosition(),item);
            }
        });
    }

    /**
     * Callback for a delete tap; pos can be RecyclerView.NO_POSITION (-1) if the row has already
     * left the adapter when tapped.
     */
    public interface onListener {
        void onItemListener(int pos, UserBankListBean itemBean);
    }
}
