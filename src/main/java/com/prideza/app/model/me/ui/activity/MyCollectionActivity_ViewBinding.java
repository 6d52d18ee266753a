/*
 * Connects MyCollectionActivity to its layout by finding each view by id and storing it in the
 * activity's fields. Clicks on three buttons are routed to onViewClicked through debouncing
 * listeners, and the clicked view is passed on so the activity can switch on its id. unbind
 * reverses all of this: it nulls the fields, detaches the listeners and then lets the base binding
 * clean up.
 */
package com.prideza.app.model.me.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 我的收藏
 *
 */
public class MyCollectionActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Cleared by unbind, which is how a second unbind call is detected.
     */
    private MyCollectionActivity target;
    /**
     * The three clickable views are kept so unbind can detach their listeners.
     */
    private View view7f090394;
    private View view7f090519;
    private View view7f0901cf;

    public MyCollectionActivity_ViewBinding(MyCollectionActivity target) {
        // With no root given, views are looked up from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public MyCollectionActivity_ViewBinding(final MyCollectionActivity target, View source) {
        super(target, source);
        this.target = target;

        // Each required lookup throws if the id is missing or the view has the wrong type, so a
        // layout change fails here rather than later with a null field.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mManageIv = Utils.findRequiredViewAsType(source, R.id.manage_iv, "field 'mManageIv'", ImageView.class);
        target.mManageTv = Utils.findRequiredViewAsType(source, R.id.manage_tv, "field 'mManageTv'", TextView.class);
        target.mBottomLayout = Utils.findRequiredView(source, R.id.bottom_layout, "field 'mBottomLayout'");
        target.mSelectAllImg = Utils.findRequiredViewAsType(source, R.id.select_all_img, "field 'mSelectAllImg'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.manage_btn, "method 'onViewClicked'");
        view7f090394 = view;
        // The debouncing listener drops repeat taps in quick succession, so one tap starts one
        // action, such as opening one delete dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_all, "method 'onViewClicked'");
        view7f090519 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.delete_btn, "method 'onViewClicked'");
        view7f0901cf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyCollectionActivity target = this.target;
        // Unbinding twice is an error, not a no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.mManageIv = null;
        target.mManageTv = null;
        target.mBottomLayout = null;
        target.mSelectAllImg = null;

        view7f090394.setOnClickListener(null);
        view7f090394 = null;
        view7f090519.setOnClickListener(null);
        view7f090519 = null;
        view7f0901cf.setOnClickListener(null);
        view7f0901cf = null;

        // The base binding is released last, after this class's own fields.
        super.unbind();
    }
}
