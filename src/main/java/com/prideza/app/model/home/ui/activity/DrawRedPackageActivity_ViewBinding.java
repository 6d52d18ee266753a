/*
 * Looks up six views of DrawRedPackageActivity by id and writes them into its fields, then clears
 * those fields on unbind. Every lookup is required: a missing id, or a view of another class,
 * fails at construction with the quoted field name in the error. The base class binds its own part
 * first through super, and unbind clears this class's fields before calling super.
 */
package com.prideza.app.model.home.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the red packet totals, the list and its refresh layout of DrawRedPackageActivity.
 */
public class DrawRedPackageActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null only while bound; unbind uses it to detect a second call.
   */
  private DrawRedPackageActivity target;

  public DrawRedPackageActivity_ViewBinding(DrawRedPackageActivity target) {
    // Binds against the whole window, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DrawRedPackageActivity_ViewBinding(DrawRedPackageActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mNumberTimes = Utils.findRequiredViewAsType(source, R.id.number_times, "field 'mNumberTimes'", TextView.class);
    target.mProvideRedpackage = Utils.findRequiredViewAsType(source, R.id.provide_redpackage, "field 'mProvideRedpackage'", TextView.class);
    target.mRedpackageMoney = Utils.findRequiredViewAsType(source, R.id.redpackage_money, "field 'mRedpackageMoney'", TextView.class);
    target.mTotalMoney = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'mTotalMoney'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DrawRedPackageActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNumberTimes = null;
    target.mProvideRedpackage = null;
    target.mRedpackageMoney = null;
    target.mTotalMoney = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    super.unbind();
  }
}
