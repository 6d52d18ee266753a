/*
 * Binds the five header and list views of WithdrawalFragment by id when constructed, and releases
 * them in unbind, following ButterKnife's Unbinder contract.
 */
package com.prideza.app.model.wallet.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prideza.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WithdrawalFragment_ViewBinding implements Unbinder {
    private WithdrawalFragment target;

    public WithdrawalFragment_ViewBinding(WithdrawalFragment target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing or the view has
        // the wrong type, so a layout mismatch fails at binding time.
        target.mLeftTv = Utils.findRequiredViewAsType(source, R.id.left_tv, "field 'mLeftTv'", TextView.class);
        target.mCenterTv = Utils.findRequiredViewAsType(source, R.id.center_tv, "field 'mCenterTv'", TextView.class);
        target.mRightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'mRightTv'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        WithdrawalFragment target = this.target;
        // A second unbind throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the fragment no longer holds any of the bound views.
        target.mLeftTv = null;
        target.mCenterTv = null;
        target.mRightTv = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
    }
}
