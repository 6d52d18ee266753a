/*
 * Binds SettingsActivity's version and cache text views and attaches a debounced click listener to
 * each of seven entry views. Every listener forwards to the single onViewClicked, which dispatches
 * on the view id. Each entry view is kept in its own field so unbind can remove exactly the
 * listeners added here. The base binding runs first in the constructor and last in unbind, and a
 * second unbind throws.
 */
package com.prideza.app.model.me.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;

/**
 * Description：设置
 */
public class SettingsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SettingsActivity target;
    /**
     * These hold the user info, feedback, privacy policy, service agreement, cache, version layout
     * and logout views, in that order, for unbind.
     */
    private View view1, view2, view3, view4, view5, view6, view7;

    public SettingsActivity_ViewBinding(SettingsActivity target) {
        // Uses the window's decor view as the root, so all nine ids must exist in the activity's
        // current layout.
        this(target, target.getWindow().getDecorView());
    }

    public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
        super(target, source);

        this.target = target;

        // Throws, naming the field in its message, if version_number is missing or is not a
        // TextView.
        target.mVersionNumber = Utils.findRequiredViewAsType(source, R.id.version_number, "field 'mVersionNumber'", TextView.class);
        target.mCacheTv = Utils.findRequiredViewAsType(source, R.id.cache_tv, "field 'mCacheTv'", TextView.class);
        view1 = Utils.findRequiredView(source, R.id.user_info_btn, "method 'onViewClicked'");
        // Each listener passes the clicked view through, so onViewClicked can switch on its id.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view2 = Utils.findRequiredView(source, R.id.feedback_btn, "method 'onViewClicked'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view3 = Utils.findRequiredView(source, R.id.privacy_policy_btn, "method 'onViewClicked'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view4 = Utils.findRequiredView(source, R.id.service_agreement_btn, "method 'onViewClicked'");
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view5 = Utils.findRequiredView(source, R.id.cache_btn, "method 'onViewClicked'");
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view6 = Utils.findRequiredView(source, R.id.version_layout, "method 'onViewClicked'");
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The logout entry is bound last and is wired in the same way as the others.
        view7 = Utils.findRequiredView(source, R.id.oulogin, "method 'onViewClicked'");
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        SettingsActivity target = this.target;
        // Rejects a second unbind, because target was set to null by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the activity's fields so they no longer point into the released layout.
        target.mVersionNumber = null;
        target.mCacheTv = null;

        // Each listener is removed before its field is nulled, because afterwards there is no
        // reference left to detach it with.
        view1.setOnClickListener(null);
        view1 = null;
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
        view4.setOnClickListener(null);
        view4 = null;
        view5.setOnClickListener(null);
        view5 = null;
        view6.setOnClickListener(null);
        view6 = null;
        view7.setOnClickListener(null);
        view7 = null;

        // The base binding is released after this class's own views, the reverse of construction.
        super.unbind();
    }
}
