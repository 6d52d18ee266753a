/*
 * Shows a paged, sortable product list for the category passed in the "CategoryId" extra, with
 * pull-to-refresh and load-more. The sold-unit, price and composite sort buttons exclude one
 * another: each click sets its own field, nulls the other two, repaints the icons and reloads from
 * page 1. requestMessage is the only path into ClassifyResultPresenter. Results land in
 * mListBaens, the list backing the adapter, and the adapter is redrawn when the presenter reports
 * success(1). Item clicks open shop details, goods details, or an add-to-cart popup.
 */
package com.prideza.app.model.classify.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity;
import com.prideza.app.base.dialog.AddShoppingCartDialog;
import com.prideza.app.entity.AddShoppingCartBean;
import com.prideza.app.entity.ProductListBean;
import com.prideza.app.model.classify.contract.ClassifyResultContract;
import com.prideza.app.model.classify.presenter.ClassifyResultPresenter;
import com.prideza.app.model.classify.ui.adapter.ClassifyGoodsAdapter;
import com.prideza.app.model.order.ui.activity.GoodsDetailsActivity;
import com.prideza.app.model.shopping.ui.activity.ShopDetailsActivity;
import com.prideza.app.model.shopping.ui.activity.ShoppingActivity;
import com.prideza.app.util.CommonHelper;
import com.prideza.app.util.KeyboardUtils;
import com.prideza.app.util.SoftKeyBoardListener;
import com.prideza.app.util.StringUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ClassifyResultActivity extends BaseActivity implements ClassifyResultContract.ClassifyResultView, OnRefreshListener, OnLoadMoreListener {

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
     * Holds the add-to-cart popup while it is open; the popup's onDismiss sets it back to null.
     */
    BasePopupView mPopupView;
    /**
     * The adapter is given this same list object, so getProductList's clear and addAll change what
     * the adapter shows after the next notifyDataSetChanged.
     */
    private List<ProductListBean.ListBean> mListBaens = new ArrayList<>();
    private ClassifyGoodsAdapter mAdapter;

    private ClassifyResultPresenter mPresenter;

    private boolean isKeyBoardShow = false;  //软键盘是否显示

    /**
     * Starts at 0 while price and sort start null, so the first request carries sold-unit
     * ascending.
     */
    private Integer mSoldUnitType = 0; //出售单位排序（1：降序  0：升序）

    private Integer mPriceType = null; //价格排序（1：降序  0：升序）

    private Integer mSortType = null; //排序（1：综合）

    /**
     * Read once in initView and sent with every request; it is 0 when the extra is missing.
     */
    private int mCategoryId;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.app_toolbar) //解决状态栏和布局重叠问题
                .navigationBarColor(R.color.color_FFF)
                .statusBarDarkFont(true)
                .init();
        // mToolbar comes from BaseActivity; its navigation icon closes this screen.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_classifyresult;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCategoryId = getIntent().getIntExtra("CategoryId", 0);
        mPresenter = new ClassifyResultPresenter(this);
        mPresenter.onStart();
        setRefreshListener();
        initKeyBoardListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first after initView and each return from details,
        // search or cart. Each run reloads from page 1 with the current sort fields.
        requestMessage(true);
    }

    private void setRefreshListener() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter is built around mListBaens itself rather than a copy of it.
        mAdapter = new ClassifyGoodsAdapter(R.layout.item_classifygoods_layout, mListBaens);
        mRecyclerView.setAdapter(mAdapter);
        //设置空界面
        View view = View.inflate(mActivity, R.layout.empty_view, null);
        ImageView emptyImg = view.findViewById(R.id.img);
        TextView emptyText = view.findViewById(R.id.tv);
        emptyImg.setImageResource(R.drawable.ic_order_null);
        emptyText.setText("暂无记录");
        // The adapter shows this view in place of rows while mListBaens is empty.
        mAdapter.setEmptyView(view);
        mAdapter.setOnListener((view1, i, bean) -> {
            switch (view1.getId()) {
                case R.id.start_shop: //店铺详情
                    startActivity(new Intent(mActivity, ShopDetailsActivity.class).putExtra("businessId", bean.getBusinessId()));
                    break;
                case R.id.root_view:
                    startActivity(new Intent(mActivity, GoodsDetailsActivity.class).putExtra("GoodsID", bean.getId()));
                    break;
                case R.id.add_shopping_cart:
                    // Adding to cart happens only when showLoginCheck returns true; otherwise the
                    // click does nothing further here.
                    if (CommonHelper.showLoginCheck(mActivity)) {
                        // Items with an empty specsJson cannot be added; the user sees an error
                        // message instead.
                        if (!StringUtils.isEmptys(bean.getSpecsJson())) {
                            AddShoppingCartBean cartBean = new AddShoppingCartBean();
                            cartBean.businessId = bean.getBusinessId();
                            cartBean.productId = bean.getId();
                            cartBean.img = bean.getCoverImage();
                            cartBean.price = bean.getPrice();
                            cartBean.specsJson = bean.getSpecsJson();
                            AddShoppingCartDialog dialog = new AddShoppingCartDialog(mActivity, cartBean, 1);
                            // The popup is built around the dialog, and its reference is kept in
                            // mPopupView until onDismiss clears it.
                            mPopupView = new XPopup.Builder(mActivity)
                                    .atView(new View(mActivity))
                                    .setPopupCallback(new SimpleCallback() {
                                        @Override
                                        public void onDismiss() {
                                            mPopupView = null;
                                        }
                                    }).asCustom(dialog);
                            mPopupView.show();
                        } else {
                            showError("商户规格错误");
                        }
                    }
                    break;
            }

        });
    }

    //初始化键盘监听事件
    private void initKeyBoardListener() {
        // Keeps isKeyBoardShow current so onViewClicked can close the soft keyboard before
        // handling a click.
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

    @OnClick({R.id.sold_unit_btn, R.id.price_btn, R.id.sort_btn, R.id.screen_et, R.id.start_shopping_cart})
    public void onViewClicked(View view) {
        if (isKeyBoardShow) {
            KeyboardUtils.hideSoftKeyboard(mActivity);
        }
        switch (view.getId()) {
            case R.id.sold_unit_btn: //出售单位
                // Toggles direction: a current 0 becomes 1 (descending), and null or 1 becomes 0
                // (ascending). From the initial 0, the first click gives 1 and the next gives 0.
                // Arriving from a price sort, where this field is null, gives 0.
                if (mSoldUnitType != null && mSoldUnitType != 1) {
                    mSoldUnitTv.setTextColor(getResources().getColor(R.color.color_Main));
                    mSoldUnitUpIv.setImageResource(R.drawable.ic_huiseshangla);
                    mSoldUnitDownIv.setImageResource(R.drawable.ic_huangsexiala);
                    mSoldUnitType = 1;
                } else {
                    mSoldUnitTv.setTextColor(getResources().getColor(R.color.color_Main));
                    mSoldUnitUpIv.setImageResource(R.drawable.ic_huangseshangla);
                    mSoldUnitDownIv.setImageResource(R.drawable.ic_huisexiala);
                    mSoldUnitType = 0;
                }
                // Clears the price and composite sorts so that only one sort parameter is non-null
                // per request.
                mPriceTv.setTextColor(getResources().getColor(R.color.color_999999));
                mPriceUpIv.setImageResource(R.drawable.ic_huiseshangla);
                mPriceDownIv.setImageResource(R.drawable.ic_huisexiala);
                mPriceType = null;
                mSortBtn.setTextColor(getResources().getColor(R.color.color_999999));
                mSortType = null;
                // A refresh resets the presenter to page 1 and clears the old rows once results
                // arrive.
                requestMessage(true);
                break;
            case R.id.price_btn: //价格
                // Same toggle as the sold-unit case: 0 becomes 1, while null or 1 becomes 0.
                if (mPriceType != null && mPriceType != 1) {
                    mPriceTv.setTextColor(getResources().getColor(R.color.color_Main));
                    mPriceUpIv.setImageResource(R.drawable.ic_huiseshangla);
                    mPriceDownIv.setImageResource(R.drawable.ic_huangsexiala);
                    mPriceType = 1;
                } else {
                    mPriceTv.setTextColor(getResources().getColor(R.color.color_Main));
                    mPriceUpIv.setImageResource(R.drawable.ic_huangseshangla);
                    mPriceDownIv.setImageResource(R.drawable.ic_huisexiala);
                    mPriceType = 0;
                }
                mSoldUnitUpIv.setImageResource(R.drawable.ic_huiseshangla);
                mSoldUnitDownIv.setImageResource(R.drawable.ic_huisexiala);
                mSoldUnitTv.setTextColor(getResources().getColor(R.color.color_999999));
                mSoldUnitType = null;
                mSortBtn.setTextColor(getResources().getColor(R.color.color_999999));
                mSortType = null;
                requestMessage(true);
                break;
            case R.id.sort_btn:  //综合
                mSortBtn.setTextColor(getResources().getColor(R.color.color_Main));
                // Composite sort has no direction, so repeated clicks keep 1 and simply reload.
                mSortType = 1;
                mSoldUnitTv.setTextColor(getResources().getColor(R.color.color_999999));
                mSoldUnitType = null;
                mSoldUnitUpIv.setImageResource(R.drawable.ic_huiseshangla);
                mSoldUnitDownIv.setImageResource(R.drawable.ic_huisexiala);
                mPriceTv.setTextColor(getResources().getColor(R.color.color_999999));
                mPriceUpIv.setImageResource(R.drawable.ic_huiseshangla);
                mPriceDownIv.setImageResource(R.drawable.ic_huisexiala);
                mPriceType = null;
                requestMessage(true);
                break;
            case R.id.screen_et: //搜索框
                startActivity(new Intent(mActivity, OnLineSearchActivity.class));
                break;
            case R.id.start_shopping_cart: //购物车
                //判断登录状态
                if (CommonHelper.showLoginCheck(mActivity)) {
                    startActivity(new Intent(mActivity, ShoppingActivity.class));
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void success(int type) {
        // Only type 1, sent from the presenter's onComplete, triggers a redraw; other types are
        // ignored.
        switch (type) {
            case 1:
                // New rows are already in mListBaens from getProductList, but they appear only
                // here. A request that ends in onError therefore does not redraw.
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        requestMessage(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Passing false makes the presenter advance one page, and getProductList appends rather
        // than clears.
        requestMessage(false);
    }

    private void requestMessage(boolean isRefresh) {
        // Reads the sort fields at call time, so a load-more uses whatever filters the last button
        // click left set.
        mPresenter.showProductList(isRefresh, mRefreshLayout, mCategoryId, mSoldUnitType, mPriceType, mSortType);
    }

    @Override
    public void getProductList(ProductListBean bean, boolean isRefresh) {
        // A refresh re-enables load-more, because an earlier short page may have disabled it, and
        // drops the old rows before page 1 is added.
        if (isRefresh) {
            mRefreshLayout.setEnableLoadMore(true);
            mListBaens.clear();
        }
        if (bean.getList() != null) {
            mListBaens.addAll(bean.getList());
            // A page with fewer than 20 items, e.g. 13, ends paging by disabling load-more. A
            // final page of exactly 20 keeps it on until the next, shorter page arrives. A null
            // list adds nothing and leaves load-more unchanged.
            if (bean.getList().size() != 20) {
                mRefreshLayout.setEnableLoadMore(false);
            }
        }
    }

}
