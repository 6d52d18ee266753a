/*
 * Shows the user's promotion income: total, yesterday and today amounts, plus a line chart of
 * recent daily income. It also has a tips popup and a button that opens IncomeDetailActivity.
 * initView creates the presenter and requests the data, which returns through
 * getUserExtensionInfo; that fills the text views and hands the daily list to setchartData.
 * setchartData rebuilds entries and xAxisNameList, fields the axis label formatter also reads
 * whenever the chart draws, so labels follow the latest data.
 */
package com.prideza.app.model.wallet.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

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
import com.prideza.app.entity.UserExtensionInfoBean;
import com.prideza.app.model.wallet.contract.MyPromotionContract;
import com.prideza.app.model.wallet.presenter.MyPromotionPresenter;
import com.prideza.app.model.wallet.ui.dialog.LineChartMarkView;
import com.prideza.app.util.NumUtil;
import com.prideza.app.util.TimeUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的推广
 */
public class MyPromotionActivity extends BaseActivity implements MyPromotionContract.MyPromotionView {
    @BindView(R.id.cumulative_money)
    TextView mCumulativeMoney;
    @BindView(R.id.yesterday_money)
    TextView mYesterdayMoney;
    @BindView(R.id.today_money)
    TextView mTodayMoney;

    @BindView(R.id.chart_layout)
    LinearLayout mChartLayout;
    @BindView(R.id.chart)
    LineChart mChart;
    @BindView(R.id.root_view)
    View root_view;

    private MyPromotionPresenter mPresenter;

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
    protected int getChildContentViewId() {
        return R.layout.activity_mypromotion;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        mPresenter = new MyPromotionPresenter(this);
        mPresenter.onStart();
        mPresenter.showUserExtensionInfo();
    }


    @Override
    public void getUserExtensionInfo(UserExtensionInfoBean mBean) {
        // A null result changes nothing, so root_view keeps whatever visibility it had; only a
        // non-null result makes it visible.
        if (mBean!=null){
            root_view.setVisibility(View.VISIBLE);
            mCumulativeMoney.setText(NumUtil.customFormat00(mBean.getTotalIncome()));
            mYesterdayMoney.setText(NumUtil.customFormat00(mBean.getYesterdayIncome()));
            mTodayMoney.setText(NumUtil.customFormat00(mBean.getTodayIncome()));
            setchartData(mBean.getSevenIncomeList());
        }

    }


    /**
     * Points and date labels are kept in step: the point at list index i has x = i, and its label
     * is xAxisNameList.get(i).
     */
    private List<Entry> entries = new ArrayList<>();
    private List<String> xAxisNameList = new ArrayList<>();

    private void setchartData(List<UserExtensionInfoBean.SevenIncomeListBean> sevenIncomeList) {
        // Both lists are cleared first, so a second call does not add to the previous days.
        entries.clear();
        xAxisNameList.clear();
        // A null or empty list hides the chart container, but the chart is still given a data set,
        // one with no entries.
        if (sevenIncomeList != null && sevenIncomeList.size() != 0) {
            mChartLayout.setVisibility(View.VISIBLE);
            for (int index = 0; index < sevenIncomeList.size(); index++) {
                // A point's x is its list position, so the first day sits at x 0; its label is
                // that day's time formatted by TimeUtils.getDateformat_M_D.
                entries.add(new Entry(index, (float) sevenIncomeList.get(index).getIncomeValue()));
                xAxisNameList.add(TimeUtils.getDateformat_M_D(sevenIncomeList.get(index).getTime()));
            }
        } else {
            mChartLayout.setVisibility(View.GONE);
        }

        LineDataSet dataSet = new LineDataSet(entries, "Label");
        dataSet.setColor(Color.parseColor("#5AD8A6"));
        dataSet.setCircleColor(Color.parseColor("#3E99FA"));
        dataSet.setDrawValues(false);
        dataSet.setDrawCircleHole(false);

        dataSet.setCircleColor(Color.parseColor("#3E99FA"));
        dataSet.setCircleSize(3f);
        dataSet.setHighLightColor(Color.parseColor("#5AD8A6"));
        dataSet.setLineWidth(2f);
        // Horizontal Bezier mode draws smooth curves between points; with values turned off above,
        // no numbers are drawn over the points.
        dataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);


        YAxis rightYAxis = mChart.getAxisRight();
        //设置图表右边的y轴禁用
        rightYAxis.setEnabled(false);
        //获取左边的轴线
        YAxis leftYAxis = mChart.getAxisLeft();
        //禁止缩放
        mChart.setScaleEnabled(false);

        leftYAxis.setEnabled(true);
        leftYAxis.setTextColor(Color.parseColor("#73333333"));

        //获取X轴
        XAxis xLabels = mChart.getXAxis();
        xLabels.setTextColor(Color.parseColor("#73333333"));
        xLabels.setTextSize(11f);
        xLabels.setAxisMinimum(0f);
        xLabels.setDrawAxisLine(false);
        xLabels.setDrawGridLines(false);
        xLabels.setDrawLabels(true);
        //设置x轴显示在底部
        xLabels.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 keeps labels on whole x values, so each lands on a point index; with seven
        // days the labels sit at 0 to 6.
        xLabels.setGranularity(1f);
        xLabels.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The cast truncates, and any index outside the list returns an empty string
                // instead of throwing.
                int index = (int) value;
                if (index < 0 || index >= xAxisNameList.size()) {
                    return "";
                }
                return xAxisNameList.get(index);
            }
        });

        //下面这块设置为 不存在图例
        Legend legend = mChart.getLegend();
        // Form NONE removes the legend's colour box, and its text is drawn in white.
        legend.setForm(Legend.LegendForm.NONE);
        legend.setTextColor(Color.WHITE);
        //不显示表格描述
        Description description = new Description();
        description.setEnabled(false);
        mChart.setDescription(description);
        //设置图表的数据
        LineData lineData = new LineData(dataSet);

        mChart.setData(lineData);
        mChart.invalidate();

        LineChartMarkView mv = new LineChartMarkView(mActivity);
        mv.setChartView(mChart);
        mChart.setMarker(mv);


        mChart.invalidate();
        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
    }


    @Nullable
    private BasePopupView mPopupView;

    /**
     * Both ids share this handler. The tips view opens a popup that clears mPopupView on dismiss,
     * and the accumulated-income button starts IncomeDetailActivity.
     */
    @OnClick({R.id.title_tips,R.id.accumu_latedincome_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_tips:
                MessageTipsDialog messageTipsDialog = new MessageTipsDialog(mActivity, "推广说明", getResources().getString(R.string.MyPromotion_Tips));
                // The popup is anchored to a new View that is not in the layout; the callback
                // resets mPopupView when the popup closes.
                mPopupView = new XPopup.Builder(mActivity).atView(new View(mActivity)).setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss() {
                        super.onDismiss();
                        mPopupView = null;
                    }
                }).asCustom(messageTipsDialog);
                mPopupView.show();
                break;
            case R.id.accumu_latedincome_btn:
                startActivity(new Intent(mActivity,IncomeDetailActivity.class));
                break;
        }

    }

}
