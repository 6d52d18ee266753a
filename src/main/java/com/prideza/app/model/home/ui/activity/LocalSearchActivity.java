/*
 * A search field, a result list and a search button. onViewClicked checks the text and the saved
 * city, shows loading and asks LocalSearchPresenter. The answer comes back through
 * getMerchantListLikeSearch, which refills mListBaens in place for the adapter that shares it. A
 * tapped result passes a permission check before LocalShopActivity opens with the merchant's id.
 */
package com.prideza.app.model.home.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity;
import com.prideza.app.entity.MerchantListLikeSearchBean;
import com.prideza.app.model.home.contract.LocalSearchContract;
import com.prideza.app.model.home.presenter.LocalSearchPresenter;
import com.prideza.app.model.home.ui.adapter.LocalSearchAdapter;
import com.prideza.app.model.local_classify.ui.activity.LocalShopActivity;
import com.prideza.app.util.KeyboardUtils;
import com.prideza.app.util.PermissionUtils;
import com.prideza.app.util.SPUtils;
import com.prideza.app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索本地商家：searches the merchants of the current city (SP "Current_Location") by name and
 * opens the tapped one.
 */
public class LocalSearchActivity extends BaseActivity implements LocalSearchContract.LocalSearchView {
    @BindView(R.id.screen_et)
    AppCompatEditText mScreenEt;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private LocalSearchPresenter mPresenter;
    private LocalSearchAdapter mAdapter;
    /**
     * This is LocalSearchAdapter's data list. It is refilled in place and never replaced, so the
     * adapter keeps seeing current results.
     */
    private List<MerchantListLikeSearchBean.ListBean> mListBaens = new ArrayList<>();

    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_localsearch;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.app_toolbar)
                .navigationBarColor(R.color.color_FFF)
                .statusBarDarkFont(true)
                .init();
        mToolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Searches only start from onViewClicked, so the presenter is ready long before the first
        // request.
        mPresenter = new LocalSearchPresenter(this);
        mPresenter.onStart();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new LocalSearchAdapter(R.layout.item_localsearch_layout, mListBaens);
        mRecyclerView.setAdapter(mAdapter);
        // The shop screen locates the user, so it opens only with location permission.
        mAdapter.setOnListener((index, item) -> PermissionUtils.checkPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION, () ->
                startActivity(new Intent(mActivity, LocalShopActivity.class).putExtra("LocalShopId", item.getId()))));
    }

    @OnClick({R.id.screen_btn})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.screen_btn) {
            KeyboardUtils.hideSoftKeyboard(mActivity);
            // trim makes a query of spaces count as empty.
            String mScreenText = mScreenEt.getText().toString().trim();
            if (StringUtils.isEmptys(mScreenText)) {
                showError("请输入搜索内容");
                return;
            }
            // The saved city scopes the search. Without one the search is refused rather than run
            // unscoped.
            String city = SPUtils.getInstance().getString("Current_Location");
            if (StringUtils.isEmptys(city)) {
                showError("请先选择所在城市");
                return;
            }
            showLoadingProgress();
            mPresenter.showMerchantListLikeSearch(city, mScreenText);
        }
    }

    @Override
    public void getMerchantListLikeSearch(MerchantListLikeSearchBean bean) {
        // Each answer replaces the previous results. A null bean or list leaves the list empty,
        // which brings up the empty view.
        mListBaens.clear();
        if (bean != null && bean.getList() != null) {
            mListBaens.addAll(bean.getList());
        }
        // The empty view is set only after the first search, so the screen starts blank.
        if (!mAdapter.hasEmptyView()) {
            // Built only once, because the hasEmptyView check stops later searches from inflating
            // it again.
            View empty_view = View.inflate(mActivity, R.layout.empty_view, null);
            ImageView img = empty_view.findViewById(R.id.img);
            TextView tv = empty_view.findViewById(R.id.tv);
            img.setImageResource(R.drawable.ic_shopping_null);
            tv.setText("暂无相关商家");
            mAdapter.setEmptyView(empty_view);
        }
        // One redraw covers both the new data and a newly set empty view.
        mAdapter.notifyDataSetChanged();
    }
}
