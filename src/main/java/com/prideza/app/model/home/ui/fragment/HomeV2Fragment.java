/*
 * Builds the home screen: a two-column goods grid whose header holds a banner carousel, a paged
 * category carousel, an animated red-package image, a three-column spree grid, a nearby-merchant
 * list and three sort buttons. Requests go through HomePresenter when the view is created, on
 * pull-to-refresh, on load-more, on RxBus events and after a location fix. The presenter answers
 * through the HomeView callbacks, which refill lists that the adapters hold by reference, and
 * success(type) then tells the matching adapter to redraw. Every goods request carries the current
 * sort state and a refresh flag that decides whether the grid is cleared or appended to. Lifecycle
 * methods pause and resume the carousel and the location client, and tear down the location client
 * and the repeating animation when the view is destroyed.
 */
package com.prideza.app.model.home.ui.fragment;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.prideza.app.R;
import com.prideza.app.base.dialog.VersionDialog;
import com.prideza.app.base.fragment.BaseFragment;
import com.prideza.app.base.rxbus.RxBus;
import com.prideza.app.base.rxbus.RxBusSubscriber;
import com.prideza.app.base.rxbus.RxbusEventBaen;
import com.prideza.app.entity.BannerListBean;
import com.prideza.app.entity.GuessYouLike;
import com.prideza.app.entity.HomeSpreeBean;
import com.prideza.app.entity.LocalMerchantListSearchBean;
import com.prideza.app.entity.OneLeaveClassifyListBean;
import com.prideza.app.entity.UpdateInfoBean;
import com.prideza.app.model.home.contract.HomeContract;
import com.prideza.app.model.home.presenter.HomePresenter;
import com.prideza.app.model.home.ui.activity.DrawRedPackageActivity;
import com.prideza.app.model.home.ui.adapter.HomeNewGoodsAdapter;
import com.prideza.app.model.home.ui.adapter.HomeSpreeAdapter;
import com.prideza.app.model.loadh5.ui.activity.LoadH5Activity;
import com.prideza.app.model.local_classify.ui.activity.LocalCategoryActivity;
import com.prideza.app.model.local_classify.ui.activity.LocalShopActivity;
import com.prideza.app.model.local_classify.ui.adapter.LocalCategoryAdapter;
import com.prideza.app.model.order.ui.activity.GoodsDetailsActivity;
import com.prideza.app.model.order.ui.activity.SpreeDetailsActivity;
import com.prideza.app.model.order.ui.activity.SpreeListActivity;
import com.prideza.app.util.AppUtils;
import com.prideza.app.util.CommonHelper;
import com.prideza.app.util.PermissionUtils;
import com.prideza.app.util.SPUtils;
import com.prideza.app.util.StringUtils;
import com.prideza.app.widget.convenientbanner.ClassifyHolderView;
import com.prideza.app.widget.convenientbanner.ConvenientBanner;
import com.prideza.app.widget.convenientbanner.HttpImageHolderView;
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

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 描述　首页fragment
 */
public class HomeV2Fragment extends BaseFragment implements HomeContract.HomeView, OnRefreshListener, OnLoadMoreListener {

    //定位 lbs poi类
    private AMapLocationClient mLocationClient;
    /**
     * Built as strings from the last successful fix. Both stay null until the listener gets one,
     * and they are passed as they are to the merchant recommendation request.
     */
    private String mCurrentLongitude = null;
    private String mCurrentLatitude = null;
    @BindView(R.id.new_goods_recyclerView)
    RecyclerView mNewGoodsRecyclerView;//推荐如意商品列表
    /**
     * Shared by reference with mHomeNewGoodsAdapter, so it is only cleared and appended to, never
     * reassigned; LocalNewGoodslist and mSpreeListBaens are shared with their adapters the same
     * way.
     */
    private List<GuessYouLike.ListBean> GuessYouLikelist = new ArrayList<>();
    private HomeNewGoodsAdapter mHomeNewGoodsAdapter;
    private List<LocalMerchantListSearchBean.ListBean> LocalNewGoodslist = new ArrayList<>();//文化同城列表
    private LocalCategoryAdapter mLocalCategoryAdapter;
    private RecyclerView mLocalCategoryRecyclerView;
    private List<HomeSpreeBean> mSpreeListBaens = new ArrayList<>();//消费津贴的数据
    private HomePresenter mPresenter;
    private BasePopupView mPopupView;//版本更新弹窗
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.return_top)
    ImageView mReturnTop;
    /**
     * After any sort-button click exactly one of these three fields is 0 or 1 and the other two
     * are null. Before any click only the sales sort is set, to 0. All three go out with every
     * goods request.
     */
    private Integer mSoldUnitType = 0;//0，1-销量，0-升序，1-降序（默认-0）
    private Integer mPriceType = null;//0，1-价格，0-升序，1-降序（默认-null）
    private Integer mSortType = null;//0，1-综合，0-升序，1-降序（默认-null）
    /**
     * Null until the first getBannerList call; its indexes line up with imgList, which the
     * carousel displays.
     */
    private List<BannerListBean> mBannerList;
    private List<String> imgList = new ArrayList<>();//轮播图的数据
    private ConvenientBanner mBanner;//轮播图
    private HomeSpreeAdapter mHomeSpreeAdapter;
    private View mSpreeLayout;
    private RecyclerView mSpreeRecyclerview;
    private ConvenientBanner mCategory;//分类图
    /**
     * Plays one three-second wiggle. pigSubscribe repeats it on a timer, and the timer has to be
     * unsubscribed whenever the animator is cancelled.
     */
    private AnimatorSet mPigAnimator;//猪的摇摇动画
    private Subscription pigSubscribe;

    public static HomeV2Fragment newInstance() {
        HomeV2Fragment fragment = new HomeV2Fragment();
        return fragment;
    }


    /**
     * Stops the carousel turning and stops the location client. onResume restarts only the
     * carousel, while the location client is restarted in onStart.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mBanner != null) {
            mBanner.stopTurning();
        }
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }

    }

    /**
     * On the first start the client already exists, since onViewCreated runs before onStart, so
     * this asks for another single fix. Each fix in turn sends a merchant recommendation request
     * through mLocationListener.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (mLocationClient != null) {
            mLocationClient.startLocation();
        }
    }

    /**
     * Destroys the location client. pigAniStart(false) both unsubscribes the repeating timer and
     * cancels the running animation, so no timer tick restarts it after the view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        if (mPigAnimator != null) {
            pigAniStart(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mBanner != null) {
            mBanner.startTurning();
        }

    }

    @Override
    protected int childLayoutId() {
        return R.layout.fragment_homev2;
    }

    /**
     * The presenter is created first because every request below, and every later callback, goes
     * through it.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter = new HomePresenter(this);
        mPresenter.onStart();
        // Passes 1 and the installed version name; the presenter answers through getUpdate when it
        // has update info.
        mPresenter.showUpdate(1, AppUtils.getAppInfo(mActivity).getVersionName());//请求更新
        mPresenter.showBannerList();//请求轮播图
        mPresenter.showLocalOneLeaveClassifyList();//获取一级分类
        // true marks a fresh first page, so getGuessYouLike clears the list instead of appending
        // to it.
        requestMessage(true);//推荐如意商品
        setRefreshListener();
        //定位，获取经纬度
        getCurrentLocationLatLng();
    }


    /**
     * Wires pull-to-refresh and load-more to this fragment. It also sets up the goods grid with
     * its header and toggles the back-to-top button as the grid scrolls.
     */
    private void setRefreshListener() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mNewGoodsRecyclerView.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 2);
        mNewGoodsRecyclerView.setNestedScrollingEnabled(false);
        mNewGoodsRecyclerView.setLayoutManager(gridLayoutManager);
        mHomeNewGoodsAdapter = new HomeNewGoodsAdapter(R.layout.item_homenewgoods_layout, GuessYouLikelist);
        mNewGoodsRecyclerView.setAdapter(mHomeNewGoodsAdapter);
        setHeaderView();
        //去商品详情点击事件
        mHomeNewGoodsAdapter.setOnListener((position, bean) ->
                startActivity(new Intent(mActivity, GoodsDetailsActivity.class).putExtra("GoodsID", bean.getId())));
        /***
         * 监听RecyclerView的滚动状态
         * 返回顶部，箭头初始时不显示，当显示第一条数据退出的时候，箭头才显示
         */
        mNewGoodsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Position 0 is the first adapter row. The button stays hidden while that row is
                // visible and appears once it scrolls out; every scroll event checks this again.
                if (((GridLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() == 0) {
                    mReturnTop.setVisibility(View.GONE);
                } else {
                    mReturnTop.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Everything above the goods grid lives in one inflated header. Each init step looks up its
     * own views inside it, and the header is attached to the adapter only after all its parts are
     * set up.
     */
    private void setHeaderView() {
        View view = View.inflate(mActivity, R.layout.layout_homev2_headerview, null);
        mBanner = view.findViewById(R.id.Banner);
        mCategory = view.findViewById(R.id.Category);
        initBanner();
        initHomeAnimator(view);
        initLocalCategoryRecyclerView(view);
        initSpreeRecyclerview(view);
        setSort(view);
        mHomeNewGoodsAdapter.addHeaderView(view);

    }

    /**
     * Each button cycles its own field: null or 1 becomes 0 (ascending, highlighted up arrow) and
     * 0 becomes 1 (descending, highlighted down arrow). It then greys out the other two, sets them
     * to null and reloads the goods from the first page. Example: from the initial state a sales
     * click turns 0 into 1, and a following price click sets price to 0 and sales to null.
     */
    private void setSort(View view) {
        TextView mSoldUnitTv = view.findViewById(R.id.sold_unit_tv);
        ImageView mSoldUnitUpIv = view.findViewById(R.id.sold_unit_up_iv);
        ImageView mSoldUnitDownIv = view.findViewById(R.id.sold_unit_down_iv);

        TextView mPriceTv = view.findViewById(R.id.price_tv);
        ImageView mPriceUpIv = view.findViewById(R.id.price_up_iv);
        ImageView mPriceDownIv = view.findViewById(R.id.price_down_iv);

        TextView mSortTv = view.findViewById(R.id.sort_tv);
        ImageView mSortUpIv = view.findViewById(R.id.sort_up_iv);
        ImageView mSortDownIv = view.findViewById(R.id.sort_down_iv);

        View.OnClickListener o = v -> {

            switch (v.getId()) {
                //销量排序
                case R.id.sold_unit_btn:
                    // Both null and 1 lead to ascending, so a button that another sort has reset
                    // always starts ascending on its next click.
                    if (mSoldUnitType == null || mSoldUnitType == 1) {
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
                    mPriceTv.setTextColor(getResources().getColor(R.color.color_999999));
                    mPriceUpIv.setImageResource(R.drawable.ic_huiseshangla);
                    mPriceDownIv.setImageResource(R.drawable.ic_huisexiala);
                    mPriceType = null;

                    mSortTv.setTextColor(getResources().getColor(R.color.color_999999));
                    mSortUpIv.setImageResource(R.drawable.ic_huiseshangla);
                    mSortDownIv.setImageResource(R.drawable.ic_huisexiala);
                    mSortType = null;
                    // Refresh is true, so the grid is cleared and refilled in the new order
                    // instead of being appended to.
                    requestMessage(true);

                    break;
                //默认排序
                case R.id.sort_btn:
                    if (mSortType == null || mSortType == 1) {
                        mSortTv.setTextColor(getResources().getColor(R.color.color_Main));
                        mSortUpIv.setImageResource(R.drawable.ic_huangseshangla);
                        mSortDownIv.setImageResource(R.drawable.ic_huisexiala);
                        mSortType = 0;

                    } else {
                        mSortTv.setTextColor(getResources().getColor(R.color.color_Main));
                        mSortUpIv.setImageResource(R.drawable.ic_huiseshangla);
                        mSortDownIv.setImageResource(R.drawable.ic_huangsexiala);
                        mSortType = 1;
                    }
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
                //价格排序
                case R.id.price_btn:
                    if (mPriceType == null || mPriceType == 1) {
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
                    mSoldUnitUpIv.setImageResource(R.drawable.ic_huiseshangla);
                    mSoldUnitDownIv.setImageResource(R.drawable.ic_huisexiala);
                    mSoldUnitTv.setTextColor(getResources().getColor(R.color.color_999999));
                    mSoldUnitType = null;

                    mSortTv.setTextColor(getResources().getColor(R.color.color_999999));
                    mSortUpIv.setImageResource(R.drawable.ic_huiseshangla);
                    mSortDownIv.setImageResource(R.drawable.ic_huisexiala);
                    mSortType = null;
                    requestMessage(true);

                    break;


            }


        };
        view.findViewById(R.id.sold_unit_btn).setOnClickListener(o);
        view.findViewById(R.id.sort_btn).setOnClickListener(o);
        view.findViewById(R.id.price_btn).setOnClickListener(o);
    }

    /**
     * 轮播图数据
     */
    private void initBanner() {
        // imgList is handed to the carousel as its page data. That is why getBannerList refills it
        // in place and then notifies the carousel.
        mBanner.setPages(new CBViewHolderCreator() {
            @Override
            public HttpImageHolderView createHolder(View itemView) {
                return new HttpImageHolderView(itemView);
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_banner_layout;
            }
        }, imgList).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).setOnItemClickListener(i -> {
            // Clicked index i reads the same position in mBannerList. A jump target that
            // StringUtils.isUrl rejects makes the click do nothing.
            if (!StringUtils.isUrl(mBannerList.get(i).getJumpUrl())) {
                return;
            }
            startActivity(new Intent(mActivity, LoadH5Activity.class).putExtra("weburl", mBannerList.get(i).getJumpUrl()));
        }).setPageIndicator(new int[]{R.drawable.shape_indicator_f, R.drawable.shape_indicator_t});

    }

    /**
     * 猪的动画
     */
    private void initHomeAnimator(View view) {
        // The two scale animators and the rotation each carry 20 keyframes. They form two
        // identical squeeze-and-wiggle halves that share the 3000 ms duration, with rotation
        // swinging between -6 and 6 degrees and scale between 0.9 and 1.1.
        ImageView mturnImg = view.findViewById(R.id.draw_red_package);
        mPigAnimator = new AnimatorSet();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(mturnImg, "scaleX", 1f, 0.9f, 0.9f, 1.1f, 1.1f, 1.1f, 1.1f, 1.1f, 1.1f, 1.0f, 1.0f, 0.9f, 0.9f, 1.1f, 1.1f, 1.1f, 1.1f, 1.1f, 1.1f, 1.0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(mturnImg, "scaleY", 1f, 0.9f, 0.9f, 1.1f, 1.1f, 1.1f, 1.1f, 1.1f, 1.1f, 1.0f, 1.0f, 0.9f, 0.9f, 1.1f, 1.1f, 1.1f, 1.1f, 1.1f, 1.1f, 1.0f);
        ObjectAnimator rotationLuck = ObjectAnimator.ofFloat(mturnImg, "rotation", 0, -6, -6, 6, -6, 6, -6, 6, -6, 0, 0, -6, -6, 6, -6, 6, -6, 6, -6, 0);
        mPigAnimator.playTogether(scaleX, scaleY, rotationLuck);
        mPigAnimator.setDuration(3000);
        pigAniStart(true);
        // Opening the red-package screen requires passing CommonHelper.showLoginCheck first.
        mturnImg.setOnClickListener(v -> {
            if (CommonHelper.showLoginCheck(mActivity)) {
                //点击领取津贴
                startActivity(new Intent(mActivity, DrawRedPackageActivity.class));
            }


        });

    }

    /**
     * With true and an idle animator, an interval timer fires first after 3000 ms and then every
     * 5000 ms on the main thread, restarting the 3000 ms animation, which leaves about 2000 ms of
     * rest between runs. Any other call, including true while the animator is running,
     * unsubscribes the timer if there is one and cancels the animator.
     */
    public void pigAniStart(boolean isStart) {
        if (isStart && !mPigAnimator.isStarted()) {
            pigSubscribe = Observable.interval(3000, 5000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((aLong) -> mPigAnimator.start());
        } else {
            if (pigSubscribe != null) {
                pigSubscribe.unsubscribe();
            }
            mPigAnimator.cancel();
        }
    }

    /**
     * 文化同城
     */
    private void initLocalCategoryRecyclerView(View view) {

        // Lists nearby merchants vertically. The adapter gets an empty-state view for when
        // LocalNewGoodslist has no items, and a footer whose tap opens the full category screen.
        mLocalCategoryRecyclerView = view.findViewById(R.id.local_category_recyclerview);
        mLocalCategoryRecyclerView.setHasFixedSize(true);
        mLocalCategoryRecyclerView.setNestedScrollingEnabled(false);
        mLocalCategoryRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mLocalCategoryAdapter = new LocalCategoryAdapter(R.layout.item_localcategory_layout, LocalNewGoodslist);
        mLocalCategoryRecyclerView.setAdapter(mLocalCategoryAdapter);
        //文化同城点击进入店铺详情页面
        mLocalCategoryAdapter.setOnListener((i, bean) -> PermissionUtils.checkPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION, () -> {
            startActivity(new Intent(mActivity, LocalShopActivity.class).putExtra("LocalShopId", bean.getId()));
        }));
        View emptyView = View.inflate(mActivity, R.layout.empty_view, null);
        ImageView mNetImg = emptyView.findViewById(R.id.img);
        TextView mNetTv = emptyView.findViewById(R.id.tv);
        mNetImg.setImageResource(R.drawable.ic_order_null);
        mNetTv.setText("暂无推荐商家记录");
        mLocalCategoryAdapter.setEmptyView(emptyView);
        View footerView = View.inflate(mActivity, R.layout.layout_articletipscomment_footerview, null);
        View footer_view = footerView.findViewById(R.id.footer_view);
        // The footer opens the category screen with the isHomeMore extra set to true.
        footer_view.setOnClickListener(v -> startActivity(new Intent(mActivity, LocalCategoryActivity.class).putExtra("isHomeMore", true)));
        mLocalCategoryAdapter.addFooterView(footerView);
    }


    /**
     * The three-column spree grid stays inside the header. Its section container mSpreeLayout
     * becomes visible only once getSpreeList delivers data.
     */
    private void initSpreeRecyclerview(View view) {
        mSpreeLayout = view.findViewById(R.id.spree_layout);
        mSpreeRecyclerview = view.findViewById(R.id.spree_recyclerview);

        // Vertical scrolling is switched off for this grid, so the grid itself never scrolls
        // vertically inside the header.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3) {
            @Override
            public boolean canScrollVertically() {
                //禁止滚动
                return false;
            }
        };
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mSpreeRecyclerview.setLayoutManager(gridLayoutManager);
        mHomeSpreeAdapter = new HomeSpreeAdapter(R.layout.item_homespree_layout, mSpreeListBaens);
        //点击跳转到更多
        view.findViewById(R.id.home_more).setOnClickListener(v -> PermissionUtils.checkPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION, () -> startActivity(new Intent(mActivity, SpreeListActivity.class))));
        // A spree item needs a login check and then the fine-location permission before its detail
        // screen opens. The more link needs only the permission.
        mHomeSpreeAdapter.setOnListener((i, bean) -> {
            if (CommonHelper.showLoginCheck(mActivity)) {
                PermissionUtils.checkPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION, () -> startActivity(new Intent(mActivity, SpreeDetailsActivity.class).putExtra("SpreeId", bean.getId())));
            }
        });
        mSpreeRecyclerview.setAdapter(mHomeSpreeAdapter);
        mHomeSpreeAdapter.notifyDataSetChanged();
    }

    /**
     * 获取当前位置的经纬度
     */
    private void getCurrentLocationLatLng() {
        //初始化定位
        mLocationClient = new AMapLocationClient(mActivity);
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //声明AMapLocationClientOption对象
        AMapLocationClientOption mLocationOption = null;
        // With once-location set, each startLocation call yields one fix for mLocationListener
        // rather than a stream of fixes. onStart calls startLocation again to get a fresh one.
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否只定位一次
        mLocationOption.setOnceLocation(true);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(3500);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * Listens on RxBus for two events, each matched by both code and message text. Code 257 with
     * HomeStr reloads the spree grid, the merchant list and the goods from the first page. Code
     * 264 with HomeRefreshfinishStr ends both the refresh and the load-more spinners. Any other
     * event is ignored.
     */
    @Override
    protected void subscribeEvent() {
        registerEvent(RxBus.getDefault().toObservable(RxbusEventBaen.class).subscribe(new RxBusSubscriber<RxbusEventBaen>() {
            @Override
            protected void onEvent(RxbusEventBaen rxbusEventBaen) {
                if (rxbusEventBaen.getCode() == 257 && rxbusEventBaen.getMessage().equals("HomeStr")) {
                    // Both requests use the location string stored under Current_Location. The
                    // merchant request also uses whatever coordinates the last fix left, which may
                    // still be null.
                    mPresenter.showSpreeList(SPUtils.getInstance().getString("Current_Location"));//请求消费津贴的数据
                    mPresenter.showMerchantRecommendList(SPUtils.getInstance().getString("Current_Location"), mCurrentLatitude, mCurrentLongitude);//推荐同城商品
                    requestMessage(true);//推荐如意商品
                } else if (rxbusEventBaen.getCode() == 264 && rxbusEventBaen.getMessage().equals("HomeRefreshfinishStr")) {
                    // Guarded because the bound layout may be null when the event arrives.
                    if (mRefreshLayout != null) {
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }

                }

            }
        }));
    }

    /**
     * Shows the version dialog as a popup that neither outside taps nor the back key can close.
     * mPopupView points at it only while it is showing and is set back to null on dismiss.
     */
    @Override
    public void getUpdate(UpdateInfoBean infoBean) {
        VersionDialog versionDialog = new VersionDialog(mActivity, infoBean);
        mPopupView = new XPopup.Builder(mActivity)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .atView(new View(mActivity))
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss() {
                        super.onDismiss();
                        mPopupView = null;
                    }
                })
                .asCustom(versionDialog);
        mPopupView.show();
    }

    /**
     * 广告栏
     */
    @Override
    public void getBannerList(List<BannerListBean> BannerList) {
        // The whole list is kept for click handling, while only the image URLs are copied, in
        // order, into imgList. That way carousel page i and mBannerList index i describe the same
        // banner.
        mBannerList = BannerList;
        imgList.clear();
        for (BannerListBean bean : BannerList) {
            imgList.add(bean.getBannerUrl());
        }
        mBanner.notifyDataSetChanged();

    }

    /**
     * 消费津贴的数据
     */
    @Override
    public void getSpreeList(List<HomeSpreeBean> spreeList) {

        // Only fills the shared list; the grid redraws when success(1) arrives.
        mSpreeLayout.setVisibility(View.VISIBLE);
        mSpreeListBaens.clear();
        mSpreeListBaens.addAll(spreeList);
    }

    /**
     * 文化同城数据
     */
    @Override
    public void getMerchantRecommendList(LocalMerchantListSearchBean localMerchantListSearchBean) {
        // Like getSpreeList, this only replaces the list contents; success(2) triggers the redraw.
        LocalNewGoodslist.clear();
        LocalNewGoodslist.addAll(localMerchantListSearchBean.getList());

    }

    /**
     * 获取文化同城分类
     */
    @Override
    public void getLocalOneLeaveClassifyList(List<OneLeaveClassifyListBean> LocalOneLeaveClassifyList) {
        // Each call rebuilds the category carousel's pages from scratch rather than updating the
        // existing ones.
        mCategory.setVisibility(View.VISIBLE);
        initCategory(LocalOneLeaveClassifyList);
    }

    private void initCategory(List<OneLeaveClassifyListBean> LocalOneLeaveClassifyList) {
        // Each carousel page is one group of up to ten categories produced by groupList and drawn
        // by ClassifyHolderView.
        mCategory.setPages(new CBViewHolderCreator() {
            @Override
            public ClassifyHolderView createHolder(View itemView) {
                return new ClassifyHolderView(itemView, mActivity);
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_classify_layout;
            }
        }, groupList(LocalOneLeaveClassifyList)).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).setPageIndicator(new int[]{R.drawable.tab_shop_indicator_f, R.drawable.tab_shop_indicator_t});
    }


    /**
     * Splits the list into pages of ten using ceiling division. Example with 23 items: num = (23 +
     * 9) / 10 = 3, giving ranges 0–10, 10–20 and 20–23, where the last page takes 23 % 10 = 3.
     * With 20 items the remainder is 0, so the nested condition keeps the last page at a full 10.
     * An empty list gives num 0 and an empty result. Pages are subList views of the given list,
     * not copies.
     */
    public List<List<OneLeaveClassifyListBean>> groupList(List<OneLeaveClassifyListBean> list) {
        int pageSize = 10;
        int length = list.size();
        int num = (length + pageSize - 1) / pageSize;
        List<List<OneLeaveClassifyListBean>> newList = new ArrayList<>();
        for (int i = 0; i < num; i++) {
            List<OneLeaveClassifyListBean> newList2 = list.subList(i * pageSize, i * pageSize + (i + 1 == num ? length % pageSize == 0 ? pageSize : length % pageSize : pageSize));
            newList.add(newList2);
        }
        return newList;

    }

    /**
     * 推荐如意商品
     *
     * @param yourLike
     * @param isRefresh
     */
    @Override
    public void getGuessYouLike(GuessYouLike yourLike, boolean isRefresh) {

        // A refresh starts over: load-more is enabled again, the goods are dropped and the
        // end-of-list footer is removed before the new page is appended.
        if (isRefresh) {
            //刷新时重新打开上拉加载
            mRefreshLayout.setEnableLoadMore(true);
            GuessYouLikelist.clear();
            //刷新时清空尾部
            mHomeNewGoodsAdapter.removeAllFooterView();
        }
        if (yourLike.getList() != null) {
            GuessYouLikelist.addAll(yourLike.getList());
            // A full page is taken to hold 30 items. Any other size, such as 12 or 0, marks the
            // last page: load-more is disabled, any existing footer is removed and a single end
            // footer is added. A null list changes nothing and leaves load-more as it was.
            if (yourLike.getList().size() != 30) {
                //已经请求到最后页，需要关闭上拉加载
                mRefreshLayout.setEnableLoadMore(false);
                //已经手动的添加了一个footer，所以需要清空footer
                mHomeNewGoodsAdapter.removeAllFooterView();
                View emptyView = View.inflate(mActivity, R.layout.footer_null_view, null);
                mHomeNewGoodsAdapter.addFooterView(emptyView);
            }
        }
    }

    /**
     * 更新数据
     *
     * @param type
     */
    @Override
    public void success(int type) {
        // Each type names one list filled earlier by a HomeView callback: 1 for the spree grid, 2
        // for the merchant list, 3 for the goods grid. Any other value does nothing.
        switch (type) {
            case 1:
                mHomeSpreeAdapter.notifyDataSetChanged();
                break;
            case 2:
                mLocalCategoryAdapter.notifyDataSetChanged();
                break;
            case 3:
                mHomeNewGoodsAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // false makes getGuessYouLike append the next page instead of clearing the grid.
        requestMessage(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The spree request is skipped when no location is stored. The merchant request goes out
        // regardless, even with an empty location or null coordinates.
        if (!StringUtils.isEmptys(SPUtils.getInstance().getString("Current_Location"))) {
            mPresenter.showSpreeList(SPUtils.getInstance().getString("Current_Location"));//请求消费津贴的数据
        }
        mPresenter.showBannerList();//广告栏
        mPresenter.showMerchantRecommendList(SPUtils.getInstance().getString("Current_Location"), mCurrentLatitude, mCurrentLongitude);//推荐同城商品
        requestMessage(true);
        mPresenter.showLocalOneLeaveClassifyList();//获取一级分类
    }

    /**
     * 获取商品列表
     *
     * @param isRefresh
     */
    private void requestMessage(boolean isRefresh) {
        // Passes the refresh layout along with the three sort fields; after any sort click two of
        // the three are null.
        mPresenter.showGuessYouLike(isRefresh, mRefreshLayout, mSoldUnitType, mSortType, mPriceType);
    }

    @OnClick(R.id.return_top)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.return_top://返回列表顶部
                // Jumps straight to the first row rather than scrolling there smoothly.
                mNewGoodsRecyclerView.scrollToPosition(0);
                break;
            default:
                break;
        }
    }

    /**
     * 声明定位回调监听器
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        // This listener is created with the fragment, so it already exists when
        // getCurrentLocationLatLng registers it.
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // Error code 0 means a successful fix. Any other code keeps the stored coordinates as
            // they were and sends no request.
            if (amapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                mCurrentLatitude = amapLocation.getLatitude() + "";//获取纬度
                mCurrentLongitude = amapLocation.getLongitude() + "";//获取经度
                mPresenter.showMerchantRecommendList(SPUtils.getInstance().getString("Current_Location"), mCurrentLatitude, mCurrentLongitude);

            }
        }
    };


}
