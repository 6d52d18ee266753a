/*
 * Renders the banks in one group of the bank picker, each with an optional logo and its name. A
 * tap on a row reports that bank's name to the listener given through setOnListener.
 */
package com.prideza.app.model.userinfo.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prideza.app.R;
import com.prideza.app.entity.BankNameBean;
import com.prideza.app.util.GlideUtil;

import java.util.List;

public class BankSelectAdapter extends BaseQuickAdapter<BankNameBean, BaseViewHolder> {
    private onListener mOnListener;

    public void setOnListener(BankSelectAdapter.onListener onListener) {
        mOnListener = onListener;
    }

    public BankSelectAdapter(int layoutResId, List<BankNameBean> mList) {
        super(layoutResId, mList);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankNameBean item) {
        ImageView mLogo = helper.getView(R.id.bank_logo);
        // A null icon URL hides the logo instead of showing the placeholder; the load below still
        // runs with that null.
        if (item.getBankIocn() == null) mLogo.setVisibility(View.GONE);
        else mLogo.setVisibility(View.VISIBLE);
        GlideUtil.setImageUrlPlaceholder(item.getBankIocn(), mLogo, R.drawable.ic_morenyinhang_logo);

        // The divider is hidden only when the group holds exactly one bank; with two or more,
        // every row shows it, the last one included.
        helper.setGone(R.id.line, getData().size() == 1);
        helper.setText(R.id.bank_name, item.getBankName());
        // The whole row is clickable, and when no listener is set a tap does nothing.
        helper.getView(R.id.root_view).setOnClickListener(view -> {
            if (mOnListener != null) mOnListener.onItemListener(item.getBankName());
        });
    }

    public interface onListener {
        void onItemListener(String cardName);
    }
}
