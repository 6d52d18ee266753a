/*
 * Connects the goods-detail activity to its layout. Four views become activity fields, and six
 * others get debouncing click listeners that all call the activity's single onViewClicked with the
 * clicked view. The constructor binds the base class first, then this class's views. unbind clears
 * the fields, detaches every listener and then calls the base unbind. Each clickable view is kept
 * in its own private field only so unbind can reach it again.
 */
package com.prideza.app.model.order.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;

public class GoodsDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set in the constructor and nulled by unbind, which uses that null as its already-cleared
     * marker.
     */
    private GoodsDetailsActivity target;

    /**
     * The six clickable views, held for unbind; none of them is also exposed as a field of the
     * activity.
     */
    private View view7f0905a7;
    private View view7f090623;
    private View view7f0905a8;
    private View view7f090127;
    private View view7f09008d;
    private View view7f090121;

    public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target) {
        // Uses the decor view as the search root, so any id in the activity's window can be found.
        this(target, target.getWindow().getDecorView());
    }

    public GoodsDetailsActivity_ViewBinding(final GoodsDetailsActivity target, View source) {
        super(target, source);

        this.target = target;

        // A missing id throws at once with the quoted description, so a layout that drops this
        // view fails at bind time.
        target.mTitleBack = Utils.findRequiredView(source, R.id.title_back, "field 'mTitleBack'");
        // Typed lookups cast to the given class and fail if a different widget sits under that id.
        target.mImgRecyclerview = Utils.findRequiredViewAsType(source, R.id.img_recyclerview, "field 'mImgRecyclerview'", RecyclerView.class);
        target.mStartCollectionBtn = Utils.findRequiredView(source, R.id.start_collection_btn, "field 'mStartCollectionBtn'");
        target.mCollectionImg = Utils.findRequiredViewAsType(source, R.id.collection_img, "field 'mCollectionImg'", ImageView.class);
        View view;
        // From here on each view is looked up only for its click; all six share one handler, which
        // must tell them apart by the view it receives.
        view = Utils.findRequiredView(source, R.id.start_shop, "method 'onViewClicked'");
        view7f0905a7 = view;
        // The listener holds the final target, keeping the activity reachable until unbind clears
        // the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.title_share, "method 'onViewClicked'");
        view7f090623 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.start_shop_btn, "method 'onViewClicked'");
        view7f0905a8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.call_service, "method 'onViewClicked'");
        view7f090127 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_cart_btn, "method 'onViewClicked'");
        view7f09008d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.buy_now_btn, "method 'onViewClicked'");
        view7f090121 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        GoodsDetailsActivity target = this.target;
        // Calling unbind a second time throws here, because the first call nulled target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Only the four field bindings are cleared; the activity must not use these fields after
        // unbind.
        target.mTitleBack = null;
        target.mImgRecyclerview = null;
        target.mStartCollectionBtn = null;
        target.mCollectionImg = null;

        // Each listener is detached before its view field is dropped, since afterwards the view
        // could no longer be reached to release the captured activity.
        view7f0905a7.setOnClickListener(null);
        view7f0905a7 = null;
        view7f090623.setOnClickListener(null);
        view7f090623 = null;
        view7f0905a8.setOnClickListener(null);
        view7f0905a8 = null;
        view7f090127.setOnClickListener(null);
        view7f090127 = null;
        view7f09008d.setOnClickListener(null);
        view7f09008d = null;
        view7f090121.setOnClickListener(null);
        view7f090121 = null;

        // Parent bindings are released after this class's, the reverse of the constructor.
        super.unbind();
    }
}
