/*
 * Binds the logistics picker's RecyclerView and WaveSideBar into the activity's fields by id,
 * after the base class has bound its own views. unbind nulls both fields, then defers to the
 * superclass. A second unbind throws because target is already null.
 */
package com.prideza.app.model.order.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;
import com.prideza.app.widget.WaveSideBar;

public class SelectLogisticsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SelectLogisticsActivity target;

  public SelectLogisticsActivity_ViewBinding(SelectLogisticsActivity target) {
    // Searches the activity's whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SelectLogisticsActivity_ViewBinding(SelectLogisticsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mWaveSideBar = Utils.findRequiredViewAsType(source, R.id.wavesidebar, "field 'mWaveSideBar'", WaveSideBar.class);
  }

  @Override
  public void unbind() {
    SelectLogisticsActivity target = this.target;
    // Guards against double unbinding, since target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mWaveSideBar = null;

    super.unbind();
  }
}
