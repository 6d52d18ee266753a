/*
 * Binds StoreAccountBalanceFragment's recycler view and refresh layout from a view hierarchy, and
 * clears them again, as a butterknife Unbinder. The constructor fills both fields at once. unbind
 * nulls them and may run only once.
 */
package com.prideza.app.model.business_services.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prideza.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StoreAccountBalanceFragment_ViewBinding implements Unbinder {

    private StoreAccountBalanceFragment target;

    @UiThread
    public StoreAccountBalanceFragment_ViewBinding(StoreAccountBalanceFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view is of another type, and
        // it names the field in the message.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreAccountBalanceFragment target = this.target;
        // A second unbind finds target already null and fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
    }
}
