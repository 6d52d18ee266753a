/*
 * Binds the four views that AccumuLatedincomeActivity marks with @BindView, finding them in the
 * inflated layout, and clears those fields again in unbind. The one-argument constructor uses the
 * window's decor view as the root for the lookups.
 */
package com.prideza.app.model.wallet.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AccumuLatedincomeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AccumuLatedincomeActivity target;

  public AccumuLatedincomeActivity_ViewBinding(AccumuLatedincomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccumuLatedincomeActivity_ViewBinding(AccumuLatedincomeActivity target, View source) {
    // The base binding runs first, before this class fills its own four fields.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
    // quoted text names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mDescribe = Utils.findRequiredViewAsType(source, R.id.describe, "field 'mDescribe'", TextView.class);
  }

  @Override
  public void unbind() {
    AccumuLatedincomeActivity target = this.target;
    // A binding can be cleared only once, and a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mDescribe = null;

    // The base class's bindings are released after this class's own fields are nulled.
    super.unbind();
  }
}
