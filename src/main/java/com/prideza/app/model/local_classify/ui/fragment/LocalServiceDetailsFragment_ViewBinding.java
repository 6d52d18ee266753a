/*
 * Connects LocalServiceDetailsFragment's annotated view fields to the views of its inflated layout
 * and releases them again. The constructor looks up each field by its id in the source view.
 * unbind nulls the same fields and drops the target, and it may be called only once.
 */
package com.prideza.app.model.local_classify.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.prideza.app.R;

public class LocalServiceDetailsFragment_ViewBinding implements Unbinder {
    private LocalServiceDetailsFragment target;

    public LocalServiceDetailsFragment_ViewBinding(LocalServiceDetailsFragment target, View source) {
        this.target = target;

        // Each lookup throws an exception that names the field if the id is missing from the
        // layout or the view has another type, so the layout must contain all five ids.
        target.mRootWiew = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootWiew'", NestedScrollView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mImgRecyclerview = Utils.findRequiredViewAsType(source, R.id.img_recyclerview, "field 'mImgRecyclerview'", RecyclerView.class);
        target.mPurchaseTab = Utils.findRequiredViewAsType(source, R.id.purchase_tab, "field 'mPurchaseTab'", TextView.class);
        target.mServiceRecyclerview = Utils.findRequiredViewAsType(source, R.id.service_recyclerview, "field 'mServiceRecyclerview'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LocalServiceDetailsFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields so that this binding holds no reference to the
        // fragment afterwards.
        this.target = null;

        target.mRootWiew = null;
        target.mTabLayout = null;
        target.mImgRecyclerview = null;
        target.mPurchaseTab = null;
        target.mServiceRecyclerview = null;
    }
}
