/*
 * Assigns each view that LocalShopTipsActivity declares with @BindView from the given source view,
 * and nulls those fields again on unbind. Lookups are by resource id and fail at once if a
 * required view is missing or has the wrong type. No click listeners are registered here, so
 * unbind only releases field references before delegating to the base binding.
 */
package com.prideza.app.model.local_classify.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;

public class LocalShopTipsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LocalShopTipsActivity target;

  public LocalShopTipsActivity_ViewBinding(LocalShopTipsActivity target) {
    // The decor view is the search root, so the activity's layout must be in place before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public LocalShopTipsActivity_ViewBinding(LocalShopTipsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The section containers are looked up as plain Views with no cast, since they are only shown
    // or hidden.
    target.mTimeLayout = Utils.findRequiredView(source, R.id.time_layout, "field 'mTimeLayout'");
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.mintroduceLayout = Utils.findRequiredView(source, R.id.introduce_layout, "field 'mintroduceLayout'");
    target.introduce = Utils.findRequiredViewAsType(source, R.id.introduce, "field 'introduce'", TextView.class);
    target.mLabelLayout = Utils.findRequiredView(source, R.id.label_layout, "field 'mLabelLayout'");
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    target.mStoreDataPhotoLayout = Utils.findRequiredView(source, R.id.store_data_photo_layout, "field 'mStoreDataPhotoLayout'");
    target.store_data_photo = Utils.findRequiredViewAsType(source, R.id.store_data_photo, "field 'store_data_photo'", BGASortableNinePhotoLayout.class);
    target.mStoreAlbumPhotoLayout = Utils.findRequiredView(source, R.id.store_album_photo_layout, "field 'mStoreAlbumPhotoLayout'");
    target.store_album_photo = Utils.findRequiredViewAsType(source, R.id.store_album_photo, "field 'store_album_photo'", BGASortableNinePhotoLayout.class);
  }

  @Override
  public void unbind() {
    LocalShopTipsActivity target = this.target;
    // Calling unbind twice throws, since the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.mTimeLayout = null;
    target.time = null;
    target.mintroduceLayout = null;
    target.introduce = null;
    target.mLabelLayout = null;
    target.label = null;
    target.mStoreDataPhotoLayout = null;
    target.store_data_photo = null;
    target.mStoreAlbumPhotoLayout = null;
    target.store_album_photo = null;

    // The base class is unbound only after this class's fields are released.
    super.unbind();
  }
}
