/*
 * Shows the user's contribution summary. Today's total, tax, red-packet and charity amounts fill
 * four text views, and the cumulative tax, red-packet and charity totals feed a pie chart and
 * three percentage labels. initView creates the presenter and requests the data. The presenter
 * hands it back to getUserContributeSInfo, which fills the texts, hides the chart area when all
 * three totals are zero and then builds the chart with setchartData. Tapping the title tips view
 * opens a popup dialog with an explanatory text.
 */
package com.prideza.app.model.wallet.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.gyf.immersionbar.ImmersionBar;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity;
import com.prideza.app.base.dialog.MessageTipsDialog;
import com.prideza.app.entity.UserContributeSInfoBean;
import com.prideza.app.model.wallet.contract.MyDedicateContract;
import com.prideza.app.model.wallet.presenter.MyDedicatePresenter;
import com.prideza.app.util.NumUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：我的奉献页面
 */

public class MyDedicateActivity extends BaseActivity implements MyDedicateContract.MyDedicateView {

    /**
     * Set to visible only once non-null data arrives.
     */
    @BindView(R.id.root_view)
    View root_view;


    @BindView(R.id.cumulative_money)
    TextView mCumulativeMoney;
    @BindView(R.id.left_money)
    TextView mLeftMoney;
    @BindView(R.id.center_money)
    TextView mCenterMoney;
    @BindView(R.id.right_money)
    TextView mRightMoney;
    @BindView(R.id.chart_layout)
    View mChartLayout;
    @BindView(R.id.pie_chart)
    PieChart mPieChart;
    @BindView(R.id.pay_taxes_scale)
    TextView mPayTaxesScale;
    @BindView(R.id.award_bonus_scale)
    TextView mAwardBonusScale;
    @BindView(R.id.charitable_scale)
    TextView mCharitableScale;

    private MyDedicatePresenter mPresenter;
    /**
     * Holds the tips popup while it is shown, and the dismiss callback sets it back to null.
     */
    private BasePopupView mPopupView;


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Uses the toolbar as the title bar in full-screen mode, with dark status-bar icons.
        ImmersionBar.with(this).titleBar(R.id.app_toolbar)
                .navigationBarColor(R.color.color_FFF)
                .statusBarDarkFont(true)
                .fullScreen(true)
                .addTag("PicAndColor")
                .init();
        mToolbar.setNavigationOnClickListener(view -> finish());
    }


    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_mydedicate;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mPresenter = new MyDedicatePresenter(this);
        // The presenter is started before the one request this screen makes for its data.
        mPresenter.onStart();
        mPresenter.showUserContributeSInfo();
    }

    @Override
    public void getUserContributeSInfo(UserContributeSInfoBean data) {
        // Null data leaves every view unchanged, and the chart is not built.
        if (data != null) {
            root_view.setVisibility(View.VISIBLE);
            // Each amount is formatted with NumUtil.customFormat00 before display.
            mCumulativeMoney.setText(NumUtil.customFormat00(data.getTodayTotalContribute()));
            mLeftMoney.setText(NumUtil.customFormat00(data.getTodayTaxContribute()));
            mCenterMoney.setText(NumUtil.customFormat00(data.getTodayRedPacketContribute()));
            mRightMoney.setText(NumUtil.customFormat00(data.getTodayCharityContribute()));
            // The chart area is hidden only when all three cumulative totals are zero. The chart
            // data is still built below in that case.
            if (data.getTotalTaxContribute() == 0 && data.getTotalRedPacketContribute() == 0 && data.getTotalCharityContribute() == 0) {
                mChartLayout.setVisibility(View.GONE);
            } else {
                mChartLayout.setVisibility(View.VISIBLE);
            }
            setchartData(data);

        }
    }

    private void setchartData(UserContributeSInfoBean data) {
        // The entry order, tax then red packet then charity, matches the color order below. The
        // labels are the keys the switch at the end uses to pick the text view.
        List<PieEntry> entries = new ArrayList<>();
        // Each total is narrowed to float because chart entries hold float values.
        entries.add(new PieEntry((float) data.getTotalTaxContribute(), "缴税"));
        entries.add(new PieEntry((float) data.getTotalRedPacketContribute(), "发红包"));
        entries.add(new PieEntry((float) data.getTotalCharityContribute(), "慈善"));
        PieDataSet dataSet = new PieDataSet(entries, "");
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(Color.parseColor("#FC9202"));
        colors.add(Color.parseColor("#FFE174"));
        colors.add(Color.parseColor("#687EFF"));
        dataSet.setColors(colors);
        dataSet.setValueTextColor(Color.WHITE);
        dataSet.setValueTextSize(14f);

        PieData data1 = new PieData(dataSet);
        data1.setDrawValues(true);
        // The formatter adds the 元 unit to each slice value.
        data1.setValueFormatter(new MyDefaultValueFormate("元"));

        data1.setValueTextSize(12f);
        mPieChart.setData(data1);


        // 设置描述
        Description description = new Description();
        description.setText("");
        mPieChart.setDescription(description);
        mPieChart.setDrawEntryLabels(true);//在饼图中的值
        mPieChart.setHoleRadius(0f);  //半径
        mPieChart.setTransparentCircleRadius(0f); // 半透明圈
        // Extra left and right offsets leave room for the labels drawn outside the slices.
        mPieChart.setExtraOffsets(35, 0, 35, 0);

        // 设置是否可以手动旋转
        mPieChart.setRotationEnabled(true);
        // 设置是否可以通过点击高亮区域
        mPieChart.setHighlightPerTapEnabled(true);
        // These settings draw the value lines from a point inside the slice out to labels placed
        // outside the slice.
        dataSet.setValueLinePart1OffsetPercentage(70.f);
        dataSet.setValueLinePart1Length(1.2f);
        dataSet.setValueLinePart2Length(.8f);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setValueLineColor(Color.parseColor("#BBBBBB"));
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        // 设置是否点击高亮区域变大
        dataSet.setHighlightEnabled(true);
        // The slices animate in over 1400 ms with ease-in-out.
        mPieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);//设置动画
        // 隐藏legend
        Legend l = mPieChart.getLegend();

        l.setEnabled(false);
        // This data replaces the data set a few lines above. It has grey 14f value text, and
        // getPercentage sums over it.
        PieData pieData = new PieData(dataSet);
        pieData.setValueTextSize(14f);
        pieData.setValueTextColor(Color.parseColor("#999999"));
        pieData.setValueFormatter(new MyDefaultValueFormate("元"));
        mPieChart.setData(pieData);
        //显示成百分比
        mPieChart.setUsePercentValues(true);

        mPieChart.invalidate();
        // Each label shows that entry's share of the chart total. For totals 30, 50 and 20, tax
        // shows 30%; for 1, 2 and 0, red packet shows 66.67%.
        for (PieEntry entry : entries) {
            switch (entry.getLabel()) {
                case "缴税":
                    mPayTaxesScale.setText("累计缴税" + getPercentage(entry.getY()) + "%");
                    break;
                case "发红包":
                    mAwardBonusScale.setText("累计发红包" + getPercentage(entry.getY()) + "%");
                    break;
                case "慈善":
                    mCharitableScale.setText("累计慈善" + "贡献" + getPercentage(entry.getY()) + "%");
                    break;
            }
        }
    }

    /**
     * 获取百分比
     */
    private String getPercentage(float diliverNum) {//最多保留两位小数
        // The formatter uses the default locale's decimal separator and grouping, and at most two
        // decimals, e.g. 33.3333 becomes "33.33" and 50 becomes "50".
        NumberFormat formatter = NumberFormat.getInstance(); //数字格式化
        formatter.setMaximumFractionDigits(2); //精确到小数2位,小数点后2位数
        // The denominator is the Y sum of the data currently set on the chart, so this must run
        // after mPieChart.setData.
        String percentage = formatter.format((diliverNum / mPieChart.getData().getYValueSum() * 100f));
        System.out.println("diliverNum和queryMailNum的百分比为:" + percentage + "%");
        return percentage;
    }

    @OnClick(R.id.title_tips)
    public void onViewClicked(View view) {
        // The dialog title is 贡献说明, and its body is the MyDedicate_Tips string resource.
        if (view.getId() == R.id.title_tips) {
            MessageTipsDialog dialog = new MessageTipsDialog(mActivity, "贡献说明", getResources().getString(R.string.MyDedicate_Tips));
            // The callback clears mPopupView on dismiss, so the field is non-null only while the
            // popup is up.
            mPopupView = new XPopup.Builder(mActivity)
                    .atView(new View(mActivity))
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onDismiss() {
                            super.onDismiss();
                            mPopupView = null;
                        }
                    })
                    .asCustom(dialog);
            mPopupView.show();
        }
    }


    /**
     * MPAndroidChart 自定义饼图中的数据显示类型
     */
    private class MyDefaultValueFormate implements IValueFormatter, IAxisValueFormatter {

        protected DecimalFormat mFormat;

        public MyDefaultValueFormate(String labelName) {
            setup(labelName);
        }

        private void setup(String labelName) {
            mFormat = new DecimalFormat("###.##" + labelName);
        }

        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
            // Formats the entry's own Y value instead of the passed-in value, so percent mode does
            // not change the label.
            return mFormat.format(entry.getY());
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            // Axis labels format the value they are given directly.
            return mFormat.format(value);
        }
    }
}
