/*
 * Links each @BindView field of LocalCategoryActivity to its view in the layout, and clears those
 * links on unbind. The constructor looks up every view by id under a root view and writes it into
 * the activity's field. unbind sets each of those fields back to null, then lets the base binding
 * clear its own.
 */
package com.prideza.app.model.local_classify.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LocalCategoryActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind uses it to tell a first call from a repeated
   * one.
   */
  private LocalCategoryActivity target;

  @UiThread
  public LocalCategoryActivity_ViewBinding(LocalCategoryActivity target) {
    // With no root given, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocalCategoryActivity_ViewBinding(LocalCategoryActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredView throws when an id is missing, and its message names the field. The AsType
    // form also casts the view to the given class.
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
    target.mScreenEtLayout = Utils.findRequiredView(source, R.id.screen_et_layout, "field 'mScreenEtLayout'");
    target.mScreenEt = Utils.findRequiredViewAsType(source, R.id.screen_et, "field 'mScreenEt'", AppCompatEditText.class);
    target.classifyTabLayout = Utils.findRequiredView(source, R.id.classify_tab_layout, "field 'classifyTabLayout'");
    target.mAllTv = Utils.findRequiredViewAsType(source, R.id.all_tv, "field 'mAllTv'", TextView.class);
    target.mAllImg = Utils.findRequiredViewAsType(source, R.id.all_img, "field 'mAllImg'", ImageView.class);
    target.mAllBtn = Utils.findRequiredView(source, R.id.all_btn, "field 'mAllBtn'");
    target.mNearbyTv = Utils.findRequiredViewAsType(source, R.id.nearby_tv, "field 'mNearbyTv'", TextView.class);
    target.mNearbyImg = Utils.findRequiredViewAsType(source, R.id.nearby_img, "field 'mNearbyImg'", ImageView.class);
    target.mNearbyBtn = Utils.findRequiredView(source, R.id.nearby_btn, "field 'mNearbyBtn'");
    target.mSortTv = Utils.findRequiredViewAsType(source, R.id.sort_tv, "field 'mSortTv'", TextView.class);
    target.mSortImg = Utils.findRequiredViewAsType(source, R.id.sort_img, "field 'mSortImg'", ImageView.class);
    target.mSortBtn = Utils.findRequiredView(source, R.id.sort_btn, "field 'mSortBtn'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LocalCategoryActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.mScreenEtLayout = null;
    target.mScreenEt = null;
    target.classifyTabLayout = null;
    target.mAllTv = null;
    target.mAllImg = null;
    target.mAllBtn = null;
    target.mNearbyTv = null;
    target.mNearbyImg = null;
    target.mNearbyBtn = null;
    target.mSortTv = null;
    target.mSortImg = null;
    target.mSortBtn = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    // The base class clears its own bindings after this class's fields are nulled.
    super.unbind();
  }
}
