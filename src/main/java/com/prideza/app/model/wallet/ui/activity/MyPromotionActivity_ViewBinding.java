/*
 * Connects MyPromotionActivity to its layout. The constructor fills six view fields by id and
 * sends clicks on the tips view and on the accumulated-income button to onViewClicked, where the
 * view's id picks the action. unbind clears the fields and both listeners. The one-argument
 * constructor searches the window's decor view.
 */
package com.prideza.app.model.wallet.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;

public class MyPromotionActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyPromotionActivity target;

  private View titleTipsView;

  private View accumuLatedincomeBtnView;

  @UiThread
  public MyPromotionActivity_ViewBinding(MyPromotionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPromotionActivity_ViewBinding(MyPromotionActivity target, View source) {
    super(target, source);

    this.target = target;

    // root_view is looked up as a plain View with no type check. The other five are checked
    // against their field types, and every lookup throws if the id is missing.
    target.root_view = Utils.findRequiredView(source, R.id.root_view, "field 'root_view'");
    target.mCumulativeMoney = Utils.findRequiredViewAsType(source, R.id.cumulative_money, "field 'mCumulativeMoney'", TextView.class);
    target.mYesterdayMoney = Utils.findRequiredViewAsType(source, R.id.yesterday_money, "field 'mYesterdayMoney'", TextView.class);
    target.mTodayMoney = Utils.findRequiredViewAsType(source, R.id.today_money, "field 'mTodayMoney'", TextView.class);
    target.mChartLayout = Utils.findRequiredViewAsType(source, R.id.chart_layout, "field 'mChartLayout'", LinearLayout.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mChart'", LineChart.class);
    View view;
    view = Utils.findRequiredView(source, R.id.title_tips, "method 'onViewClicked'");
    titleTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same local is reused for the second click target, and both listeners call the one
    // handler with the clicked view.
    view = Utils.findRequiredView(source, R.id.accumu_latedincome_btn, "method 'onViewClicked'");
    accumuLatedincomeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyPromotionActivity target = this.target;
    // A second call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root_view = null;
    target.mCumulativeMoney = null;
    target.mYesterdayMoney = null;
    target.mTodayMoney = null;
    target.mChartLayout = null;
    target.mChart = null;

    // Both listeners are removed, so neither view keeps a path back to the activity.
    titleTipsView.setOnClickListener(null);
    titleTipsView = null;
    accumuLatedincomeBtnView.setOnClickListener(null);
    accumuLatedincomeBtnView = null;

    super.unbind();
  }
}
