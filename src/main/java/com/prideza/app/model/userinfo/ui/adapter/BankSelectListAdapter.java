/*
 * Renders the bank picker as groups. Each row shows a header from K and holds its own vertical
 * RecyclerView, filled by a new BankSelectAdapter over the group's V list. A tap on any inner bank
 * is passed up as onChildSelectListener with the bank name, so callers register one listener here
 * instead of one per inner list.
 */
package com.prideza.app.model.userinfo.ui.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prideza.app.R;
import com.prideza.app.entity.BankNameListBean;

import java.util.List;

public class BankSelectListAdapter extends BaseQuickAdapter<BankNameListBean, BaseViewHolder> {
    private onListener mOnListener;

    public void setOnListener(BankSelectListAdapter.onListener onListener) {
        mOnListener = onListener;
    }

    public BankSelectListAdapter(int layoutResId, List<BankNameListBean> mList) {
        super(layoutResId, mList);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankNameListBean item) {
        helper.setText(R.id.text,item.K);
        RecyclerView mRecyclerView=helper.getView(R.id.recyclerview);
        // Nested scrolling is turned off, so the inner list does not scroll by itself inside the
        // outer one.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A new inner adapter and layout manager are made on every bind, including when a recycled
        // row is rebound to another group, so the inner list always matches the current item.
        BankSelectAdapter mAdapter=new BankSelectAdapter(R.layout.item_bankselect_layout,item.V);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnListener(new BankSelectAdapter.onListener(){
            @Override
            public void onItemListener(String cardName) {
                // The outer listener is read when a bank is tapped, so one set after binding still
                // gets taps; with none set, taps are dropped.
                if (mOnListener != null) mOnListener.onChildSelectListener(cardName);
            }
        });

    }

    public interface onListener {
        void onChildSelectListener(String cardName);
    }
}
