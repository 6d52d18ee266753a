/*
 * Binds first-level categories, and each row holds a nested list of its child categories. The row
 * at position index is drawn white, bold and in the main color, with its marker and child list
 * visible; every other row is grey with its child list gone. The child selection lives in
 * childindex, which is shared by every nested adapter made here and reset to 0 by setItemPosition.
 * A child tap reports (parent, child, true); a parent tap reports (parent, current child, false).
 */
package com.prideza.app.model.applyshop.ui.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jakewharton.rxbinding2.view.RxView;
import com.prideza.app.R;
import com.prideza.app.entity.OneLeaveClassifyListBean;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class StoreClassifyAdapter extends BaseQuickAdapter<OneLeaveClassifyListBean, BaseViewHolder> {
    private onListener mOnListener;

    public void setOnListener(onListener mOnListener) {
        this.mOnListener = mOnListener;
    }

    private int index;
    /**
     * Shared child selection, 0 until a child is tapped, and reset to 0 whenever the parent
     * selection changes.
     */
    private int childindex;

    public StoreClassifyAdapter(int layoutResId, @Nullable List<OneLeaveClassifyListBean> data, int index) {
        super(layoutResId, data);
        this.index = index;
    }

    @Override
    protected void convert(BaseViewHolder helper, OneLeaveClassifyListBean item) {
        View mRootView = helper.getView(R.id.root_view);
        View mSelectView = helper.getView(R.id.is_select);
        TextView mOneLeveText = helper.getView(R.id.oneleve_text);
        RecyclerView mRecyclerView = helper.getView(R.id.recyclerview);
        mOneLeveText.setText(item.getName());
        if (index == helper.getAdapterPosition()) {
            mRootView.setBackgroundResource(R.color.color_FFF);
            mOneLeveText.setTextColor(getContext().getResources().getColor(R.color.color_Main));
            mOneLeveText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            mSelectView.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.VISIBLE);
        } else {
            mRootView.setBackgroundResource(R.color.color_F5F5F5);
            mOneLeveText.setTextColor(getContext().getResources().getColor(R.color.color_333333));
            mOneLeveText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mSelectView.setVisibility(View.INVISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }
        // A new layout manager and child adapter are built on every bind, so the nested list
        // always shows the item's current child data and childindex.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Every parent row's child adapter gets the same childindex, but only the selected row's
        // list is visible.
        StoreChildAdapter mStoreChildAdapter = new StoreChildAdapter(R.layout.item_childlists_layout, item.getChildData(), childindex);
        mRecyclerView.setAdapter(mStoreChildAdapter);
        // The lambda parameter shadows the field index, so index here is the child position inside
        // this row.
        mStoreChildAdapter.setOnListener(index -> {
            childindex = index;
            mStoreChildAdapter.setChilditemPosition(index);
            mOnListener.onItemListener(helper.getAdapterPosition(), index, true);
        });
        // throttleFirst lets the first click through and drops the rest for 2000 ms, e.g. clicks
        // at 0 ms and 1500 ms give one callback, and a third at 2100 ms gives another.
        RxView.clicks(mRootView).throttleFirst(2000, TimeUnit.MILLISECONDS).subscribe(o -> {
            if (mOnListener != null)
                mOnListener.onItemListener(helper.getAdapterPosition(), childindex, false);
        });
    }

    /**
     * Child selection goes back to 0 so a newly chosen parent starts on its first child; the full
     * refresh rebinds every row.
     */
    public void setItemPosition(int index) {
        this.index = index;
        this.childindex = 0;
        notifyDataSetChanged();
    }

    public interface onListener {
        void onItemListener(int index, int childindex, boolean is);
    }
}
