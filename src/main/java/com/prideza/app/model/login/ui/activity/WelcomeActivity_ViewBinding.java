/*
 * Connects the welcome screen's image and skip label to the activity and sends debounced clicks on
 * the skip label to onViewClicked. unbind clears both fields and the listener, and throws if it is
 * called a second time.
 */
package com.prideza.app.model.login.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;

public class WelcomeActivity_ViewBinding extends BaseActivity_ViewBinding {
    private WelcomeActivity target;

    private View view7f09055a;

    public WelcomeActivity_ViewBinding(WelcomeActivity target) {
        // With no source given, the window's decor view is searched for both ids.
        this(target, target.getWindow().getDecorView());
    }

    public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.skip, "field 'mSkip' and method 'onViewClicked'");
        // The skip view is found once for its listener and cast to TextView for the field; a wrong
        // type fails here.
        target.mSkip = Utils.castView(view, R.id.skip, "field 'mSkip'", TextView.class);
        view7f09055a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WelcomeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImg = null;
        target.mSkip = null;

        // The listener is removed before the stored view is dropped, then the base class clears
        // its own bindings.
        view7f09055a.setOnClickListener(null);
        view7f09055a = null;

        super.unbind();
    }
}
