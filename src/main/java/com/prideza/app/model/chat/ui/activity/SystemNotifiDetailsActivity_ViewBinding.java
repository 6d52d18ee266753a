/*
 * Binds the title, name, time and HTML-body text views of a SystemNotifiDetailsActivity to views
 * under a root view, and clears them on unbind. The one-argument constructor uses the window's
 * decor view as that root. The base binding is created first and cleared last.
 */
package com.prideza.app.model.chat.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;

public class SystemNotifiDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SystemNotifiDetailsActivity target;

    @UiThread
    public SystemNotifiDetailsActivity_ViewBinding(SystemNotifiDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SystemNotifiDetailsActivity_ViewBinding(SystemNotifiDetailsActivity target, View source) {
        super(target, source);

        this.target = target;

      target.mTitle = Utils.findRequiredViewAsType(source,R.id.title , "field 'mTitle'", TextView.class);
      target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
      target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
        target.mHtmlTv = Utils.findRequiredViewAsType(source, R.id.html_tv, "field 'mHtmlTv'", TextView.class);
    }

    @Override
    public void unbind() {
        SystemNotifiDetailsActivity target = this.target;
        // Calling unbind twice throws, because the first call has already set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

      target.mTitle = null;
      target.mName = null;
      target.mTime = null;
        target.mHtmlTv = null;

        super.unbind();
    }
}
