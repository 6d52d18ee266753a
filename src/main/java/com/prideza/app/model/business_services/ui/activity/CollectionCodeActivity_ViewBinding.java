/*
 * Binds the mQrImg field of CollectionCodeActivity to the qr_img view in the given view tree,
 * which is the window's decor view by default, and sets the field back to null on unbind.
 * findRequiredViewAsType fails if the view is missing or has another type.
 */
package com.prideza.app.model.business_services.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;

public class CollectionCodeActivity_ViewBinding extends BaseActivity_ViewBinding{
    private CollectionCodeActivity target;

    public CollectionCodeActivity_ViewBinding(CollectionCodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CollectionCodeActivity_ViewBinding(CollectionCodeActivity target, View source) {
        super(target, source);
        this.target = target;
        target.mQrImg = Utils.findRequiredViewAsType(source, R.id.qr_img, "field 'mQrImg'", ImageView.class);
    }

    @Override
    public void unbind() {
        CollectionCodeActivity target = this.target;
        // A second unbind call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mQrImg = null;
        super.unbind();
    }
}
