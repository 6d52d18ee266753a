/*
 * Connects MyDedicateV2Activity to its layout. The constructor looks up five views by id into the
 * activity's fields and routes clicks on the tips view to onViewClicked, and unbind undoes both.
 * The one-argument constructor searches the window's decor view, so the activity's content must
 * already be set.
 */
package com.prideza.app.model.wallet.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyDedicateV2Activity_ViewBinding extends BaseActivity_ViewBinding {
  private MyDedicateV2Activity target;

  private View titleTipsView;

  @UiThread
  public MyDedicateV2Activity_ViewBinding(MyDedicateV2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDedicateV2Activity_ViewBinding(MyDedicateV2Activity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the quoted
    // field in the message.
    target.mAllPlatformContribution = Utils.findRequiredViewAsType(source, R.id.all_platform_contribution, "field 'mAllPlatformContribution'", TextView.class);
    target.mAllPersonalContribution = Utils.findRequiredViewAsType(source, R.id.all_personal_contribution, "field 'mAllPersonalContribution'", TextView.class);
    target.twoBarChart = Utils.findRequiredViewAsType(source, R.id.bar_chart2, "field 'twoBarChart'", BarChart.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.title_tips, "method 'onViewClicked'");
    titleTipsView = view;
    // The debouncing listener drops further clicks until the main thread has run a reset posted
    // after the first, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyDedicateV2Activity target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAllPlatformContribution = null;
    target.mAllPersonalContribution = null;
    target.twoBarChart = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    // Removing the listener drops its path back to the activity through target.
    titleTipsView.setOnClickListener(null);
    titleTipsView = null;

    super.unbind();
  }
}
