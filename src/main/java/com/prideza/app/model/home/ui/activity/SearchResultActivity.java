/*
 * Shows product search results for a query passed in the launching intent, and lets the user
 * re-run the search and order it by sales volume, by price or by the sort button. Every search
 * goes through requestMessage, which reads the current text field and the three sort fields and
 * hands them to SearchResultPresenter together with the refresh layout. The presenter's callbacks,
 * getSearchProduct and success, then fill mListBaens and redraw the list. Resume, pull-to-refresh
 * and every header click restart from the first page, while load-more appends, and at most one of
 * the three sort fields is non-null at any time.
 */
package com.prideza.app.model.home.ui.activity;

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
import com.prideza.app.entity.ProductListBean;
import com.prideza.app.model.home.contract.SearchResultContract;
import com.prideza.app.model.home.presenter.SearchResultPresenter;
import com.prideza.app.model.home.ui.adapter.SearchResultAdapter;
import com.prideza.app.model.order.ui.activity.GoodsDetailsActivity;
import com.prideza.app.util.KeyboardUtils;
import com.prideza.app.util.SoftKeyBoardListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SearchResultActivity extends BaseActivity implements SearchResultContract.SearchResultView, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.screen_et)
    AppCompatEditText mScreenEt;
    @BindView(R.id.sold_unit_tv)
    TextView mSoldUnitTv;
    @BindView(R.id.sold_unit_up_iv)
    ImageView mSoldUnitUpIv;
    @BindView(R.id.sold_unit_down_iv)
    ImageView mSoldUnitDownIv;
    @BindView(R.id.price_tv)
    TextView mPriceTv;
    @BindView(R.id.price_up_iv)
    ImageView mPriceUpIv;
    @BindView(R.id.price_down_iv)
    ImageView mPriceDownIv;
    @BindView(R.id.sort_btn)
    TextView mSortBtn;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Backing list passed to mAdapter. getSearchProduct fills it without notifying the adapter, so
     * redraws depend on success.
     */
    List<ProductListBean.ListBean> mListBaens = new ArrayList<>();

    private SearchResultPresenter mPresenter;
    private SearchResultAdapter mAdapter;
    //软键盘是否弹出的标识
    private boolean isKeyBoardShow = false;
    /**
     * Only seeds the text field. Later requests read the field itself, so user edits take effect
     * on the next search.
     */
    private String mScreenText;//筛选内容

    /**
     * Sort state sent with every request, where null means the criterion is off. Sales starts at
     * 1, so the first search already uses it, and the sales and price clicks flip their value
     * between 0 and 1.
     */
    private Integer mSoldUnitType = 1;
    private Integer mPriceType = null;
    private Integer mSortType = null;

    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_searchresult;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.app_toolbar)
                .navigationBarColor(R.color.color_FFF)
                .statusBarDarkFont(true)
                .init();
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initView(Bundle bundle) {
        // The intent extra may be absent, which leaves the field empty and the search runs with
        // empty text after trimming.
        mScreenText = getIntent().getStringExtra("screenText");
        mScreenEt.setText(mScreenText);
        mPresenter = new SearchResultPresenter(this);
        mPresenter.onStart();
        setRefreshListener();
        initKeyBoardListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fires a fresh first-page search on every resume, which also covers the first display
        // after initView and reloads from page one on return from a detail screen.
        requestMessage(true);
    }

    private void setRefreshListener() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new SearchResultAdapter(R.layout.item_searchresult_layout, mListBaens);
        mRecyclerView.setAdapter(mAdapter);

        // Shown by the adapter in place of rows whenever the list is empty, for example when a
        // search returns nothing.
        View emptyView = View.inflate(mActivity, R.layout.empty_view, null);
        ((ImageView) emptyView.findViewById(R.id.img)).setImageResource(R.drawable.ic_order_null);
        ((TextView) emptyView.findViewById(R.id.tv)).setText("暂无记录");
        mAdapter.setEmptyView(emptyView);

        // Tapping a row opens the goods detail screen, keyed by that row's id under the extra name
        // "GoodsID".
        mAdapter.setOnListener(new SearchResultAdapter.onListener() {
            @Override
            public void onItemListener(View view, int position, ProductListBean.ListBean bean) {
                startActivity(new Intent(mActivity, GoodsDetailsActivity.class)
                        .putExtra("GoodsID", bean.getId()));
            }
        });
    }

    /**
     * 初始化键盘的监听事件*
     */
    private void initKeyBoardListener() {
        // Tracks keyboard visibility in isKeyBoardShow, so the click handler only asks to hide the
        // keyboard when it is actually up.
        SoftKeyBoardListener.setListener(mActivity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                isKeyBoardShow = true;
            }

            @Override
            public void keyBoardHide(int height) {
                isKeyBoardShow = false;
            }
        });
    }

    @OnClick({R.id.screen_btn, R.id.sold_unit_btn, R.id.price_btn, R.id.sort_btn})
    public void onViewClicked(View view) {
        // Hides the keyboard before searching so the results are not left covered by it.
        if (isKeyBoardShow) {
            KeyboardUtils.hideSoftKeyboard(mActivity);
        }
        switch (view.getId()) {
            case R.id.screen_btn:
                requestMessage(true);
                break;
            case R.id.sold_unit_btn:
                // Worked trace: from the default 1, the first click sets 0 and highlights the up
                // arrow, and a second click sets 1 and highlights the down arrow. Coming from
                // null, after another header was picked, the result is also 0.
                if (mSoldUnitType == null || mSoldUnitType.intValue() == 1) {
                    mSoldUnitTv.setTextColor(getResources().getColor(R.color.color_Main));
                    mSoldUnitUpIv.setImageResource(R.drawable.ic_huangseshangla);
                    mSoldUnitDownIv.setImageResource(R.drawable.ic_huisexiala);
                    mSoldUnitType = 0;
                } else {
                    mSoldUnitTv.setTextColor(getResources().getColor(R.color.color_Main));
                    mSoldUnitUpIv.setImageResource(R.drawable.ic_huiseshangla);
                    mSoldUnitDownIv.setImageResource(R.drawable.ic_huangsexiala);
                    mSoldUnitType = 1;
                }
                // Picking sales greys the price and sort headers and clears their values, so only
                // the sales order reaches the presenter.
                mPriceTv.setTextColor(getResources().getColor(R.color.color_999999));
                mPriceUpIv.setImageResource(R.drawable.ic_huiseshangla);
                mPriceDownIv.setImageResource(R.drawable.ic_huisexiala);
                mPriceType = null;

                mSortBtn.setTextColor(getResources().getColor(R.color.color_999999));
                mSortType = null;

                requestMessage(true);
                break;
            case R.id.price_btn:
                // Same toggle as sales: null or 1 becomes 0 with the up arrow lit, and 0 becomes 1
                // with the down arrow lit.
                if (mPriceType == null || mPriceType.intValue() == 1) {
                    mPriceTv.setTextColor(getResources().getColor(R.color.color_Main));
                    mPriceUpIv.setImageResource(R.drawable.ic_huangseshangla);
                    mPriceDownIv.setImageResource(R.drawable.ic_huisexiala);
                    mPriceType = 0;
                } else {
                    mPriceTv.setTextColor(getResources().getColor(R.color.color_Main));
                    mPriceUpIv.setImageResource(R.drawable.ic_huiseshangla);
                    mPriceDownIv.setImageResource(R.drawable.ic_huangsexiala);
                    mPriceType = 1;
                }
                mSoldUnitTv.setTextColor(getResources().getColor(R.color.color_999999));
                mSoldUnitUpIv.setImageResource(R.drawable.ic_huiseshangla);
                mSoldUnitDownIv.setImageResource(R.drawable.ic_huisexiala);
                mSoldUnitType = null;

                mSortBtn.setTextColor(getResources().getColor(R.color.color_999999));
                mSortType = null;


                requestMessage(true);
                break;
            case R.id.sort_btn:
                // The sort button has no direction. Each press sets 1 and clears the sales and
                // price fields.
                mSortBtn.setTextColor(getResources().getColor(R.color.color_Main));
                mSortType = 1;
                mSoldUnitTv.setTextColor(getResources().getColor(R.color.color_999999));
                mSoldUnitUpIv.setImageResource(R.drawable.ic_huiseshangla);
                mSoldUnitDownIv.setImageResource(R.drawable.ic_huisexiala);
                mSoldUnitType = null;

                mPriceTv.setTextColor(getResources().getColor(R.color.color_999999));
                mPriceUpIv.setImageResource(R.drawable.ic_huiseshangla);
                mPriceDownIv.setImageResource(R.drawable.ic_huisexiala);
                mPriceType = null;


                requestMessage(true);
                break;
        }
    }

    @Override
    public void success(int refresh) {
        // Only a value of 1 triggers a redraw. Because getSearchProduct changes the list silently,
        // rows added during a call with any other value are not shown by this method.
        if (refresh == 1) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        requestMessage(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        requestMessage(false);
    }

    private void requestMessage(boolean refresh) {
        // Text is trimmed, so a query of surrounding spaces is sent as empty.
        mPresenter.showSearchProduct(refresh, mRefreshLayout, mScreenEt.getText().toString().trim(), mSoldUnitType, mPriceType, mSortType);
    }

    @Override
    public void getSearchProduct(ProductListBean bean, boolean refresh) {
        // A refresh empties the list and turns load-more back on, because a short earlier page may
        // have switched it off.
        if (refresh) {
            mRefreshLayout.setEnableLoadMore(true);
            mListBaens.clear();
        }
        if (bean.getList() != null) {
            mListBaens.addAll(bean.getList());
            // A batch of any size other than 20, for example 7, counts as the last page and
            // disables load-more. A full batch of 20 keeps it enabled, so a final page of exactly
            // 20 needs one more load returning fewer. A null list leaves load-more unchanged.
            if (bean.getList().size() != 20) {
                mRefreshLayout.setEnableLoadMore(false);
            }
        }
    }

}
