/*
 * Binds the red-packet screen's views onto MyRedPacketActivity's fields, routes clicks on the
 * title tips view to its onViewClicked, and undoes both in unbind. The two-argument constructor
 * first lets BaseActivity_ViewBinding bind its own views. It then looks up two text views, the
 * RecyclerView and the SmartRefreshLayout by id. unbind may run only once, because a second call
 * throws.
 */
package com.prideza.app.model.me.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Description：我的红包
 */
public class MyRedPacketActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MyRedPacketActivity target;
    private View view1;

    public MyRedPacketActivity_ViewBinding(MyRedPacketActivity target) {
        // Searches from the window's decor view, so every id must exist somewhere in the
        // activity's current layout, or the required-view lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public MyRedPacketActivity_ViewBinding(MyRedPacketActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mAvailamountTv = Utils.findRequiredViewAsType(source, R.id.availamount_tv, "field 'mAvailamountTv'", TextView.class);
        target.mTotalamountTv = Utils.findRequiredViewAsType(source, R.id.totalamount_tv, "field 'mTotalamountTv'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        view1 = Utils.findRequiredView(source, R.id.title_tips, "method 'onViewClicked'");
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so rapid taps reach onViewClicked once.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        MyRedPacketActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind hit the exception above instead
        // of running twice.
        this.target = null;

        target.mAvailamountTv = null;
        target.mTotalamountTv = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;

        // Removing the listener drops the anonymous class's captured reference to the activity, so
        // the view no longer holds it.
        view1.setOnClickListener(null);
        view1 = null;

        // The base binding is cleared last, mirroring the constructor, where it bound first.
        super.unbind();
    }
}
