/*
 * Binds ContributionActivity's ten annotated views from the layout and attaches one click listener
 * to each of three views, then undoes both in unbind. Each listener forwards the clicked view to
 * target.onViewClicked, which picks the action by the view's id. The three view fields keep the
 * clickable views so that unbind can detach their listeners.
 */
package com.prideza.app.model.wallet.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;

public class ContributionActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ContributionActivity target;

  /**
   * Holds the title_tips view so its listener can be removed in unbind.
   */
  private View view2131297830;

  /**
   * Holds the accumu_latedincome_btn view so its listener can be removed in unbind.
   */
  private View view2131296362;

  /**
   * Holds the details_view_btn view so its listener can be removed in unbind.
   */
  private View view2131296734;

  public ContributionActivity_ViewBinding(ContributionActivity target) {
    // Without an explicit root, views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ContributionActivity_ViewBinding(final ContributionActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // root_view is only needed as a plain View, so it is looked up without a type cast.
    target.root_view =  Utils.findRequiredView(source, R.id.root_view, "field 'root_view'");

    target.mCumulativeMoney = Utils.findRequiredViewAsType(source, R.id.cumulative_money, "field 'mCumulativeMoney'", TextView.class);
    target.mYesterdayMoney = Utils.findRequiredViewAsType(source, R.id.yesterday_money, "field 'mYesterdayMoney'", TextView.class);
    target.mTodayMoney = Utils.findRequiredViewAsType(source, R.id.today_money, "field 'mTodayMoney'", TextView.class);
    target.mOriginalStock = Utils.findRequiredViewAsType(source, R.id.originalStock, "field 'mOriginalStock'", TextView.class);
    target.mConsumeStock = Utils.findRequiredViewAsType(source, R.id.consumeStock, "field 'mConsumeStock'", TextView.class);
    target.mToBeExpiredStock = Utils.findRequiredViewAsType(source, R.id.toBeExpiredStock, "field 'mToBeExpiredStock'", TextView.class);
    target.mOperationStock = Utils.findRequiredViewAsType(source, R.id.operationStock, "field 'mOperationStock'", TextView.class);
    target.mChartLayout = Utils.findRequiredViewAsType(source, R.id.chart_layout, "field 'mChartLayout'", LinearLayout.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mChart'", LineChart.class);
    // The quoted text names the handler method in the error thrown if this id is missing.
    view = Utils.findRequiredView(source, R.id.title_tips, "method 'onViewClicked'");
    view2131297830 = view;
    // DebouncingOnClickListener drops repeated clicks that arrive close together, then calls
    // doClick. The activity is captured as final so the anonymous listener can call it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.accumu_latedincome_btn, "method 'onViewClicked'");
    view2131296362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.details_view_btn, "method 'onViewClicked'");
    view2131296734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ContributionActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root_view = null;
    target.mCumulativeMoney = null;
    target.mYesterdayMoney = null;
    target.mTodayMoney = null;
    target.mOriginalStock = null;
    target.mConsumeStock = null;
    target.mToBeExpiredStock = null;
    target.mOperationStock = null;
    target.mChartLayout = null;
    target.mChart = null;

    // Each listener captures the activity, so it is detached before the view reference is dropped.
    // This keeps the views from holding the activity.
    view2131297830.setOnClickListener(null);
    view2131297830 = null;
    view2131296362.setOnClickListener(null);
    view2131296362 = null;
    view2131296734.setOnClickListener(null);
    view2131296734 = null;

    // The base binding is released last, after this class's own fields and listeners.
    super.unbind();
  }
}
