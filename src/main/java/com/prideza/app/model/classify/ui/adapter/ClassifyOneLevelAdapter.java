/*
 * Drives a two-level category menu. Each row shows a first-level category, and only the selected
 * row shows an embedded list of children drawn by a fresh ChildListsAdapter. The selection is two
 * indices held here; setitemPosition and setChilditemPosition change them and rebind all rows. A
 * tap on a row reports child position -10, and a tap on a child reports its index, both through
 * one listener along with the row's bean and position. The children list is shared with the caller
 * and may be attached to a bean or cleared while binding.
 */
package com.prideza.app.model.classify.ui.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prideza.app.R;
import com.prideza.app.entity.OneLeaveClassifyBean;

import java.util.List;

public class ClassifyOneLevelAdapter extends BaseQuickAdapter<OneLeaveClassifyBean, BaseViewHolder> {

    /**
     * The caller's list itself, not a copy; every nested adapter gets this same list, and binding
     * the selected row may clear it.
     */
    private List<OneLeaveClassifyBean.ChildList> childLists;

    private onListener mOnListener;
    private int OneLevelSelectLocation;
    private int ChildListsSelectLocation;

    public void setOnListener(onListener onListener) {
        mOnListener = onListener;
    }

    public ClassifyOneLevelAdapter(int layoutResId, List<OneLeaveClassifyBean> data, List<OneLeaveClassifyBean.ChildList> childLists, int OneLevelSelectLocation, int ChildListsSelectLocation) {
        super(layoutResId, data);
        this.childLists = childLists;
        this.OneLevelSelectLocation = OneLevelSelectLocation;
        this.ChildListsSelectLocation = ChildListsSelectLocation;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, OneLeaveClassifyBean item) {
        View root_view = baseViewHolder.getView(R.id.root_view);
        View is_select = baseViewHolder.getView(R.id.is_select);
        TextView textView = baseViewHolder.getView(R.id.oneleve_text);
        RecyclerView recyclerView = baseViewHolder.getView(R.id.recyclerview);
        textView.setText(item.getName());
        if (OneLevelSelectLocation == baseViewHolder.getAdapterPosition()) {
            // j counts children whose parentId differs from this row's id. If none match, j
            // reaches the size on the last pass and the list is cleared; if any match, the whole
            // list is attached. Example: 3 children, 2 matching, gives j = 1, so the list is kept.
            // 0 matching gives j = 3, so it is cleared.
            int j = 0;
            for (int i = 0; i < childLists.size(); i++) {
                if (item.getId() == childLists.get(i).getParentId()) {
                    item.setChildLists(childLists);
                } else {
                    j++;
                    if (j == childLists.size()) {
                        childLists.clear();
                    }
                }
            }
            // The selected row gets a white background, main-color bold text, the marker view and
            // the visible child list; the else branch resets all five so recycled rows show no
            // stale selection.
            root_view.setBackgroundResource(R.color.color_FFF);
            textView.setTextColor(getContext().getResources().getColor(R.color.color_Main));
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            is_select.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            root_view.setBackgroundResource(R.color.color_F5F5F5);
            textView.setTextColor(getContext().getResources().getColor(R.color.color_333333));
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            is_select.setVisibility(View.INVISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        // A new layout manager and nested adapter are set on every bind, including hidden rows, so
        // the child highlight follows ChildListsSelectLocation after each notifyDataSetChanged.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ChildListsAdapter adapter = new ChildListsAdapter(R.layout.item_childlists_layout, childLists, ChildListsSelectLocation);
        // A child tap reports this row's bean and its current position together with the tapped
        // child's index.
        adapter.setOnListener(childPosition -> {
            if (mOnListener != null) {
                mOnListener.onItemListener(item, baseViewHolder.getAdapterPosition(), childPosition);
            }
        });
        recyclerView.setAdapter(adapter);
        root_view.setOnClickListener(v -> {
            if (mOnListener != null) {
                // -10 marks a tap on the first-level row itself, as opposed to a child index of 0
                // or more.
                mOnListener.onItemListener(item, baseViewHolder.getAdapterPosition(), -10);
            }
        });
    }

    public void setitemPosition(int OneLevelSelectLocation) {
        this.OneLevelSelectLocation = OneLevelSelectLocation;
        // Picking another first-level row resets the child highlight to the first child.
        this.ChildListsSelectLocation = 0;
        // A full refresh is needed because both the old and the new selected rows change how they
        // look.
        notifyDataSetChanged();
    }

    public void setChilditemPosition(int ChildListsSelectLocation) {
        this.ChildListsSelectLocation = ChildListsSelectLocation;
        notifyDataSetChanged();
    }

    public interface onListener {
        void onItemListener(OneLeaveClassifyBean bean, int parentPosition, int childPosition);
    }
}
