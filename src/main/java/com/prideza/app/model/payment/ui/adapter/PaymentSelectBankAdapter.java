/*
 * Fills each bank card row of a RecyclerView list. convert loads the bank icon, with a default
 * logo as placeholder, and writes the bank name with the card's last four characters. Row clicks
 * go to an optional onListener, along with the row's adapter position.
 */
package com.prideza.app.model.payment.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prideza.app.R;
import com.prideza.app.entity.UserBankListBean;
import com.prideza.app.util.GlideUtil;

import java.util.List;

public class PaymentSelectBankAdapter extends BaseQuickAdapter<UserBankListBean, BaseViewHolder> {

    private onListener mOnListener;

    public void setOnListener(onListener onListener) {
        this.mOnListener = onListener;
    }

    public PaymentSelectBankAdapter(int layoutResId, List<UserBankListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, UserBankListBean bean) {
        GlideUtil.setImageUrlPlaceholder(bean.getBankIocn(), (ImageView) baseViewHolder.getView(R.id.bank_logo_iv), R.drawable.ic_morenyinhang_logo);
        String bankCard = bean.getBankCard();
        // Requires a card string of at least four characters; for example, name "Bank" with card
        // "6222001234567890" shows "Bank  (7890)".
        String lastFour = bankCard.substring(bankCard.length() - 4);
        baseViewHolder.setText(R.id.bank_name_tv, bean.getBankName() + "  (" + lastFour + ")");
        baseViewHolder.getView(R.id.root_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after binding still receives
                // clicks; the position is also read then, so it reflects the row's current place
                // in the list.
                if (mOnListener != null) {
                    mOnListener.onItemClicke(v, baseViewHolder.getAdapterPosition());
                }
            }
        });
    }

    public interface onListener {
        void onItemClicke(View v, int position);

    }
}
