/*
 * Connects SpreeListActivity to its layout by looking up the recycler view and the refresh layout
 * under the given root and storing them in the activity's fields. unbind clears both fields and
 * throws if it is called a second time.
 */
package com.prideza.app.model.order.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SpreeListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SpreeListActivity target;

  @UiThread
  public SpreeListActivity_ViewBinding(SpreeListActivity target) {
    // When no root view is given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpreeListActivity_ViewBinding(SpreeListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SpreeListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second call fails at the check above.
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    super.unbind();
  }
}
