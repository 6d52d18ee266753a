/*
 * Fills MyTeamActivity's three text-view fields from the layout and wires the right_btn and
 * team_manage_btn views to its onViewClicked through debounced listeners. The two views are kept
 * in view1 and view2 so that unbind can detach their listeners. unbind clears the fields and
 * listeners and then the base binding, and it rejects a second call.
 */
package com.prideza.app.model.me.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;

/**
 * Description：我的团队
 */
public class MyTeamActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MyTeamActivity target;
    /**
     * Kept only so unbind can remove the click listeners added in the constructor.
     */
    private View view1, view2;

    public MyTeamActivity_ViewBinding(MyTeamActivity target) {
        // Uses the decor view as the search root, so the ids must be present in the activity's
        // current layout.
        this(target, target.getWindow().getDecorView());
    }

    public MyTeamActivity_ViewBinding(MyTeamActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is missing or the view is not a TextView, and the quoted
        // name appears in that error.
        target.mAllPersonNumberTv = Utils.findRequiredViewAsType(source, R.id.all_person_number_tv, "field 'mAllPersonNumberTv'", TextView.class);
        target.mElitePersonNumberTv = Utils.findRequiredViewAsType(source, R.id.elite_person_number_tv, "field 'mElitePersonNumberTv'", TextView.class);
        target.mMyProfitTv = Utils.findRequiredViewAsType(source, R.id.my_profit_tv, "field 'mMyProfitTv'", TextView.class);
        view1 = Utils.findRequiredView(source, R.id.right_btn, "method 'onViewClicked'");
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Both buttons share the one onViewClicked, which tells them apart by view id.
        view2 = Utils.findRequiredView(source, R.id.team_manage_btn, "method 'onViewClicked'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        MyTeamActivity target = this.target;
        // A second unbind finds target already null and fails here instead of touching cleared
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAllPersonNumberTv = null;
        target.mElitePersonNumberTv = null;
        target.mMyProfitTv = null;

        // Listeners are detached before the references are dropped, because a nulled field could
        // no longer be reached to detach them.
        view1.setOnClickListener(null);
        view1 = null;
        view2.setOnClickListener(null);
        view2 = null;

        super.unbind();
    }
}
