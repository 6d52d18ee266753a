/*
 * Butter Knife binding for NewAddressActivity. It assigns eight view fields from the given root
 * and routes clicks on the default switch, the delete button and the location button to
 * onViewClicked. unbind nulls the fields, detaches the three listeners, then lets the base binding
 * clean up. It may be called only once.
 */
package com.prideza.app.model.address.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;

public class NewAddressActivity_ViewBinding extends BaseActivity_ViewBinding {
    private NewAddressActivity target;

    /**
     * Views holding click listeners, kept so unbind can detach them: the default switch, the
     * delete button and the location button.
     */
    private View view7f0901cc;
    private View view7f0901cf;
    private View view7f090093;

    public NewAddressActivity_ViewBinding(NewAddressActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public NewAddressActivity_ViewBinding(NewAddressActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
        target.mNameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'mNameEt'", AppCompatEditText.class);
        target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'mPhoneEt'", AppCompatEditText.class);
        target.mRegionEt = Utils.findRequiredViewAsType(source, R.id.region_et, "field 'mRegionEt'", AppCompatEditText.class);
        target.mCityEt = Utils.findRequiredViewAsType(source, R.id.city_et, "field 'mCityEt'", AppCompatEditText.class);
        View view;
        // The default switch is both a field and a click target. It is found once as a plain View,
        // cast to ImageView for the field, and reused for the listener.
        view = Utils.findRequiredView(source, R.id.default_address_v1, "field 'mDefaultAddress' and method 'onViewClicked'");
        target.mDefaultAddress = Utils.castView(view, R.id.default_address_v1, "field 'mDefaultAddress'", ImageView.class);
        view7f0901cc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The commit button gets no listener here; its clicks are handled by the RxView
        // subscription in the activity.
        target.mCommitBtn = Utils.findRequiredViewAsType(source, R.id.commit_btn, "field 'mCommitBtn'", Button.class);
        view = Utils.findRequiredView(source, R.id.delete_btn, "field 'mDeleteBtn' and method 'onViewClicked'");
        target.mDeleteBtn = Utils.castView(view, R.id.delete_btn, "field 'mDeleteBtn'", Button.class);
        view7f0901cf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The location button is bound only for clicks and has no field in the activity.
        view = Utils.findRequiredView(source, R.id.address_location_btn, "method 'onViewClicked'");
        view7f090093 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NewAddressActivity target = this.target;
        // Clearing target first makes a second unbind call throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleText = null;
        target.mNameEt = null;
        target.mPhoneEt = null;
        target.mRegionEt = null;
        target.mCityEt = null;
        target.mDefaultAddress = null;
        target.mCommitBtn = null;
        target.mDeleteBtn = null;

        // Removing the listeners keeps late clicks from calling onViewClicked on an activity whose
        // view fields are now null.
        view7f0901cc.setOnClickListener(null);
        view7f0901cc = null;
        view7f0901cf.setOnClickListener(null);
        view7f0901cf = null;
        view7f090093.setOnClickListener(null);
        view7f090093 = null;

        // The base binding runs its own unbind last, after this class has cleared its fields and
        // listeners.
        super.unbind();
    }
}
