/*
 * Shows the user's contribution screen: two totals, a grouped bar chart comparing platform and
 * personal contribution in four categories, and a paged list of contribution records. initView
 * creates the presenter and asks for the summary, which comes back through
 * getV2UserContributeSInfo and is drawn by initBarChart. The list loads page by page through
 * requestMessage on resume, on pull-down refresh and on load-more. The presenter answers with
 * getUserContributeList, which edits mListBaens in place, the same list the adapter holds. The
 * tips button opens a popup whose reference stays in mPopupView until it is dismissed.
 */
package com.prideza.app.model.wallet.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.gyf.immersionbar.ImmersionBar;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity;
import com.prideza.app.base.dialog.MessageTipsDialog;
import com.prideza.app.entity.UserContributeList;
import com.prideza.app.entity.V2UserContributeSInfoBean;
import com.prideza.app.model.wallet.contract.MyDedicateV2Contract;
import com.prideza.app.model.wallet.presenter.MyDedicateV2Presenter;
import com.prideza.app.model.wallet.ui.adapter.MyDedicateV2Adapter;
import com.prideza.app.util.NumUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 我的贡献
 */
public class MyDedicateV2Activity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, MyDedicateV2Contract.MyDedicateV2View {


    @BindView(R.id.all_platform_contribution)
    TextView mAllPlatformContribution;
    @BindView(R.id.all_personal_contribution)
    TextView mAllPersonalContribution;
    @BindView(R.id.bar_chart2)
    BarChart twoBarChart;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout mRefreshLayout;
    private MyDedicateV2Presenter mPresenter;
    private MyDedicateV2Adapter mAdapter;
    /**
     * Backing list handed to the adapter in setRefreshListener; getUserContributeList changes it
     * in place, so new rows appear only after a notify such as the one in success.
     */
    private List<UserContributeList.ListBean> mListBaens = new ArrayList<>();

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.app_toolbar)
                .navigationBarColor(R.color.color_FFF)
                .statusBarDarkFont(true)
                .init();
        mToolbar.setNavigationOnClickListener(view -> finish());
    }


    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_mydedicatev2;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // The presenter must exist before onResume and the refresh callbacks run, since
        // requestMessage calls it without a null check.
        mPresenter = new MyDedicateV2Presenter(this);
        mPresenter.onStart();
        mPresenter.showV2UserContributeSInfo();
        setRefreshListener();
    }


    private void setRefreshListener() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter keeps mListBaens itself, so later clear and addAll calls on that list change
        // what it shows.
        mAdapter = new MyDedicateV2Adapter(R.layout.item_mydedicatev2_layout, mListBaens);
        mRecyclerView.setAdapter(mAdapter);
        View inflate = View.inflate(mActivity, R.layout.empty_view, null);
        ImageView img = inflate.findViewById(R.id.img);
        TextView tv = inflate.findViewById(R.id.tv);
        img.setImageResource(R.drawable.ic_shopping_null);
        tv.setText("暂无数据");
        // The adapter shows this view while the list has no rows, with a fixed image and "暂无数据"
        // text.
        mAdapter.setEmptyView(inflate);
    }

    @Override
    public void getV2UserContributeSInfo(V2UserContributeSInfoBean mBean) {
        initBarChart(mBean);
    }

    /**
     * 初始化图表
     */
    private void initBarChart(V2UserContributeSInfoBean mBean) {
        mAllPlatformContribution.setText(NumUtil.customFormat00(mBean.totalContribute));
        mAllPersonalContribution.setText(NumUtil.customFormat00(mBean.userTotalContribute));
        // Each string field is parsed to a float. The order tax, red packet, charity, merchant
        // must match xList, since bar i takes the label at index i; yPer follows the same order.
        List<Float> yPlatform = Arrays.asList(Float.parseFloat(mBean.totalTaxContribute), Float.parseFloat(mBean.totalRedPacketContribute), Float.parseFloat(mBean.totalCharityContribute), Float.parseFloat(mBean.totalMerchantContribute));
        List<Float> yPer = Arrays.asList(Float.parseFloat(mBean.userTotalTaxContribute), Float.parseFloat(mBean.userTotalRedPacketContribute), Float.parseFloat(mBean.userTotalCharityContribute), Float.parseFloat(mBean.userTotalMerchantContribute));

        List<String> xList = Arrays.asList("缴税", "发红包", "慈善", "商家");
        //图表基础属性添加
        twoBarChart.setTouchEnabled(false);//设置是否可以触摸
        twoBarChart.setNoDataText("暂无数据");
        twoBarChart.animateXY(1000, 1000);//设置动画x方向和y方向的时间
        twoBarChart.getDescription().setEnabled(false);//将右下角的字样去掉
        Legend legend = twoBarChart.getLegend(); //获取图例
        legend.setFormSize(12f);//图例图形大小
        legend.setTextSize(12f);//图例文字大小
        //       x轴
        XAxis xAxis = twoBarChart.getXAxis();//获取底部x轴
        xAxis.setAxisMinimum(0f);// 设置X轴的最小值
        // With four categories the axis runs from 0 to 4, exactly the span of the four bar groups
        // built below, each one x unit wide.
        xAxis.setAxisMaximum(xList.size());// 设置X轴的最大值，避免底部的值显示不完全
        xAxis.setLabelCount(4, false);//设置x轴标签数量
        xAxis.setTextSize(10f);//设置底部X字体大小
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//X轴底部显示
        xAxis.setDrawGridLines(false); //不显示网格
        xAxis.setCenterAxisLabels(true);//将底部X轴坐标文字显示在x值之间
        xAxis.setValueFormatter(new IAxisValueFormatter() {// 为X轴设置显示的文字
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // With centred labels the axis asks for values between groups, such as 0.5, 1.5,
                // 2.5 and 3.5; the cast truncates these to 0 to 3, so 0.5 gives "缴税". The abs and
                // modulo keep any other value, such as 4.5 or a negative one, inside the list.
                return xList.get((int) (Math.abs(value) % xList.size()));
            }
        });

        YAxis rightAxis = twoBarChart.getAxisRight();//获取右侧y轴
        rightAxis.setEnabled(false);//设置右侧y轴不可用

        YAxis leftAxis = twoBarChart.getAxisLeft();//获取左侧y轴
        leftAxis.enableGridDashedLine(10f, 10f, 0f);// 设置Y轴上的网格线以虚线展示


        List<IBarDataSet> dataSets = new ArrayList<>();
        List<BarEntry> entries = new ArrayList<>();
        // One bar per category at x 0 to 3; groupBars later shifts these x values so the two sets
        // sit side by side.
        for (int i = 0; i < 4; i++) {
            //为每个index添加Bar
            entries.add(new BarEntry(i, yPlatform.get(i)));
        }
        BarDataSet secondSet = new BarDataSet(entries, "平台");
        secondSet.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return NumUtil.datacheck(value);
            }
        });
        secondSet.setColor(Color.parseColor("#5B8FF9"));// 设置平台柱状图颜色
        secondSet.setValueTextSize(9f);//设置图标顶部数值大小
        dataSets.add(secondSet);
        List<BarEntry> entries3 = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            //为每个index添加Bar
            entries3.add(new BarEntry(i, yPer.get(i)));
        }
        BarDataSet thirdSet = new BarDataSet(entries3, "个人");
        thirdSet.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return NumUtil.datacheck(value);
            }
        });
        thirdSet.setColor(Color.parseColor("#5AD8A6"));
        thirdSet.setValueTextSize(9f);
        dataSets.add(thirdSet);
        BarData mBarData = new BarData(dataSets);
        // With two sets this is 0.8 / 2 - 0.05 = 0.35.
        float barWidth = 0.8f / dataSets.size() - 0.05f;
        mBarData.setBarWidth(barWidth);
        // A group spans groupSpace plus each set's bar width and bar space: 0.2 + 2 * (0.35 +
        // 0.05) = 1.0, so group i covers x from i to i + 1. This matches the 0 to 4 axis and the
        // centred labels; changing the width, either space or the number of sets breaks that fit.
        mBarData.groupBars(0f, 0.2f, 0.05f);// 设置bar group的起始点和间距，要实现分组必须要加这一步
        twoBarChart.setData(mBarData);

    }

    /**
     * 成功回调
     */
    @Override
    public void success(int isRefresh) {
        // Only the value 1 refreshes the list display; any other value leaves the adapter
        // untouched.
        if (isRefresh == 1) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the screen reloads from the first page, replacing the rows already shown.
        requestMessage(true);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        requestMessage(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        requestMessage(false);
    }

    private void requestMessage(boolean downRefresh) {
        // true asks for the first page again and false for the next one; the presenter is also
        // given the refresh layout.
        mPresenter.showUserContributeList(downRefresh,mRefreshLayout);
    }

    @Override
    public void getUserContributeList(UserContributeList result, boolean downRefresh) {
        // A first-page result starts over: load-more is turned back on, and old rows and the "no
        // more" footer are removed before the new page is added.
        if (downRefresh) {
            mRefreshLayout.setEnableLoadMore(true);
            mListBaens.clear();
            mAdapter.removeAllFooterView();
        }
        if (result.getList() != null) {
            mListBaens.addAll(result.getList());
            // 不足一页时视为没有更多数据
            if (result.getList().size() != 20) {
                mRefreshLayout.setEnableLoadMore(false);
                mAdapter.removeAllFooterView();
                View footerView = View.inflate(mActivity, R.layout.footer_null_view, null);
                mAdapter.addFooterView(footerView);
            }
        }
    }

    @Nullable
    private BasePopupView mPopupView;

    @OnClick({R.id.title_tips})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_tips:
                MessageTipsDialog messageTipsDialog = new MessageTipsDialog(mActivity, "贡献说明", getResources().getString(R.string.MyDedicate_Tips));
                // The popup is anchored to a new View that is not in the layout. mPopupView holds
                // it from creation until onDismiss sets it back to null.
                mPopupView = new XPopup.Builder(mActivity).atView(new View(mActivity)).setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss() {
                        super.onDismiss();
                        mPopupView = null;
                    }
                }).asCustom(messageTipsDialog);
                mPopupView.show();
                break;
        }

    }

}
