/*
 * Connects SuccessNameAttestationActivity to its layout. It fills the name, ID number and both
 * photo fields, and makes each photo a click target that calls onViewClicked. The two photo views
 * are also kept in fields of this class, so unbind can remove their listeners before it clears
 * every reference.
 */
package com.prideza.app.model.userinfo.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;

public class SuccessNameAttestationActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SuccessNameAttestationActivity target;

    private View view7f0902d0;
    private View view7f0902c3;

    public SuccessNameAttestationActivity_ViewBinding(SuccessNameAttestationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SuccessNameAttestationActivity_ViewBinding(final SuccessNameAttestationActivity target, View source) {
        super(target, source);
        this.target = target;

        target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
        target.mIdNumber = Utils.findRequiredViewAsType(source, R.id.id_number, "field 'mIdNumber'", TextView.class);
        View view;
        // The photo is both a bound field and a click source. It is looked up once with
        // findRequiredView, then cast to ImageView with castView, which fails with the quoted
        // description if the type does not match.
        view = Utils.findRequiredView(source, R.id.img_zhengmian, "field 'mImgZhengmian' and method 'onViewClicked'");
        target.mImgZhengmian = Utils.castView(view, R.id.img_zhengmian, "field 'mImgZhengmian'", ImageView.class);
        view7f0902d0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same pattern for the back photo, which reaches the img_fanmian case of onViewClicked.
        view = Utils.findRequiredView(source, R.id.img_fanmian, "field 'mImgFanmian' and method 'onViewClicked'");
        target.mImgFanmian = Utils.castView(view, R.id.img_fanmian, "field 'mImgFanmian'", ImageView.class);
        view7f0902c3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SuccessNameAttestationActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a repeated unbind hit the exception above.
        this.target = null;

        target.mName = null;
        target.mIdNumber = null;
        target.mImgZhengmian = null;
        target.mImgFanmian = null;

        view7f0902d0.setOnClickListener(null);
        view7f0902d0 = null;
        view7f0902c3.setOnClickListener(null);
        view7f0902c3 = null;

        super.unbind();
    }
}
