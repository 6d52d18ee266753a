/*
 * Shows one shop's page: a header with shop details, a follow toggle, template tabs that drive a
 * product banner, and a two-column product grid with filter buttons, pull-to-refresh and paging.
 * initView works out mBusinessId, using the link id only if handleWebIntent has stored one by
 * then. It then builds the grid and its header, and asks the presenter for the header data;
 * onResume asks for the first product page. The presenter answers through getBusinessTemplateInfo,
 * getBusinessList and success(type), which fill lists shared by reference with the adapters and
 * the banner. The filter fields are read by every product request, and back navigation goes to
 * MainActivity when the page was opened from a link.
 */
package com.prideza.app.model.shopping.ui.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity;
import com.prideza.app.base.basebean.ShareBean;
import com.prideza.app.base.dialog.ShareCentreDialog;
import com.prideza.app.entity.BusinessTemplateInfoBean;
import com.prideza.app.entity.ProductListBean;
import com.prideza.app.model.main.ui.activity.MainActivity;
import com.prideza.app.model.order.ui.activity.GoodsDetailsActivity;
import com.prideza.app.model.shopping.contract.ShopDetailsContract;
import com.prideza.app.model.shopping.presenter.ShopDetailsPresenter;
import com.prideza.app.model.shopping.ui.adapter.ShopDetailsGoodsAdapter;
import com.prideza.app.model.shopping.ui.adapter.TabShopDetailsAdapter;
import com.prideza.app.model.shopping.ui.dialog.ShopMoreDialog;
import com.prideza.app.util.CommonHelper;
import com.prideza.app.util.GlideUtil;
import com.prideza.app.util.KeyboardUtils;
import com.prideza.app.util.SPUtils;
import com.prideza.app.util.SoftKeyBoardListener;
import com.prideza.app.util.StringUtils;
import com.prideza.app.widget.convenientbanner.ConvenientBanner;
import com.prideza.app.widget.convenientbanner.HttpShopDetailsHolderView;
import com.prideza.app.widget.convenientbanner.holder.CBViewHolderCreator;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 新店铺
 */
public class ShopDetailsActivity extends BaseActivity implements ShopDetailsContract.ShopDetailsView, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.goods_recyclerview)
    RecyclerView mGoodsRecyclerview;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.top_img)
    ImageView mTopImg;

    private ShopDetailsPresenter mPresenter;
    private ShopDetailsGoodsAdapter mShopDetailsGoodsAdapter;
    /**
     * Backing list of the goods adapter; getBusinessList edits it in place, and the grid is
     * redrawn only when success(1) notifies the adapter.
     */
    private List<ProductListBean.ListBean> mListBeans = new ArrayList<ProductListBean.ListBean>();
    /**
     * Shop id sent with every presenter request; it is 0 when neither a usable link id nor the
     * extra was supplied.
     */
    private int mBusinessId;
    private RecyclerView mTabRecyclerview;
    private BusinessTemplateInfoBean mData;
    private BusinessTemplateInfoBean.BusinessInfoBean mBusinessInfo;
    private TabShopDetailsAdapter mTabShopDetailsImgAdapter;
    /**
     * Backing list of the tab adapter; it is cleared and refilled in place so the adapter keeps
     * the same reference.
     */
    private List<BusinessTemplateInfoBean.BusinessTemplateBean> mBusinessTemplate = new ArrayList<>();
    /**
     * Pages shown by the banner, replaced in place from the selected tab's products; banner clicks
     * index into this same list.
     */
    private List<BusinessTemplateInfoBean.BusinessTemplateBean.ProductInfoListBean> mProductInfoList = new ArrayList<>();

    private TextView mFollow, mPriceBtn, mSortBtn, mAllBtn, mSoldUnitBtn;
    /**
     * Filter state passed as-is to showBusinessList. The start values equal the "all" state: sold
     * null, price null, sort 0. Choosing any other filter sets its own field to 1 and the
     * remaining two to null.
     */
    private Integer mSoldUnitType = null, mPriceType = null, mSortType = 0;

    private ImageView mShopImg;
    private TextView mShopName;
    private TextView mShopDescribe;
    private LinearLayout mMShopServiceLayout;
    private TextView mShopService;
    private BasePopupView mPopupView;

    /**
     * Styles the status and navigation bars for this screen, and sends the toolbar's back arrow
     * through goBack so it behaves like the hardware back key.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.app_toolbar)
                .navigationBarColor(R.color.color_FFF)
                .statusBarDarkFont(true)
                .fullScreen(true)
                .addTag("PicAndColor").init();

        mToolbar.setNavigationOnClickListener(view -> goBack());
    }

    /**
     * Only the down event of the back key is handled and consumed (returns true), so one press
     * runs goBack once; every other key goes to the default handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {//防止一次触发两次
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Query parameter "BusinessId" of a VIEW link; a non-empty value marks the page as opened from
     * a link and changes what goBack does.
     */
    private String mWebBusinessId;

    /**
     * When the page came from a link there may be no app screen behind it, so MainActivity is
     * started before finishing; otherwise the activity simply finishes.
     */
    private void goBack() {
        if (StringUtils.isEmptys(mWebBusinessId)) finish();
        else {
            startActivity(new Intent(mActivity, MainActivity.class));
            mActivity.finish();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The id comes from the "BusinessId" link parameter when one was read, otherwise from the
        // "businessId" extra. The extra defaults to 0 when absent. A link value that is not a
        // number falls back to the extra.
        if (StringUtils.isEmptys(mWebBusinessId))
            mBusinessId = getIntent().getIntExtra("businessId", 0);
        else {
            try {
                mBusinessId = Integer.parseInt(mWebBusinessId);
            } catch (NumberFormatException e) {
                mBusinessId = getIntent().getIntExtra("businessId", 0);
            }
        }
        // The presenter is created and started before any request below uses it.
        mPresenter = new ShopDetailsPresenter(this);
        mPresenter.onStart();
        // The adapter has to exist before its header is built, and the header request is sent last
        // because its callback writes into the header views.
        initKeyBoardListener();
        initRecyclerview();
        mPresenter.showBusinessTemplateInfo(mBusinessId);
    }

    @Override
    protected boolean handleWebIntent(Intent intent) {
        final String action = intent.getAction();
        final Uri uri = intent.getData();
        if (Intent.ACTION_VIEW.equals(action) && uri != null) {
            mWebBusinessId = uri.getQueryParameter("BusinessId");
        }
        return true;
    }

    @Override
    protected void onResume() {
        // The first product page loads here, not in initView. Every return to the page reloads
        // page one with the current filters, which replaces the list.
        super.onResume();
        requestMessage(true);
    }

    private void initRecyclerview() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // Two-column vertical staggered grid.
        StaggeredGridLayoutManager layoutmanager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // Nested scrolling is turned off for the grid.
        mGoodsRecyclerview.setNestedScrollingEnabled(false);
        mGoodsRecyclerview.setLayoutManager(layoutmanager);
        mShopDetailsGoodsAdapter = new ShopDetailsGoodsAdapter(R.layout.item_homenewgoods_layout, mListBeans);
        mGoodsRecyclerview.setAdapter(mShopDetailsGoodsAdapter);
        // The header is built after the adapter is set, because initHeaderview attaches the header
        // to that adapter.
        initHeaderview();

        // Tapping a product opens its details page, passing the product id as "GoodsID".
        mShopDetailsGoodsAdapter.setOnListener((position, bean) ->
                startActivity(new Intent(mActivity, GoodsDetailsActivity.class).putExtra("GoodsID", bean.getId())));
    }

    private ConvenientBanner mBanner;

    /**
     * Index of the selected template tab. It is kept when the header data is reloaded, so the same
     * tab stays selected.
     */
    private int mTabIndex = 0;

    private void initHeaderview() {
        View view = View.inflate(mActivity, R.layout.layout_shopdetails_headerview, null);

        mFollow = view.findViewById(R.id.follow);
        mAllBtn = view.findViewById(R.id.all_btn);
        mSoldUnitBtn = view.findViewById(R.id.sold_unit_btn);
        mPriceBtn = view.findViewById(R.id.price_btn);
        mSortBtn = view.findViewById(R.id.sort_btn);

        // Follow taps are throttled to the first one in each 500 ms window. A tap acts only after
        // the login check passes and the shop info has loaded. The second argument toggles the
        // state: isFollow 1 sends 2, and any other value sends 1.
        registerViewBinding(RxView.clicks(mFollow)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    if (CommonHelper.showLoginCheck(mActivity) && mBusinessInfo != null)
                        mPresenter.showUserFollow(mBusinessId, mBusinessInfo.getIsFollow() == 1 ? 2 : 1, 1);
                }));

        // All four filter buttons share mListener, which tells them apart by view id.
        mAllBtn.setOnClickListener(mListener);
        mSoldUnitBtn.setOnClickListener(mListener);
        mPriceBtn.setOnClickListener(mListener);
        mSortBtn.setOnClickListener(mListener);

        mShopImg = view.findViewById(R.id.shop_img);
        mShopName = view.findViewById(R.id.shop_name);
        mShopDescribe = view.findViewById(R.id.shop_describe);
        mMShopServiceLayout = view.findViewById(R.id.shop_service_layout);
        mShopService = view.findViewById(R.id.shop_service);

        mTabRecyclerview = view.findViewById(R.id.tab_recyclerview);
        LinearLayoutManager tabLayoutManager = new LinearLayoutManager(mActivity);
        tabLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mTabRecyclerview.setLayoutManager(tabLayoutManager);
        mTabRecyclerview.setNestedScrollingEnabled(false);
        mTabRecyclerview.setHasFixedSize(true);
        // The tab adapter shares mBusinessTemplate, so refilling that list and notifying is enough
        // to redraw the tabs.
        mTabShopDetailsImgAdapter = new TabShopDetailsAdapter(R.layout.item_tabshopdetails_layout, mBusinessTemplate);
        mTabRecyclerview.setAdapter(mTabShopDetailsImgAdapter);
        mTabShopDetailsImgAdapter.setOnListener(new TabShopDetailsAdapter.onListener() {
            @Override
            public void onItemListener(View v, int position, BusinessTemplateInfoBean.BusinessTemplateBean bean) {
                // The tapped tab is always recorded and highlighted. When it has no products the
                // banner keeps the previous tab's pages.
                mTabIndex = position;
                mTabShopDetailsImgAdapter.setTab(mTabIndex);
                if (mBusinessTemplate.get(mTabIndex).getProductInfoList() == null || mBusinessTemplate.get(mTabIndex).getProductInfoList().size() == 0)
                    return;
                mProductInfoList.clear();
                mProductInfoList.addAll(mBusinessTemplate.get(mTabIndex).getProductInfoList());
                mBanner.notifyDataSetChanged();
            }
        });

        // The header view becomes the first row of the goods grid. The banner is looked up only
        // after that, and initTabBanner needs it.
        mShopDetailsGoodsAdapter.addHeaderView(view);
        mBanner = view.findViewById(R.id.banner);
        initTabBanner();
    }


    private void initTabBanner() {
        // The banner pages are backed by mProductInfoList, so later edits to that list only need
        // notifyDataSetChanged. Tapping a page opens that product's details, and the two drawables
        // are the page indicator dots.
        mBanner.setPages(new CBViewHolderCreator() {
            @Override
            public HttpShopDetailsHolderView createHolder(View itemView) {
                return new HttpShopDetailsHolderView(itemView);
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_shopdetails_banner_layout;
            }
        }, mProductInfoList)

                .setPointViewVisible(true)
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(position ->
                        startActivity(new Intent(mActivity, GoodsDetailsActivity.class)
                                .putExtra("GoodsID", mProductInfoList.get(position).getId())))
                .setPageIndicator(new int[]{R.drawable.tab_shop_indicator_f, R.drawable.tab_shop_indicator_t});
    }


    /**
     * Updated by the soft keyboard listener; the filter buttons use it to close an open keyboard
     * before filtering.
     */
    private boolean isKeyBoardShow = false;

    private void initKeyBoardListener() {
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


    /**
     * Each filter button turns itself to the main color, greys the other three and resets their
     * fields, then reloads page one. For example, tapping price sends sold null, price 1, sort
     * null.
     */
    private View.OnClickListener mListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (isKeyBoardShow) KeyboardUtils.hideSoftKeyboard(mActivity);
            switch (v.getId()) {
                case R.id.all_btn://全部
                    mAllBtn.setTextColor(getResources().getColor(R.color.color_Main));
                    mSoldUnitBtn.setTextColor(getResources().getColor(R.color.color_999999));
                    mSoldUnitType = null;
                    mPriceBtn.setTextColor(getResources().getColor(R.color.color_999999));
                    mPriceType = null;
                    mSortBtn.setTextColor(getResources().getColor(R.color.color_999999));
                    mSortType = 0;
                    requestMessage(true);
                    break;
                case R.id.sold_unit_btn://销量
                    mAllBtn.setTextColor(getResources().getColor(R.color.color_999999));

                    mSoldUnitBtn.setTextColor(getResources().getColor(R.color.color_Main));
                    mSoldUnitType = 1;

                    mPriceBtn.setTextColor(getResources().getColor(R.color.color_999999));
                    mPriceType = null;

                    mSortBtn.setTextColor(getResources().getColor(R.color.color_999999));
                    mSortType = null;

                    requestMessage(true);
                    break;
                case R.id.price_btn://价格
                    mAllBtn.setTextColor(getResources().getColor(R.color.color_999999));

                    mPriceBtn.setTextColor(getResources().getColor(R.color.color_Main));
                    mPriceType = 1;

                    mSoldUnitBtn.setTextColor(getResources().getColor(R.color.color_999999));
                    mSoldUnitType = null;
                    mSortBtn.setTextColor(getResources().getColor(R.color.color_999999));
                    mSortType = null;
                    requestMessage(true);
                    break;
                case R.id.sort_btn://排序
                    mAllBtn.setTextColor(getResources().getColor(R.color.color_999999));

                    mSortBtn.setTextColor(getResources().getColor(R.color.color_Main));
                    mSortType = 1;

                    mSoldUnitBtn.setTextColor(getResources().getColor(R.color.color_999999));
                    mSoldUnitType = null;

                    mPriceBtn.setTextColor(getResources().getColor(R.color.color_999999));
                    mPriceType = null;
                    requestMessage(true);
                    break;
            }
        }
    };

    /**
     * A true flag means replace the list (getBusinessList clears it); false means append the next
     * page. The refresh layout is handed to the presenter together with the current filters.
     */
    private void requestMessage(boolean isRefresh) {
        mPresenter.showBusinessList(isRefresh, mRefreshLayout, mBusinessId, mSoldUnitType, mPriceType, mSortType);
    }

    @Override
    public void getBusinessList(ProductListBean data, boolean isRefresh) {
        // A refresh starts a new listing, so load-more is switched on again before the old items
        // are cleared.
        if (isRefresh) {
            mRefreshLayout.setEnableLoadMore(true);
            mListBeans.clear();
        }
        if (data.getList() != null) {
            mListBeans.addAll(data.getList());
            // A full page is 20 items, and any other size switches load-more off. For example, 13
            // items means no more pages. A null list adds nothing and leaves load-more unchanged.
            if (data.getList().size() != 20) mRefreshLayout.setEnableLoadMore(false);
        }
    }


    @Override
    public void getBusinessTemplateInfo(BusinessTemplateInfoBean data) {
        // The shop details and the template tabs are handled separately, so either one can be
        // missing without affecting the other.
        if (data.getBusinessInfo() != null) {
            mData = data;
            mBusinessInfo = data.getBusinessInfo();
            setTopImg(mBusinessInfo.getBusinessImg());

            GlideUtil.setImageUrlPlaceholder(mBusinessInfo.getBusinessLogo(), mShopImg, R.mipmap.ic_launcher);
            // The empty-string prefix turns a null name into the text "null" rather than failing.
            mShopName.setText("" + mBusinessInfo.getBusinessName());
            mShopDescribe.setText("近期销量 " + mBusinessInfo.getSalesVolume());
            if (StringUtils.isEmptys(mBusinessInfo.getBusinessService())) {
                mMShopServiceLayout.setVisibility(View.GONE);
            } else {
                mMShopServiceLayout.setVisibility(View.VISIBLE);
                // Commas in the service text become two spaces, so "a,b" is shown as "a  b". An
                // empty value hides the whole service row.
                mShopService.setText(mBusinessInfo.getBusinessService().replaceAll(",", "  "));
            }
            // isFollow 1 shows the followed label; any other value shows the follow prompt.
            mFollow.setText(mBusinessInfo.getIsFollow() == 1 ? "已关注" : "+关注");
        }


        // With no templates, both the tab strip and the banner are hidden.
        if (data.getBusinessTemplate() == null || data.getBusinessTemplate().size() == 0) {
            mTabRecyclerview.setVisibility(View.GONE);
            mBanner.setVisibility(View.GONE);
        } else {
            mTabRecyclerview.setVisibility(View.VISIBLE);
            mBanner.setVisibility(View.VISIBLE);
            mBusinessTemplate.clear();
            mBusinessTemplate.addAll(data.getBusinessTemplate());
            if (mTabShopDetailsImgAdapter != null) {
                mTabShopDetailsImgAdapter.notifyDataSetChanged();
                // After the tabs are redrawn, the stored tab highlight is applied again 100 ms
                // later.
                new Handler().postDelayed(() -> mTabShopDetailsImgAdapter.setTab(mTabIndex), 100);
            }
            // Copies each template's types onto every product in it; templates with a null product
            // list are skipped.
            for (BusinessTemplateInfoBean.BusinessTemplateBean templateBean : mBusinessTemplate) {
                if (templateBean.getProductInfoList() == null) continue;
                for (BusinessTemplateInfoBean.BusinessTemplateBean.ProductInfoListBean b : templateBean.getProductInfoList()) {
                    b.setTypes(templateBean.getTypes());
                }
            }


            // If the stored tab has no products, the banner keeps its current pages.
            if (mBusinessTemplate.get(mTabIndex).getProductInfoList() == null || mBusinessTemplate.get(mTabIndex).getProductInfoList().size() == 0)
                return;
            mProductInfoList.clear();
            mProductInfoList.addAll(mBusinessTemplate.get(mTabIndex).getProductInfoList());
            mBanner.notifyDataSetChanged();
        }
    }


    private void setTopImg(String imageUrl) {
        // While the top image loads, an animator sets the view's image level to 0 over 800 ms and
        // repeats until the load succeeds or fails.
        ObjectAnimator animator3 = ObjectAnimator.ofInt(mTopImg, "ImageLevel", 0);
        animator3.setDuration(800);
        animator3.setRepeatCount(ValueAnimator.INFINITE);
        animator3.start();

        // On either outcome the listener stops the animator. A failure shows the default shop
        // background drawable. Returning false leaves Glide's normal handling in place, so on
        // success the bitmap reaches the SimpleTarget and is set on the view.
        Glide.with(mActivity)
                .asBitmap()
                .load(imageUrl)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        animator3.cancel();
                        mTopImg.setImageResource(R.drawable.dianpudingbutu_bg);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        animator3.cancel();
                        return false;
                    }
                })
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        mTopImg.setImageBitmap(resource);
                    }
                });
    }

    @Override
    public void success(int type) {
        switch (type) {
            case 1:
                mShopDetailsGoodsAdapter.notifyDataSetChanged();
                break;
            case 2:
                mPresenter.showBusinessTemplateInfo(mBusinessId);//重新请求头部数据
                break;
        }
    }

    /**
     * Pull-to-refresh reloads page one with the current filters.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        requestMessage(true);
    }

    /**
     * Load-more asks for the next page, which is appended.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        requestMessage(false);
    }

    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_shopdetails;
    }


    @OnClick({R.id.more, R.id.share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.more:
                if (mPopupView != null) mPopupView.dismiss();
                if (mBusinessInfo == null) return;
                ShopMoreDialog dialog = new ShopMoreDialog(mActivity, mBusinessInfo.getBusinessImg());
                // The popup is anchored to a new View that is not in the layout.
                mPopupView = new XPopup.Builder(mActivity)
                        .atView(new View(mActivity))
                        .hasShadowBg(false)
                        .setPopupCallback(new SimpleCallback() {
                            @Override
                            public void onDismiss() {
                                super.onDismiss();
                                mPopupView = null;
                            }
                        })
                        .asCustom(dialog).show();
                break;
            case R.id.share:
                if (!CommonHelper.showLoginCheck(mActivity)) return;
                if (mPopupView != null) mPopupView.dismiss();
                if (mBusinessInfo == null) return;

                ShareBean shareBean = new ShareBean();
                shareBean.setTitle("" + mBusinessInfo.getBusinessName());
                shareBean.setText("" + mBusinessInfo.getBusinessService());
                shareBean.setImgUrl(!StringUtils.isEmptys(mBusinessInfo.getBusinessImg()) ? mBusinessInfo.getBusinessImg() : "");
                String inviteesCode = SPUtils.getInstance().getString("inviteesCode");
                // The link is the share base URL, then "/#/shop?businessId=" and the shop id, then
                // "&inviteesCode=" and the stored code. With base "B", id 7 and no stored code the
                // result is "B/#/shop?businessId=7&inviteesCode=". mData is set together with
                // mBusinessInfo, so it has loaded whenever this line is reached.
                shareBean.setShareUrl(mData.getShareBaseUrl() + "/#/shop?businessId=" +
                        mData.getBusinessInfo().getId() + "&inviteesCode=" + (!StringUtils.isEmptys(inviteesCode) ? inviteesCode : ""));
                shareBean.setPrice(null);


                ShareCentreDialog dialog2 = new ShareCentreDialog(mActivity, shareBean);
                mPopupView = new XPopup.Builder(mActivity)
                        .atView(new View(mActivity))
                        .setPopupCallback(new SimpleCallback() {
                            @Override
                            public void onDismiss() {
                                super.onDismiss();
                                mPopupView = null;
                            }
                        })
                        .asCustom(dialog2).show();
                break;
        }
    }
}
