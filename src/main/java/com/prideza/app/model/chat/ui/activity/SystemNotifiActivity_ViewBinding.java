/*
 * Binds the title text, list and refresh layout of a SystemNotifiActivity to views found under a
 * given root view, and sets those fields back to null on unbind. The one-argument constructor uses
 * the window's decor view as that root. The base binding is set up first and torn down last, so
 * the base fields outlive these three.
 */
package com.prideza.app.model.chat.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SystemNotifiActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SystemNotifiActivity target;

    @UiThread
    public SystemNotifiActivity_ViewBinding(SystemNotifiActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SystemNotifiActivity_ViewBinding(SystemNotifiActivity target, View source) {
        super(target, source);

        this.target = target;

      target.mTitle = Utils.findRequiredViewAsType(source,R.id.title , "field 'mTitle'", TextView.class);
      target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        SystemNotifiActivity target = this.target;
        // A second unbind call finds the target already null and throws, so each binding can be
        // cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

      target.mTitle = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;

        super.unbind();
    }
}
