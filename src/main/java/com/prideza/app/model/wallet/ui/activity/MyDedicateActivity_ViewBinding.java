/*
 * Connects the ten views of the contribution-summary screen to MyDedicateActivity's fields and
 * sends clicks on the title tips view to its onViewClicked. The constructor looks each view up by
 * id under the source root. unbind clears every field, removes the click listener and then lets
 * the base binding clean up. It can run only once.
 */
package com.prideza.app.model.wallet.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;

public class MyDedicateActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyDedicateActivity target;

  private View titleTipsView;

  public MyDedicateActivity_ViewBinding(MyDedicateActivity target) {
    // Uses the window's decor view as the root, so the activity's content must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public MyDedicateActivity_ViewBinding(MyDedicateActivity target, View source) {
    super(target, source);

    this.target = target;

    // root_view and mChartLayout are plain View fields, so they use findRequiredView, which checks
    // that the view is present but not its class.
    target.root_view = Utils.findRequiredView(source, R.id.root_view, "field 'root_view'");
    target.mCumulativeMoney = Utils.findRequiredViewAsType(source, R.id.cumulative_money, "field 'mCumulativeMoney'", TextView.class);
    target.mLeftMoney = Utils.findRequiredViewAsType(source, R.id.left_money, "field 'mLeftMoney'", TextView.class);
    target.mCenterMoney = Utils.findRequiredViewAsType(source, R.id.center_money, "field 'mCenterMoney'", TextView.class);
    target.mRightMoney = Utils.findRequiredViewAsType(source, R.id.right_money, "field 'mRightMoney'", TextView.class);
    target.mChartLayout = Utils.findRequiredView(source, R.id.chart_layout, "field 'mChartLayout'");
    // The pie chart must be the chart's PieChart class, or the lookup fails with the field name in
    // the error.
    target.mPieChart = Utils.findRequiredViewAsType(source, R.id.pie_chart, "field 'mPieChart'", PieChart.class);
    target.mPayTaxesScale = Utils.findRequiredViewAsType(source, R.id.pay_taxes_scale, "field 'mPayTaxesScale'", TextView.class);
    target.mAwardBonusScale = Utils.findRequiredViewAsType(source, R.id.award_bonus_scale, "field 'mAwardBonusScale'", TextView.class);
    target.mCharitableScale = Utils.findRequiredViewAsType(source, R.id.charitable_scale, "field 'mCharitableScale'", TextView.class);
    View view;
    // The quoted method name is used in the error message if title_tips is missing.
    view = Utils.findRequiredView(source, R.id.title_tips, "method 'onViewClicked'");
    titleTipsView = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // reset, so one tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyDedicateActivity target = this.target;
    // The first unbind clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root_view = null;
    target.mCumulativeMoney = null;
    target.mLeftMoney = null;
    target.mCenterMoney = null;
    target.mRightMoney = null;
    target.mChartLayout = null;
    target.mPieChart = null;
    target.mPayTaxesScale = null;
    target.mAwardBonusScale = null;
    target.mCharitableScale = null;

    // Detaching the listener stops the view from holding a reference through it to the activity.
    titleTipsView.setOnClickListener(null);
    titleTipsView = null;

    // The base binding is released after this class's own fields.
    super.unbind();
  }
}
