/*
 * Binds the shop details screen's views and click handlers onto a ShopDetailsActivity, then clears
 * them again. The constructor looks up three views and assigns them into the activity's fields. It
 * attaches debounced click listeners on the share and more views, and both of them route to the
 * activity's single onViewClicked(View). unbind reverses the work, and it may run only once per
 * binding.
 */
package com.prideza.app.model.shopping.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ShopDetailsActivity target;

    /**
     * Kept so unbind can detach the click listeners that were set in the constructor.
     */
    private View view7f090532;
    private View view7f0903b8;

    /**
     * With no explicit root, views are searched from the activity window's decor view.
     */
    public ShopDetailsActivity_ViewBinding(ShopDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ShopDetailsActivity_ViewBinding(final ShopDetailsActivity target, View source) {
        super(target, source);

        this.target = target;

        // A required lookup throws if the id is absent or the view has another type, so the layout
        // must contain all three views.
        target.mTopImg = Utils.findRequiredViewAsType(source, R.id.top_img, "field 'mTopImg'", ImageView.class);
        target.mGoodsRecyclerview = Utils.findRequiredViewAsType(source, R.id.goods_recyclerview, "field 'mGoodsRecyclerview'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.share, "method 'onViewClicked'");
        view7f090532 = view;
        // Butterknife's debouncing listener ignores further clicks until the current one has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.more, "method 'onViewClicked'");
        view7f0903b8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ShopDetailsActivity target = this.target;
        // A second call fails fast because target was nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopImg = null;
        target.mGoodsRecyclerview = null;
        target.mRefreshLayout = null;

        view7f090532.setOnClickListener(null);
        view7f090532 = null;
        view7f0903b8.setOnClickListener(null);
        view7f0903b8 = null;

        // The base binding is released last, after this class's own fields are cleared.
        super.unbind();
    }
}
