/*
 * Binds StoreShopTraitActivity's edit text and list to views found by id, and routes clicks on
 * save_text and add_tab_btn to onViewClicked, which tells them apart by view id. Both clicked
 * views are kept in fields so that unbind can remove their listeners. unbind then nulls the
 * activity's fields, and it may run only once.
 */
package com.prideza.app.model.business_services.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;

public class StoreShopTraitActivity_ViewBinding extends BaseActivity_ViewBinding {
    private StoreShopTraitActivity target;

    /**
     * Holds the save_text view, while the next field holds add_tab_btn; both are kept only so that
     * unbind can reach them.
     */
    private View view2131297520;
    private View view2131296399;

    public StoreShopTraitActivity_ViewBinding(StoreShopTraitActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public StoreShopTraitActivity_ViewBinding(final StoreShopTraitActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.mTabEt = Utils.findRequiredViewAsType(source, R.id.tab_et, "field 'mTabEt'", AppCompatEditText.class);
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.save_text, "method 'onViewClicked'");
        view2131297520 = view;
        // DebouncingOnClickListener ignores further clicks until the main thread's next pass, so a
        // quick double tap on save starts one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_tab_btn, "method 'onViewClicked'");
        view2131296399 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        StoreShopTraitActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabEt = null;
        target.mRecyclerview = null;

        // The listeners are removed before the references are dropped, so the views stop calling
        // into the unbound activity.
        view2131297520.setOnClickListener(null);
        view2131297520 = null;
        view2131296399.setOnClickListener(null);
        view2131296399 = null;

        super.unbind();
    }
}
