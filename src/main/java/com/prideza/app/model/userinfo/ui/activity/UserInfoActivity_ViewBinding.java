/*
 * Connects UserInfoActivity to its layout. Four display views are stored in the activity's fields,
 * and eight row views get click listeners that all call onViewClicked, which tells them apart by
 * view id. Each clickable view is also kept in a field of this class, so unbind can remove its
 * listener before both sets of references are cleared.
 */
package com.prideza.app.model.userinfo.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;
import com.prideza.app.widget.RoundImageView;

public class UserInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
    private UserInfoActivity target;

    private View view7f09028c;
    private View view7f0903ec;
    private View view7f09045a;
    private View view7f0906eb;
    private View view7f0906f4;
    private View view7f0903da;
    private View view7f0900c4;
    private View view7f090531;

    public UserInfoActivity_ViewBinding(UserInfoActivity target) {
        // Uses the window's decor view as the root, so any id in the activity's whole window can
        // be found.
        this(target, target.getWindow().getDecorView());
    }

    public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
        super(target, source);
        this.target = target;

        target.mHeadImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'mHeadImg'", RoundImageView.class);
        target.mNickNameTv = Utils.findRequiredViewAsType(source, R.id.nick_name_tv, "field 'mNickNameTv'", TextView.class);
        target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'mPhoneTv'", TextView.class);
        // authentication_status is bound with findRequiredView and no cast, matching the plain
        // View type of mAuthenticationStatus, whose visibility is all the activity changes.
        target.mAuthenticationStatus = Utils.findRequiredView(source, R.id.authentication_status, "field 'mAuthenticationStatus'");
        View view;
        // head_btn leads to the permission check and photo picker branch.
        view = Utils.findRequiredView(source, R.id.head_btn, "method 'onViewClicked'");
        view7f09028c = view;
        // Each debouncing listener drops a tap that comes too soon after another, which keeps a
        // double tap from opening a screen or the picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.nick_name_btn, "method 'onViewClicked'");
        view7f0903ec = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.phone_btn, "method 'onViewClicked'");
        view7f09045a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wx_bind, "method 'onViewClicked'");
        view7f0906eb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // zfb_bind and the three rows after it do nothing in onViewClicked until the profile has
        // loaded.
        view = Utils.findRequiredView(source, R.id.zfb_bind, "method 'onViewClicked'");
        view7f0906f4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.name_attestation_btn, "method 'onViewClicked'");
        view7f0903da = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bank_binding_btn, "method 'onViewClicked'");
        view7f0900c4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // setting_password_btn is the last bound view. Its branch chooses between the verification
        // prompt, the identity check and the password change screen.
        view = Utils.findRequiredView(source, R.id.setting_password_btn, "method 'onViewClicked'");
        view7f090531 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UserInfoActivity target = this.target;
        // target doubles as the bound flag: unbind nulls it right away, so a second call throws
        // here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields stops the activity from pointing at views after unbinding.
        target.mHeadImg = null;
        target.mNickNameTv = null;
        target.mPhoneTv = null;
        target.mAuthenticationStatus = null;

        // The anonymous listeners capture target, so removing them stops the views from keeping a
        // path back to the activity once the references are dropped.
        view7f09028c.setOnClickListener(null);
        view7f09028c = null;
        view7f0903ec.setOnClickListener(null);
        view7f0903ec = null;
        view7f09045a.setOnClickListener(null);
        view7f09045a = null;
        view7f0906eb.setOnClickListener(null);
        view7f0906eb = null;
        view7f0906f4.setOnClickListener(null);
        view7f0906f4 = null;
        view7f0903da.setOnClickListener(null);
        view7f0903da = null;
        view7f0900c4.setOnClickListener(null);
        view7f0900c4 = null;
        view7f090531.setOnClickListener(null);
        view7f090531 = null;

        // The base binding's unbind runs last, after this class's own views are released.
        super.unbind();
    }
}
