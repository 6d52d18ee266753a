/*
 * Connects the verification-code login screen's views and click handlers to the activity, and
 * releases them in unbind. The constructor finds each required view in the source view, casting
 * where the field type needs it. Clicks on the five buttons go to onViewClicked through
 * DebouncingOnClickListener. Each clickable view is kept in its own field so unbind can detach its
 * listener afterwards.
 */
package com.prideza.app.model.login.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;

public class VerificationCodeLoingActivity_ViewBinding extends BaseActivity_ViewBinding {
    private VerificationCodeLoingActivity target;

    private View view7f090177;
    private View view7f090371;
    private View view7f090099;
    private View view7f09052e;
    private View view7f090473;

    public VerificationCodeLoingActivity_ViewBinding(VerificationCodeLoingActivity target) {
        // With no source given, the window's decor view is searched, so every id must exist in the
        // activity's own layout.
        this(target, target.getWindow().getDecorView());
    }

    public VerificationCodeLoingActivity_ViewBinding(final VerificationCodeLoingActivity target, View source) {
        // The base binding runs first so the BaseActivity fields are set before this screen's
        // fields.
        super(target, source);

        this.target = target;

        View view;
        target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'mPhoneEt'", AppCompatEditText.class);
        target.mCodeTv = Utils.findRequiredViewAsType(source, R.id.code_tv, "field 'mCodeTv'", TextView.class);
        target.mCodeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'mCodeEt'", AppCompatEditText.class);
        // findRequiredView throws if the id is missing. The description string names both the
        // field and the method for that error message.
        view = Utils.findRequiredView(source, R.id.code_btn, "field 'mCodeBtn' and method 'onViewClicked'");
        target.mCodeBtn = view;
        view7f090177 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_btn, "field 'mLoginBtn' and method 'onViewClicked'");
        // The login button is found once as a plain View for the listener, then cast so the field
        // gets a Button; a wrong view type fails here.
        target.mLoginBtn = Utils.castView(view, R.id.login_btn, "field 'mLoginBtn'", Button.class);
        view7f090371 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mAgreementIv = Utils.findRequiredViewAsType(source, R.id.agreement_iv, "field 'mAgreementIv'", ImageView.class);
        // The agreement, service and privacy buttons are bound only for clicks and set no activity
        // field. Each is still kept so unbind can clear its listener.
        view = Utils.findRequiredView(source, R.id.agreement_btn, "method 'onViewClicked'");
        view7f090099 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.service_agreement_btn, "method 'onViewClicked'");
        view7f09052e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.privacy_policy_btn, "method 'onViewClicked'");
        view7f090473 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying target and nulling it first makes a second unbind call hit the check and throw
        // IllegalStateException.
        VerificationCodeLoingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's view fields drops its references to the views. Code still
        // running afterwards, such as the delayed login task, would then see null fields.
        target.mPhoneEt = null;
        target.mCodeTv = null;
        target.mCodeEt = null;
        target.mCodeBtn = null;
        target.mLoginBtn = null;
        target.mAgreementIv = null;

        // Listeners are removed from the stored views, not looked up again, so this works even
        // when the views are no longer in the hierarchy.
        view7f090177.setOnClickListener(null);
        view7f090177 = null;
        view7f090371.setOnClickListener(null);
        view7f090371 = null;
        view7f090099.setOnClickListener(null);
        view7f090099 = null;
        view7f09052e.setOnClickListener(null);
        view7f09052e = null;
        view7f090473.setOnClickListener(null);
        view7f090473 = null;

        // The base class clears its own bindings last, after this screen's fields are released.
        super.unbind();
    }
}
