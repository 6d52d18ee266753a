/*
 * Shows the user's income summary, a few stock figures and a line chart of the income list, with
 * links to the two detail screens. initView creates the presenter and requests the summary once.
 * The presenter answers through getUserIncomeInfo, which reveals root_view, fills the text fields
 * and passes the list to setchartData. setchartData rebuilds the entries and xAxisNameList fields;
 * the x-axis formatter reads labels from xAxisNameList by index. onViewClicked opens a tips popup
 * or one of the detail activities, and mPopupView tracks the popup until it is dismissed.
 */
package com.prideza.app.model.wallet.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.gyf.immersionbar.ImmersionBar;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity;
import com.prideza.app.base.dialog.MessageTipsDialog;
import com.prideza.app.entity.UserIncomeInfoBean;
import com.prideza.app.model.wallet.contract.ContributionContract;
import com.prideza.app.model.wallet.presenter.ContributionPresenter;
import com.prideza.app.model.wallet.ui.dialog.LineChartMarkView;
import com.prideza.app.util.NumUtil;
import com.prideza.app.util.TimeUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

import java.util.ArrayList;
import java.util.List;

public class ContributionActivity extends BaseActivity implements ContributionContract.ContributionView {


    @BindView(R.id.cumulative_money)
    TextView mCumulativeMoney;
    @BindView(R.id.yesterday_money)
    TextView mYesterdayMoney;
    @BindView(R.id.today_money)
    TextView mTodayMoney;
    @BindView(R.id.originalStock)
    TextView mOriginalStock;
    @BindView(R.id.consumeStock)
    TextView mConsumeStock;
    @BindView(R.id.toBeExpiredStock)
    TextView mToBeExpiredStock;
    @BindView(R.id.operationStock)
    TextView mOperationStock;
    @BindView(R.id.chart_layout)
    LinearLayout mChartLayout;
    @BindView(R.id.chart)
    LineChart mChart;
    @BindView(R.id.root_view)
    View root_view;


    /**
     * These are the chart points. Each point's x value is its position in the income list, so the
     * points run 0, 1, 2 and so on.
     */
    private List<Entry> entries = new ArrayList<>();
    private ContributionPresenter mPresenter;

    /**
     * Holds one date label per chart point, at the same index as its entry. The x-axis formatter
     * looks labels up here.
     */
    private List<String> xAxisNameList = new ArrayList<>();

    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_contribution;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.app_toolbar)
                .navigationBarColor(R.color.color_FFF)
                .statusBarDarkFont(true)
                .fullScreen(true)
                .addTag("PicAndColor")
                .init();
        mToolbar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mPresenter = new ContributionPresenter(this);
        mPresenter.onStart();
        // The summary is fetched only here, not on resume.
        mPresenter.showUserIncomeInfo();
    }


    @Override
    public void getUserIncomeInfo(UserIncomeInfoBean userIncomeInfoBean) {
        // A null bean changes nothing, so root_view keeps whatever visibility it had.
        if(userIncomeInfoBean!=null ){

            root_view.setVisibility(View.VISIBLE);

            //累计收益
            mCumulativeMoney.setText(NumUtil.customFormat00(userIncomeInfoBean.getTotalIncome()));

            //昨日收益
            mYesterdayMoney.setText(NumUtil.customFormat00(userIncomeInfoBean.getYesterdayIncome()));

            //预估今日收益
            mTodayMoney.setText(NumUtil.customFormat00(userIncomeInfoBean.getEstimateIncome()));

            //原始权重
            mOriginalStock.setText(userIncomeInfoBean.getOriginalStock()+"");

            //已消费权重
            mConsumeStock.setText(userIncomeInfoBean.getConsumeStock()+"");

            //有XX将失效
            mToBeExpiredStock.setText("有"+userIncomeInfoBean.getToBeExpiredStock()+"即将失效");

            //运营权重
            mOperationStock.setText(userIncomeInfoBean.getOperationStock()+"");

            setchartData(userIncomeInfoBean.getSevenIncomeList());
        }
    }

    private void setchartData(List<UserIncomeInfoBean.SevenIncomeListBean> args) {

        // Both lists are cleared first, so a second call replaces the old points and labels rather
        // than appending to them.
        entries.clear();
        xAxisNameList.clear();

        // A null or empty list hides the chart container. The chart below is still configured, but
        // with an empty data set.
        if(args!=null && args.size()!=0){
            mChartLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < args.size(); i++) {
                // Example: three items give entries (0, v0), (1, v1) and (2, v2). They also give
                // three labels made by TimeUtils.getDateformat_M_D from each item's time.
                Entry entry = new Entry(i, (float) args.get(i).getIncomeValue());
                entries.add(entry);
                xAxisNameList.add(TimeUtils.getDateformat_M_D(args.get(i).getTime()));
            }

        }else {
            mChartLayout.setVisibility(View.GONE);
        }



        LineDataSet dataSet = new LineDataSet(entries, "Label"); // add entries to dataset

        dataSet.setColor(Color.parseColor("#5AD8A6"));
        dataSet.setCircleColor(Color.parseColor("#3E99FA"));

        // Values are not drawn over the points. The circles are filled, with no hole, and are 3
        // units in size.
        dataSet.setDrawValues(false);
        dataSet.setDrawCircleHole(false);
        dataSet.setCircleColor(Color.parseColor("#3E99FA"));
        dataSet.setCircleSize(3f);

        dataSet.setHighLightColor(Color.parseColor("#5AD8A6"));
        dataSet.setLineWidth(2f);
        // HORIZONTAL_BEZIER draws a smoothed curve through the points instead of straight
        // segments.
        dataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);



        YAxis rightAxis = mChart.getAxisRight();
        // Only the left y-axis is shown. Pinch and double-tap scaling is turned off.
        rightAxis.setEnabled(false);

        YAxis leftAxis = mChart.getAxisLeft();
        mChart.setScaleEnabled(false);
        leftAxis.setEnabled(true);
        leftAxis.setTextColor(Color.parseColor("#73333333"));



        XAxis xAxis = mChart.getXAxis();
        xAxis.setTextColor(Color.parseColor("#73333333"));
        xAxis.setTextSize(11f);


        // The x-axis starts at 0 to match the index of the first entry.
        xAxis.setAxisMinimum(0);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // A granularity of 1 keeps labels on whole index steps, so each label can map to exactly
        // one entry.
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The cast truncates the axis value to an index. For example, 2.0 gives the third
                // label. With three labels, -1 or 3 return an empty string, which avoids an
                // IndexOutOfBoundsException.
                int index = (int) value;
                if (index < 0 || index >= xAxisNameList.size()) {
                    return "";
                }
                return xAxisNameList.get(index);
            }
        });

        Legend legend = mChart.getLegend();
        // The legend shows no shape, and its text is white.
        legend.setForm(Legend.LegendForm.NONE);
        legend.setTextColor(Color.WHITE);



        Description description = new Description();
        description.setEnabled(false);
        mChart.setDescription(description);

        LineData lineData = new LineData(dataSet);

        mChart.setData(lineData);

        mChart.invalidate(); // refresh


        // LineChartMarkView is attached as the marker shown for a highlighted point.
        LineChartMarkView markView = new LineChartMarkView(mActivity);
        markView.setChartView(mChart);

        //自定义的markerview
        mChart.setMarker(markView);

        // 刷新图表
        mChart.invalidate();
        // The points animate upward over 1400 ms with an ease-in-out quadratic curve.
        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);


    }


    /**
     * This one handler serves all three bound ids and dispatches on the clicked view's id.
     */
    @OnClick({R.id.title_tips, R.id.accumu_latedincome_btn, R.id.details_view_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_tips:
                MessageTipsDialog mMessageTipsDialog = new MessageTipsDialog(mActivity, "收益说明", getResources().getString(R.string.Contribution_Tips));
                // The tips dialog is shown as a custom XPopup anchored to a new View that is not
                // in the layout. The dismiss callback resets mPopupView to null.
                mPopupView = new XPopup.Builder(mActivity)
                        .atView(new View(mActivity))
                        .setPopupCallback(new SimpleCallback() {
                            @Override
                            public void onDismiss() {
                                super.onDismiss();
                                mPopupView = null;
                            }
                        }).asCustom(mMessageTipsDialog);
                mPopupView.show();
                break;
            case R.id.accumu_latedincome_btn:
                // Opens the income-flow list screen.
                startActivity(new Intent(mActivity, AccumuLatedincomeActivity.class));
                break;
            case R.id.details_view_btn:
                // Opens the stock-flow list screen.
                startActivity(new Intent(mActivity, ContributionDetailsActivity.class));
                break;
        }
    }

    /**
     * Holds the tips popup while it is showing. It is null before the first click and after a
     * dismiss.
     */
    private BasePopupView mPopupView;
}
