/*
 * Attaches StoreShopServiceListActivity's three view fields to views found by id under the given
 * root, and detaches them again on unbind. The one-argument constructor uses the window's decor
 * view as that root.
 */
package com.prideza.app.model.business_services.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StoreShopServiceListActivity_ViewBinding extends BaseActivity_ViewBinding {
    private StoreShopServiceListActivity target;

    public StoreShopServiceListActivity_ViewBinding(StoreShopServiceListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public StoreShopServiceListActivity_ViewBinding(StoreShopServiceListActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing from the root or
        // the view is of another type.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        StoreShopServiceListActivity target = this.target;
        // unbind may run only once, and a second call throws because target has already been
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;

        super.unbind();
    }
}
