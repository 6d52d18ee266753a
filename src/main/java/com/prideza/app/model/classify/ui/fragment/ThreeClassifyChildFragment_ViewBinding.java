/*
 * Assigns ThreeClassifyChildFragment's banner, name text and grid views from the inflated layout
 * by id. unbind sets them back to null and throws if it is called a second time.
 */
package com.prideza.app.model.classify.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prideza.app.R;

public class ThreeClassifyChildFragment_ViewBinding implements Unbinder {
  private ThreeClassifyChildFragment target;

  public ThreeClassifyChildFragment_ViewBinding(ThreeClassifyChildFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", ImageView.class);
    target.mClassifyNameTv = Utils.findRequiredViewAsType(source, R.id.classifyName_tv, "field 'mClassifyNameTv'", TextView.class);
    target.mTabRecyclerview = Utils.findRequiredViewAsType(source, R.id.tab_recyclerview, "field 'mTabRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ThreeClassifyChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail on the null check above.
    this.target = null;

    target.mBanner = null;
    target.mClassifyNameTv = null;
    target.mTabRecyclerview = null;
  }
}
