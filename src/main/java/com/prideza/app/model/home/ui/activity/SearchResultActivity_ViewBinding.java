/*
 * Connects SearchResultActivity's annotated view fields and click handler to the views of its
 * layout, and later detaches them. The constructor looks up each required view under the given
 * root and casts it to the field's type. For the sort, screen, sales and price buttons it installs
 * a debouncing listener that forwards to onViewClicked and keeps the view in a field of this
 * class. unbind reverses all of this and may be called only once per binding.
 */
package com.prideza.app.model.home.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchResultActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SearchResultActivity target;

    private View view7f0904f8;
    private View view7f09046c;
    private View view7f090565;
    private View view7f090569;

    /**
     * Uses the window's decor view as the root, so lookups cover the activity's whole view tree.
     */
    public SearchResultActivity_ViewBinding(SearchResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.mScreenEt = Utils.findRequiredViewAsType(source, R.id.screen_et, "field 'mScreenEt'", AppCompatEditText.class);
        target.mSoldUnitTv = Utils.findRequiredViewAsType(source, R.id.sold_unit_tv, "field 'mSoldUnitTv'", TextView.class);
        target.mSoldUnitUpIv = Utils.findRequiredViewAsType(source, R.id.sold_unit_up_iv, "field 'mSoldUnitUpIv'", ImageView.class);
        target.mSoldUnitDownIv = Utils.findRequiredViewAsType(source, R.id.sold_unit_down_iv, "field 'mSoldUnitDownIv'", ImageView.class);
        target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
        target.mPriceUpIv = Utils.findRequiredViewAsType(source, R.id.price_up_iv, "field 'mPriceUpIv'", ImageView.class);
        target.mPriceDownIv = Utils.findRequiredViewAsType(source, R.id.price_down_iv, "field 'mPriceDownIv'", ImageView.class);
        // sort_btn is both a field and a click target, so it is found untyped, cast separately,
        // and then reused for the listener.
        view = Utils.findRequiredView(source, R.id.sort_btn, "field 'mSortBtn' and method 'onViewClicked'");
        target.mSortBtn = Utils.castView(view, R.id.sort_btn, "field 'mSortBtn'", TextView.class);
        view7f090569 = view;
        // Drops rapid repeated taps, then hands the view to onViewClicked, which branches on its
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        // The screen, sales and price buttons have no field on the activity, so the fields here
        // are the only way unbind can reach them to remove their listeners.
        view = Utils.findRequiredView(source, R.id.screen_btn, "method 'onViewClicked'");
        view7f0904f8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.sold_unit_btn, "method 'onViewClicked'");
        view7f090565 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.price_btn, "method 'onViewClicked'");
        view7f09046c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        SearchResultActivity target = this.target;
        // A second call finds target already null and throws instead of clearing the views twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Releases the activity's references to its views.
        target.mScreenEt = null;
        target.mSoldUnitTv = null;
        target.mSoldUnitUpIv = null;
        target.mSoldUnitDownIv = null;
        target.mPriceTv = null;
        target.mPriceUpIv = null;
        target.mPriceDownIv = null;
        target.mSortBtn = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;

        // Removing the listeners stops the views from holding listeners that point back to the
        // activity.
        view7f090569.setOnClickListener(null);
        view7f090569 = null;
        view7f0904f8.setOnClickListener(null);
        view7f0904f8 = null;
        view7f090565.setOnClickListener(null);
        view7f090565 = null;
        view7f09046c.setOnClickListener(null);
        view7f09046c = null;

        // The base binding is released last, after this class's own cleanup.
        super.unbind();
    }
}
