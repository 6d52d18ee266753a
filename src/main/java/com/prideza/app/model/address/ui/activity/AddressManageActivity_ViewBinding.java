/*
 * Butter Knife binding for AddressManageActivity. It looks up the recycler view in the given root,
 * assigns it to the activity field, and routes clicks on the add button to onViewClicked. unbind
 * reverses this and may be called only once.
 */
package com.prideza.app.model.address.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;

public class AddressManageActivity_ViewBinding extends BaseActivity_ViewBinding {
    private AddressManageActivity target;

    /**
     * Kept only so unbind can remove the add button's click listener.
     */
    private View view7f090089;

    public AddressManageActivity_ViewBinding(AddressManageActivity target) {
        // Uses the window's decor view as the root for every view lookup.
        this(target, target.getWindow().getDecorView());
    }

    public AddressManageActivity_ViewBinding(AddressManageActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.add, "method 'onViewClicked'");
        view7f090089 = view;
        // Butter Knife's debouncing listener drops clicks that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddressManageActivity target = this.target;
        // A second call throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerview = null;

        view7f090089.setOnClickListener(null);
        view7f090089 = null;

        super.unbind();
    }
}
