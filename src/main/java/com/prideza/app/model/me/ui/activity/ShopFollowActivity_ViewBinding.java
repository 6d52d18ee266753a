/*
 * Binds ShopFollowActivity's tab layout and ApstsViewPager fields by id and clears them again in
 * unbind. There are no click bindings, so nothing is kept besides the target.
 */
package com.prideza.app.model.me.ui.activity;

import android.view.View;

import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;
import com.prideza.app.widget.ApstsViewPager;

/**
 * Description：关注的店铺
 */
public class ShopFollowActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ShopFollowActivity target;

    public ShopFollowActivity_ViewBinding(ShopFollowActivity target) {
        // Looks up from the decor view, so both ids must be in the activity's current layout.
        this(target, target.getWindow().getDecorView());
    }

    public ShopFollowActivity_ViewBinding(ShopFollowActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", SlidingTabLayout.class);
        // The lookup throws if the viewpager id is missing or its view is not an ApstsViewPager.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ApstsViewPager.class);
    }

    @Override
    public void unbind() {
        ShopFollowActivity target = this.target;
        // A second unbind fails here, because target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;

        // The base binding is released after the two fields are nulled.
        super.unbind();
    }
}
