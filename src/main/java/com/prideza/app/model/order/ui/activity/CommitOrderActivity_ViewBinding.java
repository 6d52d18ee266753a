/*
 * Binds the order-confirmation activity's fields to views under a root view and routes three
 * clickable views to the activity's onViewClicked. The constructor lets the base binding run
 * first. It then looks up each view by id and assigns it to the activity. For clickable views it
 * also keeps the view in a private field and installs a debouncing click listener. unbind reverses
 * this and may be called only once.
 */
package com.prideza.app.model.order.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;

public class CommitOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Non-null from construction until unbind; unbind nulls it, and a null here is how a second
     * unbind call is detected.
     */
    private CommitOrderActivity target;

    /**
     * Each of these three fields holds a clickable view only so that unbind can remove its
     * listener later.
     */
    private View view7f0906ac;
    private View view7f090092;
    private View view7f0900f8;

    public CommitOrderActivity_ViewBinding(CommitOrderActivity target) {
        // With no explicit root, views are searched under the window's decor view, so this must
        // run after the activity's layout is in place.
        this(target, target.getWindow().getDecorView());
    }

    public CommitOrderActivity_ViewBinding(final CommitOrderActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredView throws with the quoted description when the id is absent, rather than
        // leaving the field null.
        target.mRootView = Utils.findRequiredView(source, R.id.root_view, "field 'mRootView'");
        target.mBottomView = Utils.findRequiredView(source, R.id.bottom_view, "field 'mBottomView'");
        View view;
        // This view is both stored on the activity and made clickable, so its description names
        // both.
        view = Utils.findRequiredView(source, R.id.unselected_address, "field 'mUnselectedAddress' and method 'onViewClicked'");
        target.mUnselectedAddress = view;
        view7f0906ac = view;
        // The anonymous listener captures the final target, so the activity stays reachable until
        // unbind detaches the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // findRequiredViewAsType also casts to the given class and fails if the view under that id
        // is another type.
        target.mIsDefault = Utils.findRequiredViewAsType(source, R.id.is_default, "field 'mIsDefault'", TextView.class);
        target.mProvinceAndCity = Utils.findRequiredViewAsType(source, R.id.province_and_city, "field 'mProvinceAndCity'", TextView.class);
        target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
        target.mNameAndPhone = Utils.findRequiredViewAsType(source, R.id.name_and_phone, "field 'mNameAndPhone'", TextView.class);
        target.mAddressTips = Utils.findRequiredViewAsType(source, R.id.address_tips, "field 'mAddressTips'", TextView.class);
        target.mSelectedAddress = Utils.findRequiredView(source, R.id.selected_address, "field 'mSelectedAddress'");
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mAllPrice = Utils.findRequiredViewAsType(source, R.id.all_price, "field 'mAllPrice'", TextView.class);
        // Only a click handler is bound here; the activity gets no field for this view.
        view = Utils.findRequiredView(source, R.id.address_btn, "method 'onViewClicked'");
        view7f090092 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
        view7f0900f8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        CommitOrderActivity target = this.target;
        // Throwing makes a second unbind an error instead of a silent no-op.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRootView = null;
        target.mBottomView = null;
        target.mUnselectedAddress = null;
        target.mIsDefault = null;
        target.mProvinceAndCity = null;
        target.mAddress = null;
        target.mNameAndPhone = null;
        target.mAddressTips = null;
        target.mSelectedAddress = null;
        target.mRecyclerView = null;
        target.mAllPrice = null;

        // Removing each listener drops the activity reference it captured; this must happen before
        // the view field is nulled.
        view7f0906ac.setOnClickListener(null);
        view7f0906ac = null;
        view7f090092.setOnClickListener(null);
        view7f090092 = null;
        view7f0900f8.setOnClickListener(null);
        view7f0900f8 = null;

        // The base binding is released last, the reverse of the constructor's order.
        super.unbind();
    }
}
