/*
 * Builds the home screen, which holds a banner carousel, a paged category carousel, a three-column
 * spree grid, a nearby merchant list and an animated red-package button. On view creation it
 * starts a HomePresenter and requests the update check, banners, categories and nearby merchants.
 * It then takes a high-accuracy location fix, and that fix triggers a second nearby request with
 * coordinates. Results arrive through the HomeView callbacks, which refill lists shared with the
 * adapters and carousel; success(1) or success(2) redraws a list. Pull-to-refresh and a
 * location-change bus event repeat these requests, while banner turning and the button animation
 * follow the fragment lifecycle.
 */
package com.prideza.app.model.home.ui.fragment;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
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
import com.prideza.app.model.home.ui.adapter.HomeLocalNewGoodsAdapter;
import com.prideza.app.model.home.ui.adapter.HomeSpreeAdapter;
import com.prideza.app.model.loadh5.ui.activity.LoadH5Activity;
import com.prideza.app.model.local_classify.ui.activity.LocalShopActivity;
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
 * 首页
 */
public class HomeFragment extends BaseFragment implements HomeContract.HomeView, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.Banner)
    ConvenientBanner mBanner;
    @BindView(R.id.Category)
    ConvenientBanner mCategory;
    @BindView(R.id.spree_layout)
    View mSpreeLayout;
    @BindView(R.id.spree_recyclerview)
    RecyclerView mSpreeRecyclerview;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.draw_red_package)
    ImageView mDrawRedPackage;
    @BindView(R.id.new_goods_recyclerView)
    RecyclerView mNewGoodsRecyclerView;

    /**
     * Image URLs shown by mBanner; the carousel was handed this list object, so it is cleared and
     * refilled in place, never replaced.
     */
    private List<String> imgList = new ArrayList<>();
    /**
     * Same list object HomeSpreeAdapter renders, so it must be changed in place for the grid to
     * see new data.
     */
    private List<HomeSpreeBean> mSpreeListBaens = new ArrayList<>();
    /**
     * Same list object HomeLocalNewGoodsAdapter renders; replacing the reference would detach it
     * from the adapter.
     */
    private List<LocalMerchantListSearchBean.ListBean> GuessYouLikelist = new ArrayList<>();
    private HomePresenter mPresenter;
    private HomeSpreeAdapter mHomeSpreeAdapter;
    private HomeLocalNewGoodsAdapter mHomeLocalNewGoodsAdapter;
    /**
     * Banners in the same order as imgList, so a carousel position indexes both; null until the
     * first getBannerList.
     */
    private List<BannerListBean> mBannerList;
    /**
     * The update popup while it is on screen; set back to null by its dismiss callback.
     */
    private BasePopupView mPopupView;
    private AnimatorSet mPigAnimator;
    /**
     * Timer subscription that replays the button animation; null until pigAniStart(true) first
     * subscribes.
     */
    private Subscription pigSubscribe;
    /**
     * Coordinates of the latest successful fix as decimal strings; both stay null until then, so
     * nearby requests made earlier carry no coordinates.
     */
    private String mCurrentLongitude = null;
    private String mCurrentLatitude = null;




    /**
     * Android recreates fragments through this public no-argument constructor.
     */
    public HomeFragment() {
    }

    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        return fragment;
    }



    @Override
    protected int childLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * The carousel stops auto-scrolling while the fragment is paused; the null check covers a
     * pause when views are not bound.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mBanner != null) {
            mBanner.stopTurning();
        }
    }

    /**
     * Auto-scrolling restarts on return, matching the stop in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mBanner != null) {
            mBanner.startTurning();
        }
    }

    /**
     * Stops the repeating timer and the animation before the views go away, so later ticks do not
     * start an animator on a released button.
     */
    @Override
    public void onDestroyView() {
        pigAniStart(false);
        super.onDestroyView();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Load-more stays off: the nearby list is a single page.
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(false);
        // Both listeners point at this fragment; with load-more disabled the layout only triggers
        // onRefresh.
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.setEnableLoadMore(false);
        initBanner();
        // The presenter has to exist before any of the requests below are issued through it.
        mPresenter = new HomePresenter(this);
        mPresenter.onStart();
        //判断首页是否需要更新版本
        mPresenter.showUpdate(1, AppUtils.getAppInfo(mActivity).getVersionName());
        //加载轮播
        mPresenter.showBannerList();
        //加载频道分类
        mPresenter.showLocalOneLeaveClassifyList();
        //附近优选
        requestMessage(true);
        //初始化列表
        initRecyclerview();
        //初始化首页撒小猪动画
        initHomeAnimator();
        //开启定位
        getCurrentLocationLatLng();
    }

    /**
     * Each call creates a new location client set to high accuracy and once-only mode; results go
     * to mLocationListener.
     */
    private void getCurrentLocationLatLng() {
        //首次定位
        AMapLocationClient mapLocationClient = new AMapLocationClient(mActivity);
        mapLocationClient.setLocationListener(mLocationListener);
        AMapLocationClientOption mapLocationClientOption = new AMapLocationClientOption();
        mapLocationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //获取一次定位结果
        mapLocationClientOption.setOnceLocation(true);
        mapLocationClientOption.setInterval(3500L);
        mapLocationClient.setLocationOption(mapLocationClientOption);
        mapLocationClient.startLocation();
    }
    /**
     * 初始化首页小猪动画
     */
    private void initHomeAnimator() {
        mPigAnimator = new AnimatorSet();
        //缩放
        ObjectAnimator animatorScaleX = ObjectAnimator.ofFloat(mDrawRedPackage, "scaleX", 1f, 0.9f, 0.9f, 1.1f, 1.1f, 1.1f, 1.1f, 1.1f, 1.1f, 1f, 1f, 0.9f, 0.9f, 1.1f, 1.1f, 1.1f, 1.1f, 1.1f, 1.1f, 1f);
        ObjectAnimator animatorScaleY = ObjectAnimator.ofFloat(mDrawRedPackage, "scaleY", 1f, 0.9f, 0.9f, 1.1f, 1.1f, 1.1f, 1.1f, 1.1f, 1.1f, 1f, 1f, 0.9f, 0.9f, 1.1f, 1.1f, 1.1f, 1.1f, 1.1f, 1.1f, 1f);
        //旋转
        ObjectAnimator animatorRotation = ObjectAnimator.ofFloat(mDrawRedPackage, "rotation", 0f, -6f, -6f, 6f, -6f, 6f, -6f, 6f, -6f, 0f, 0f, -6f, -6f, 6f, -6f, 6f, -6f, 6f, -6f, 0f);
        //动画集合
        mPigAnimator.playTogether(animatorScaleX, animatorScaleY, animatorRotation);
        // The duration set on the AnimatorSet applies to all three animators, which keeps scale
        // and rotation in step.
        mPigAnimator.setDuration(3000L);
        //动画循环
        pigAniStart(true);
    }

    /**
     * The spree grid has three columns and refuses vertical scrolling, so it lays out at full
     * height inside the page's own scroll. The nearby list likewise disables nested scrolling.
     */
    private void initRecyclerview() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3) {
            @Override
            public boolean canScrollVertically() {
                //禁止滑动
                return false;
            }
        };
        gridLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        mSpreeRecyclerview.setLayoutManager(gridLayoutManager);
        mHomeSpreeAdapter = new HomeSpreeAdapter(R.layout.item_homespree_layout, mSpreeListBaens);
        // A tap opens the spree detail screen only after the fine-location permission check
        // passes, passing the item id as the extra SpreeId.
        mHomeSpreeAdapter.setOnListener((position, bean) -> {
            //权限检查
            PermissionUtils.checkPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION, () ->
                    startActivity(new Intent(mActivity, SpreeDetailsActivity.class).putExtra("SpreeId", bean.getId())));
        });
        mSpreeRecyclerview.setAdapter(mHomeSpreeAdapter);
        mNewGoodsRecyclerView.setHasFixedSize(true);
        mNewGoodsRecyclerView.setNestedScrollingEnabled(false);
        mNewGoodsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mHomeLocalNewGoodsAdapter = new HomeLocalNewGoodsAdapter(R.layout.item_homelocalnewgoods_layout, GuessYouLikelist);
        mNewGoodsRecyclerView.setAdapter(mHomeLocalNewGoodsAdapter);
        // A tap opens the shop screen after the same permission check, passing the item id as the
        // extra LocalShopId.
        mHomeLocalNewGoodsAdapter.setOnListener((position, bean) -> {
            PermissionUtils.checkPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION, () ->
                    startActivity(new Intent(mActivity, LocalShopActivity.class).putExtra("LocalShopId", bean.getId())));
        });

    }


    /**
     * Passing true while the set is not running subscribes a timer that fires first after 3000 ms
     * and then every 5000 ms. Each tick restarts the 3000 ms animation, leaving a 2000 ms pause
     * between plays. Any other call unsubscribes the timer and cancels the set.
     */
    public void pigAniStart(boolean start) {
        if (start && !mPigAnimator.isStarted()) {
            //延迟3秒后每5秒执行一次
            pigSubscribe = Observable.interval(3000, 5000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        mPigAnimator.start();
                    });
        } else {
            if (pigSubscribe != null) {
                pigSubscribe.unsubscribe();
            }
            mPigAnimator.cancel();
        }

    }



    /**
     * Listens for bus events and ignores all but code 0x101 with message HomeStr, which reloads
     * the spree list for the stored location and requests nearby merchants again. The subscription
     * goes to registerEvent.
     */
    @Override
    protected void subscribeEvent() {
        registerEvent(RxBus.getDefault().toObservable(RxbusEventBaen.class)
                .subscribe(new RxBusSubscriber<RxbusEventBaen>() {
                    @Override
                    protected void onEvent(RxbusEventBaen rxbusEventBaen) {
                        switch (rxbusEventBaen.getCode()) {
                            case 0x101:
                                if (rxbusEventBaen.getMessage().equals("HomeStr")) {
                                    //附近位置变化后刷新
                                    mPresenter.showSpreeList(SPUtils.getInstance().getString("Current_Location"));
                                    requestMessage(true);
                                }
                                break;
                        }
                    }
                }));
    }

    /**
     * Banner pages are built from imgList. A click takes the banner at the same position in
     * mBannerList and opens its jump URL in LoadH5Activity as the extra weburl; if the URL check
     * fails, it shows an error instead.
     */
    private void initBanner() {
        mBanner.setPages(new CBViewHolderCreator() {
            @Override
            public HttpImageHolderView createHolder(View itemView) {
                return new HttpImageHolderView(itemView);
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_banner_layout;
            }
        }, imgList).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).setOnItemClickListener(position -> {
            //跳转链接
            String jumpUrl = mBannerList.get(position).getJumpUrl();
            if (!StringUtils.isUrl(jumpUrl)) {
                showError("无效的链接");
                return;
            }
            startActivity(new Intent(mActivity, LoadH5Activity.class).putExtra("weburl", jumpUrl));
        });
        //设置指示器圆点
        mBanner.setPageIndicator(new int[]{R.drawable.shape_indicator_f, R.drawable.shape_indicator_t});
    }



    /**
     * This is the redraw signal: 1 refreshes the spree grid and 2 refreshes the nearby list, and
     * any other value does nothing. The data callbacks below only refill lists, so new rows appear
     * after the matching call here.
     */
    @Override
    public void success(int value) {
        switch (value) {
            case 1:
                mHomeSpreeAdapter.notifyDataSetChanged();
                break;
            case 2:
                mHomeLocalNewGoodsAdapter.notifyDataSetChanged();
                break;
        }
    }


    /**
     * Shows the spree section and swaps in the new items in place; the grid redraws on success(1).
     */
    @Override
    public void getSpreeList(List<HomeSpreeBean> spreeBeans) {
        mSpreeLayout.setVisibility(View.VISIBLE);
        mSpreeListBaens.clear();
        mSpreeListBaens.addAll(spreeBeans);
    }

    /**
     * Keeps the full list for click lookups and rebuilds imgList with one URL per banner in the
     * same order, then tells the carousel to redraw.
     */
    @Override
    public void getBannerList(List<BannerListBean> BannerList) {
        mBannerList = BannerList;
        imgList.clear();
        for (BannerListBean bean : BannerList) {
            imgList.add(bean.getBannerUrl());
        }
        mBanner.notifyDataSetChanged();
    }

    /**
     * Shows the update dialog as a popup that neither outside touches nor the back key can close.
     * It is anchored to a new, unattached View, and it clears mPopupView once dismissed.
     */
    @Override
    public void getUpdate(UpdateInfoBean bean) {
        //提示版本更新
        VersionDialog versionDialog = new VersionDialog(mActivity, bean);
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

    @Override
    public void getMerchantRecommendList(LocalMerchantListSearchBean bean) {
        // The list is refilled in place because the adapter holds this same list; success(2)
        // notifies it. A null list leaves it empty.
        GuessYouLikelist.clear();
        if (bean.getList() != null) {
            GuessYouLikelist.addAll(bean.getList());
        }
    }

    @Override
    public void getGuessYouLike(GuessYouLike bean, boolean isRefresh) {
        // This screen never asks for the goods list.
    }

    /**
     * Reveals the category carousel and rebuilds all of its pages from the new list.
     */
    @Override
    public void getLocalOneLeaveClassifyList(List<OneLeaveClassifyListBean> beans) {
        mCategory.setVisibility(View.VISIBLE);
        initCategory(beans);
    }

    /**
     * Each page of the category carousel is one group from groupList and is drawn by
     * ClassifyHolderView, which receives the activity.
     */
    private void initCategory(List<OneLeaveClassifyListBean> beans) {
        //分类轮播
        mCategory.setPages(new CBViewHolderCreator() {
            @Override
            public ClassifyHolderView createHolder(View itemView) {
                return new ClassifyHolderView(itemView, mActivity);
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_classify_layout;
            }
        }, groupList(beans)).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);

        //设置指示器圆点
        mCategory.setPageIndicator(new int[]{R.drawable.tab_shop_indicator_f, R.drawable.tab_shop_indicator_t});
    }

    /**
     * 分组集合，将大集合进行切割
     *
     * @param list
     * @return
     */
    public List<List<OneLeaveClassifyListBean>> groupList(List<OneLeaveClassifyListBean> list) {
        // num is the size of the current group, either 10 or the remainder for the last group. For
        // 23 items, i takes 0, 10 and 20; at 20, index 30 exceeds 23, so num becomes 3 and the
        // groups hold 10, 10 and 3. An empty list gives no groups. Each group is a subList view of
        // the given list.
        int num = 10;
        //每页最多10个
        List<List<OneLeaveClassifyListBean>> listGroup = new ArrayList<List<OneLeaveClassifyListBean>>();
        int listSize = list.size();
        for (int i = 0; i < listSize; i = i + 10) {
            int index = i + 10;
            if (index > listSize) {
                num = listSize - i;
            }
            List<OneLeaveClassifyListBean> newList = list.subList(i, i + num);
            listGroup.add(newList);
        }
        return listGroup;
    }

    /**
     * The red-package button opens its screen only when the login check passes; the more link
     * opens the full spree list after the location permission check.
     */
    @OnClick({R.id.draw_red_package, R.id.home_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.draw_red_package:
                if (CommonHelper.showLoginCheck(mActivity)) {
                    startActivity(new Intent(mActivity, DrawRedPackageActivity.class));
                }
                break;
            case R.id.home_more:
                //权限检查
                PermissionUtils.checkPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION, ()->{
                    startActivity(new Intent(mActivity, SpreeListActivity.class));
                });
                break;
        }
    }

    /**
     * The spree list is reloaded only when a location string is stored. Banners, nearby merchants
     * and categories are always requested again.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        //刷新位置
        if (!StringUtils.isEmptys(SPUtils.getInstance().getString("Current_Location"))) {
            mPresenter.showSpreeList(SPUtils.getInstance().getString("Current_Location"));
        }
        //加载轮播
        mPresenter.showBannerList();
        //附近优选
        requestMessage(true);
        //加载频道分类
        mPresenter.showLocalOneLeaveClassifyList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The nearby list is a single page, so this reloads it.
        requestMessage(false);
    }

    //请求数据接口
    private void requestMessage(boolean isLoad) {
        //附近优选
        mPresenter.showMerchantRecommendList(SPUtils.getInstance().getString("Current_Location"), mCurrentLatitude, mCurrentLongitude);
    }

    /**
     * Only a fix with error code 0 is used: latitude and longitude are stored as strings and
     * nearby merchants are requested again with them. A failed fix keeps the previous values.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation.getErrorCode() == 0) {
                mCurrentLatitude = aMapLocation.getLatitude() + "";
                mCurrentLongitude = aMapLocation.getLongitude() + "";
                //刷新
                requestMessage(true);
            }
        }
    };
}
