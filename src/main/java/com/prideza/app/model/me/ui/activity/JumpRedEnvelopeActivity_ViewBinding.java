/*
 * Connects JumpRedEnvelopeActivity's tips icon, list and two buttons to views found under the
 * given root, and releases them in unbind. The title_tips view is both stored in mTitleTips and
 * given a click listener, so one lookup serves the field and the handler. Both listeners forward
 * to onViewClicked and are removed again in unbind.
 */
package com.prideza.app.model.me.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;

/**
 * describe：领取红包
 */
public class JumpRedEnvelopeActivity_ViewBinding extends BaseActivity_ViewBinding {
    private JumpRedEnvelopeActivity target;

    private View view2131296499;
    private View view2131297830;

    @UiThread
    public JumpRedEnvelopeActivity_ViewBinding(JumpRedEnvelopeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JumpRedEnvelopeActivity_ViewBinding(final JumpRedEnvelopeActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // castView checks that the found view is an ImageView before it is stored.
        view = Utils.findRequiredView(source, R.id.title_tips, "field 'mTitleTips' and method 'onViewClicked'");
        target.mTitleTips = Utils.castView(view, R.id.title_tips, "field 'mTitleTips'", ImageView.class);
        view2131297830 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn, "method 'onViewClicked'");
        view2131296499 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        JumpRedEnvelopeActivity target = this.target;
        // Calling unbind twice throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleTips = null;
        target.mRecyclerView = null;

        // Clearing the listeners drops their references to the activity before the button fields
        // are released.
        view2131297830.setOnClickListener(null);
        view2131297830 = null;
        view2131296499.setOnClickListener(null);
        view2131296499 = null;

        super.unbind();
    }
}
