/*
 * Connects StoreManageActivity's fields and its onViewClicked handler to views in a layout, and
 * reverses the binding in unbind. Five text views (shop name, phone, business hours, introduction,
 * specialty) are both fields and click targets routed to the one onViewClicked. Four size labels
 * and four BGASortableNinePhotoLayout photo grids are bound as plain fields. The clickable views
 * are also kept in this class so unbind can remove their listeners before clearing the references.
 */
package com.prideza.app.model.business_services.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;

public class StoreManageActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind, which refuses to run twice.
   */
  private StoreManageActivity target;

  /**
   * Each of these five fields holds a clickable view only so unbind can clear its listener.
   */
  private View shopNameClick;

  private View shopPhoneClick;

  private View businessHoursClick;

  private View shopIntroduceClick;

  private View shopSpecialClick;

  public StoreManageActivity_ViewBinding(StoreManageActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  public StoreManageActivity_ViewBinding(final StoreManageActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if shop_name is missing, and castView throws if it is not a
    // TextView. Either way the message names the field.
    view = Utils.findRequiredView(source, R.id.shop_name, "field 'mShopName' and method 'onViewClicked'");
    target.mShopName = Utils.castView(view, R.id.shop_name, "field 'mShopName'", TextView.class);
    shopNameClick = view;
    // Every listener here forwards to the same onViewClicked, which must tell the views apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_phone, "field 'mShopPhone' and method 'onViewClicked'");
    target.mShopPhone = Utils.castView(view, R.id.shop_phone, "field 'mShopPhone'", TextView.class);
    shopPhoneClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The size labels and photo grids have no click binding, only field assignment.
    target.mCoverSize = Utils.findRequiredViewAsType(source, R.id.cover_size, "field 'mCoverSize'", TextView.class);
    // Photo grids are bound as BGASortableNinePhotoLayout, so the layout must declare that type at
    // these ids.
    target.mCoverPhoto = Utils.findRequiredViewAsType(source, R.id.cover_photo, "field 'mCoverPhoto'", BGASortableNinePhotoLayout.class);
    target.mBannerSize = Utils.findRequiredViewAsType(source, R.id.banner_size, "field 'mBannerSize'", TextView.class);
    target.mBannerPhoto = Utils.findRequiredViewAsType(source, R.id.banner_photo, "field 'mBannerPhoto'", BGASortableNinePhotoLayout.class);
    target.mStoreDataSize = Utils.findRequiredViewAsType(source, R.id.store_data_size, "field 'mStoreDataSize'", TextView.class);
    target.mStoreDataPhoto = Utils.findRequiredViewAsType(source, R.id.store_data_photo, "field 'mStoreDataPhoto'", BGASortableNinePhotoLayout.class);
    target.mStoreAlbumSize = Utils.findRequiredViewAsType(source, R.id.store_album_size, "field 'mStoreAlbumSize'", TextView.class);
    target.mStoreAlbumPhoto = Utils.findRequiredViewAsType(source, R.id.store_album_photo, "field 'mStoreAlbumPhoto'", BGASortableNinePhotoLayout.class);
    // Business hours follows the same find, cast and listen steps as the shop name.
    view = Utils.findRequiredView(source, R.id.business_hours_tv, "field 'mBusinessHoursTv' and method 'onViewClicked'");
    target.mBusinessHoursTv = Utils.castView(view, R.id.business_hours_tv, "field 'mBusinessHoursTv'", TextView.class);
    businessHoursClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_introduce, "field 'mShopIntroduce' and method 'onViewClicked'");
    target.mShopIntroduce = Utils.castView(view, R.id.shop_introduce, "field 'mShopIntroduce'", TextView.class);
    shopIntroduceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_special, "field 'mShopSpecial' and method 'onViewClicked'");
    target.mShopSpecial = Utils.castView(view, R.id.shop_special, "field 'mShopSpecial'", TextView.class);
    shopSpecialClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StoreManageActivity target = this.target;
    // Guards against a second unbind, which would otherwise meet null click views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all thirteen bound fields, including the photo grids.
    target.mShopName = null;
    target.mShopPhone = null;
    target.mCoverSize = null;
    target.mCoverPhoto = null;
    target.mBannerSize = null;
    target.mBannerPhoto = null;
    target.mStoreDataSize = null;
    target.mStoreDataPhoto = null;
    target.mStoreAlbumSize = null;
    target.mStoreAlbumPhoto = null;
    target.mBusinessHoursTv = null;
    target.mShopIntroduce = null;
    target.mShopSpecial = null;

    // Listeners are removed before the references are dropped, so the views stop calling back into
    // the activity.
    shopNameClick.setOnClickListener(null);
    shopNameClick = null;
    shopPhoneClick.setOnClickListener(null);
    shopPhoneClick = null;
    businessHoursClick.setOnClickListener(null);
    businessHoursClick = null;
    shopIntroduceClick.setOnClickListener(null);
    shopIntroduceClick = null;
    shopSpecialClick.setOnClickListener(null);
    shopSpecialClick = null;

    // The base binding's own cleanup runs after this class's fields are cleared.
    super.unbind();
  }
}
