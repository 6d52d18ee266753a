/*
 * Connects InviteFriendsActivity's annotated fields and its click handler to views in its layout,
 * and undoes that in unbind. The one-argument constructor searches from the window's decor view,
 * so the content view must already be set. Each of the four buttons gets a listener that forwards
 * to onViewClicked. Each button is also kept in a field so unbind can remove its listener.
 */
package com.prideza.app.model.me.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;

/**
 * describe：邀请好友
 */
public class InviteFriendsActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set in the constructor and cleared by unbind; null afterwards marks the bindings as
     * released.
     */
    private InviteFriendsActivity target;

    private View view2131297109;
    private View view2131296677;
    private View view2131296276;
    private View view2131297826;

    @UiThread
    public InviteFriendsActivity_ViewBinding(InviteFriendsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InviteFriendsActivity_ViewBinding(final InviteFriendsActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each required lookup throws if the id is not found or the view has the wrong type, and
        // the message names the field.
        target.mCodeIv = Utils.findRequiredViewAsType(source, R.id.code_iv, "field 'mCodeIv'", ImageView.class);
        target.mCodeTv = Utils.findRequiredViewAsType(source, R.id.code_tv, "field 'mCodeTv'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mView = Utils.findRequiredView(source, R.id.root_view, "field 'mView'");

        View view;
        view = Utils.findRequiredView(source, R.id.title_right_btn, "method 'onViewClicked'");
        view2131297826 = view;
        // The debouncing listener drops rapid repeat clicks, so a quick double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.copy_btn, "method 'onViewClicked'");
        view2131296677 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.link_sharing_btn, "method 'onViewClicked'");
        view2131297109 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.Img_Sharing_btn, "method 'onViewClicked'");
        view2131296276 = view;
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
        InviteFriendsActivity target = this.target;
        // A second unbind throws here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCodeIv = null;
        target.mCodeTv = null;
        target.mRecyclerView = null;
        target.mView = null;

        // Listeners are removed before the view references are dropped, so the buttons no longer
        // hold the activity.
        view2131297826.setOnClickListener(null);
        view2131297826 = null;
        view2131296677.setOnClickListener(null);
        view2131296677 = null;
        view2131297109.setOnClickListener(null);
        view2131297109 = null;
        view2131296276.setOnClickListener(null);
        view2131296276 = null;

        // The base binding releases its own views last, after this class's fields are cleared.
        super.unbind();
    }
}
