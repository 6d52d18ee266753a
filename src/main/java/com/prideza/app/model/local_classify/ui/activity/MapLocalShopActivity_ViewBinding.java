/*
 * Binds the map, name and address views of MapLocalShopActivity from a source view, and sends
 * clicks on the navigation, copy and back views to its onViewClicked. The three click views are
 * held in fields so unbind can remove their listeners after nulling the activity's view fields.
 * Each listener is a debouncing one, so rapid repeated taps are filtered before they reach the
 * activity.
 */
package com.prideza.app.model.local_classify.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;

public class MapLocalShopActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MapLocalShopActivity target;

  private View view7f0903e2;

  private View view7f0901a4;

  private View view7f09061d;

  public MapLocalShopActivity_ViewBinding(MapLocalShopActivity target) {
    // Uses the decor view as the search root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MapLocalShopActivity_ViewBinding(final MapLocalShopActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // This lookup only assigns the MapView field; the activity itself drives the map's lifecycle
    // calls.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mShopAddress = Utils.findRequiredViewAsType(source, R.id.shop_address, "field 'mShopAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.navigation_btn, "method 'onViewClicked'");
    view7f0903e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy, "method 'onViewClicked'");
    view7f0901a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    view7f09061d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MapLocalShopActivity target = this.target;
    // The null check on target makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.mName = null;
    target.mShopAddress = null;

    // Detaching the three listeners drops the anonymous classes' references to the activity.
    view7f0903e2.setOnClickListener(null);
    view7f0903e2 = null;
    view7f0901a4.setOnClickListener(null);
    view7f0901a4 = null;
    view7f09061d.setOnClickListener(null);
    view7f09061d = null;

    super.unbind();
  }
}
