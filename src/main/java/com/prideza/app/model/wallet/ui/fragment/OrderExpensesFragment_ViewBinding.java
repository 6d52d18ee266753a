/*
 * Binds the five header and list views of OrderExpensesFragment by id when constructed, and clears
 * those fields again in unbind, following ButterKnife's Unbinder contract.
 */
package com.prideza.app.model.wallet.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prideza.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderExpensesFragment_ViewBinding implements Unbinder {
    private OrderExpensesFragment target;

    public OrderExpensesFragment_ViewBinding(OrderExpensesFragment target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the layout lacks the id or the view
        // has another type, so the fragment never gets a null view here.
        target.mLeftTv = Utils.findRequiredViewAsType(source, R.id.left_tv, "field 'mLeftTv'", TextView.class);
        target.mCenterTv = Utils.findRequiredViewAsType(source, R.id.center_tv, "field 'mCenterTv'", TextView.class);
        target.mRightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'mRightTv'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        OrderExpensesFragment target = this.target;
        // A second unbind throws instead of passing quietly, because the first call already set
        // target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields means the fragment no longer holds these views once unbind has run.
        target.mLeftTv = null;
        target.mCenterTv = null;
        target.mRightTv = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
    }
}
