/*
 * Connects PracticeMerchantInfoActivity's fields and click handling to the views of its layout
 * with ButterKnife helpers. The constructor fills seven view fields and sends taps on the call and
 * share views to onViewClicked, which tells them apart by view id; unbind undoes all of this and
 * may run only once.
 */
package com.prideza.app.model.civilization.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;
import com.prideza.app.widget.convenientbanner.ConvenientBanner;

public class PracticeMerchantInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Held so unbind can clear the same activity's fields; it is null after unbinding.
     */
    private PracticeMerchantInfoActivity target;

    /**
     * Both clickable views are kept so unbind can remove the listeners set on them.
     */
    private View view2131298489;
    private View view2131297827;

    public PracticeMerchantInfoActivity_ViewBinding(PracticeMerchantInfoActivity target) {
        // With no explicit root, views are searched from the window's decor view, so this must run
        // after the content view is set.
        this(target, target.getWindow().getDecorView());
    }

    public PracticeMerchantInfoActivity_ViewBinding(final PracticeMerchantInfoActivity target, View source) {
        super(target, source);

        this.target = target;

        // Required lookups throw if the layout lacks the id, and the typed variant also checks the
        // view's class.
        target.mTitleBack = Utils.findRequiredView(source, R.id.title_back, "field 'mTitleBack'");
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mBannerNull = Utils.findRequiredViewAsType(source, R.id.banner_null, "field 'mBannerNull'", ImageView.class);
        target.mBannerLayout = Utils.findRequiredView(source, R.id.banner_layout, "field 'mBannerLayout'");
        target.mTopBanner = Utils.findRequiredViewAsType(source, R.id.top_banner, "field 'mTopBanner'", ConvenientBanner.class);
        target.mBannerPageNumber = Utils.findRequiredViewAsType(source, R.id.banner_page_number, "field 'mBannerPageNumber'", TextView.class);
        target.mShopAddress = Utils.findRequiredViewAsType(source, R.id.shop_address, "field 'mShopAddress'", TextView.class);
        view2131298489 = Utils.findRequiredView(source, R.id.call_phone, "method 'onViewClicked'");
        // DebouncingOnClickListener ignores a click that follows the previous one too closely,
        // which stops a quick double tap from being handled twice.
        view2131298489.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2131297827 = Utils.findRequiredView(source, R.id.title_share, "method 'onViewClicked'");
        view2131297827.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PracticeMerchantInfoActivity target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBack = null;
        target.mTitle = null;
        target.mBannerNull = null;
        target.mBannerLayout = null;
        target.mTopBanner = null;
        target.mBannerPageNumber = null;
        target.mShopAddress = null;

        // Removing the listeners drops the anonymous classes' reference to the activity.
        view2131298489.setOnClickListener(null);
        view2131298489 = null;
        view2131297827.setOnClickListener(null);
        view2131297827 = null;

        // The base class unbinds last, after this class has cleared its own fields.
        super.unbind();
    }
}
