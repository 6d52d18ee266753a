/*
 * Fills the activity's map view, result list and refresh layout fields by looking up their IDs, on
 * top of what the base binding does. The one-argument constructor searches the window's decor
 * view, and the two-argument one searches any given view. unbind clears the three fields, then the
 * base bindings.
 */
package com.prideza.app.model.address.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchAddressMapActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SearchAddressMapActivity target;

  public SearchAddressMapActivity_ViewBinding(SearchAddressMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchAddressMapActivity_ViewBinding(SearchAddressMapActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SearchAddressMapActivity target = this.target;
    // A second unbind finds target already cleared and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    super.unbind();
  }
}
