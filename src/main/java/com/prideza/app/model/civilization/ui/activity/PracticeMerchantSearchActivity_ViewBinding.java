/*
 * Connects PracticeMerchantSearchActivity's edit text and history list fields to its layout, and
 * sends taps on the clear, search and delete-history views to onViewClicked, which tells them
 * apart by view id. unbind reverses this and throws if run twice.
 */
package com.prideza.app.model.civilization.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;

public class PracticeMerchantSearchActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Held so unbind can clear the same activity's fields; it is null after unbinding.
     */
    private PracticeMerchantSearchActivity target;

    /**
     * All three clickable views are kept so unbind can remove the listeners set on them.
     */
    private View view2131298143;
    private View view2131297623;
    private View view2131297021;

    public PracticeMerchantSearchActivity_ViewBinding(PracticeMerchantSearchActivity target) {
        // Views are searched from the window's decor view, so this must run after the content view
        // is set.
        this(target, target.getWindow().getDecorView());
    }

    public PracticeMerchantSearchActivity_ViewBinding(final PracticeMerchantSearchActivity target, View source) {
        super(target, source);

        this.target = target;

        // Required lookups throw if the layout lacks the id, and the typed variant also checks the
        // view's class.
        target.mScreenEt = Utils.findRequiredViewAsType(source, R.id.screen_et, "field 'mScreenEt'", AppCompatEditText.class);
        target.mHistoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.history_recyclerview, "field 'mHistoryRecyclerView'", RecyclerView.class);
        view2131298143 = Utils.findRequiredView(source, R.id.clear_et, "method 'onViewClicked'");
        // The debouncing listener ignores a click that follows the previous one too closely, so a
        // double tap on search does not open two result pages.
        view2131298143.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2131297623 = Utils.findRequiredView(source, R.id.screen_btn, "method 'onViewClicked'");
        view2131297623.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2131297021 = Utils.findRequiredView(source, R.id.history_delete, "method 'onViewClicked'");
        view2131297021.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PracticeMerchantSearchActivity target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mScreenEt = null;
        target.mHistoryRecyclerView = null;

        // Removing the listeners drops the anonymous classes' reference to the activity.
        view2131298143.setOnClickListener(null);
        view2131298143 = null;
        view2131297623.setOnClickListener(null);
        view2131297623 = null;
        view2131297021.setOnClickListener(null);
        view2131297021 = null;

        // The base class unbinds last, after this class has cleared its own fields.
        super.unbind();
    }
}
