/*
 * Looks up the title, list, refresh layout and description views of the bonus-detail screen and
 * stores them on IncomeDetailActivity. unbind nulls them once. No click handler is attached here.
 */
package com.prideza.app.model.wallet.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IncomeDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private IncomeDetailActivity target;

  public IncomeDetailActivity_ViewBinding(IncomeDetailActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public IncomeDetailActivity_ViewBinding(IncomeDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mDescribe = Utils.findRequiredViewAsType(source, R.id.describe, "field 'mDescribe'", TextView.class);
  }

  @Override
  public void unbind() {
    IncomeDetailActivity target = this.target;
    // The first unbind clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mDescribe = null;

    // The base binding cleans up its own views after this class's fields are cleared.
    super.unbind();
  }
}
