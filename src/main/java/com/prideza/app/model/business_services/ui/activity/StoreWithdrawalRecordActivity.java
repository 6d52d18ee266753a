/*
 * Withdrawal record screen. On start it requests the cash-draw list once to show the total
 * withdrawn amount at the top. It also sets up a tab strip over a pager whose pages come from
 * TabStoreWithdrawalRecordAdapter. The two steps do not depend on each other.
 */
package com.prideza.app.model.business_services.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity;
import com.prideza.app.entity.CashDrawsListBean;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.model.business_services.ui.adapter.TabStoreWithdrawalRecordAdapter;
import com.prideza.app.util.NumUtil;
import com.prideza.app.widget.ApstsViewPager;

/**
 * @describe 提现记录
 */
public class StoreWithdrawalRecordActivity extends BaseActivity {

    @BindView(R.id.all_money)
    TextView mAllMoney;

    @BindView(R.id.tablayout)
    SlidingTabLayout mTabLayout;

    @BindView(R.id.viewpager)
    ApstsViewPager mViewPager;

    /**
     * The request is made first and its answer arrives later, while the pager is built straight
     * away.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        showCashDrawsList();
        setTablayoutAndViewpPager();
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
        //返回按钮事件处理
        mToolbar.setNavigationOnClickListener(v -> finish());
    }


    private void showCashDrawsList() {
        // Only totalCashDrawsMoney from the response is used here. In each callback the loading
        // state is hidden only while isDetach is false, so a closed screen's views are left alone.
        NetLoader.showRequest(APIClient.getInstance().showCashDrawsList(1, 1, 1), new NetLoaderCallBack<CashDrawsListBean>() {
            @Override
            public void onError(String msg) {
                if (!isDetach()) {
                    hideLoadingProgress();
                    showError(msg);
                }
            }

            @Override
            public void onComplete() {
                if (!isDetach()) {
                    hideLoadingProgress();
                }
            }

            @Override
            public void onSuccess(CashDrawsListBean data) {
                if (!isDetach()) {
                    hideLoadingProgress();

                    getCashDrawsList(data);
                }
            }
        });
    }

    /**
     * Shows the total formatted by NumUtil.customFormat00.
     */
    private void getCashDrawsList(CashDrawsListBean data) {
        mAllMoney.setText(NumUtil.customFormat00(data.totalCashDrawsMoney));
    }

    private void setTablayoutAndViewpPager() {
        // The tab strip takes its tabs from the pager's adapter, so the adapter must be set before
        // setViewPager is called.
        TabStoreWithdrawalRecordAdapter mRecordAdapter = new TabStoreWithdrawalRecordAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mRecordAdapter);
        mTabLayout.setViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

            @Override
            public void onPageSelected(int position) { }

            @Override
            public void onPageScrollStateChanged(int state) { }

        });
    }

    /**
     * Layout the base activity inflates as this screen's content.
     */
    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_storewithdrawalrecord;
    }

}
