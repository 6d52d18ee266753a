/*
 * Shows one local-life service with its merchant, name, description, sales, prices, an image
 * carousel and a detail fragment, plus share and buy actions. The id comes from a VIEW link's
 * ServiceDetailsId query parameter, read in handleWebIntent, or from the ServiceDetailsId extra.
 * initView picks one and asks the presenter for the details. getServiceDetail fills the screen,
 * restarts the banner and builds the share data, and the buy button does nothing until that reply
 * arrives. When the screen was opened from a link, Back and the toolbar arrow go to MainActivity
 * in a fresh task instead of only closing.
 */
package com.prideza.app.model.local_classify.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity;
import com.prideza.app.base.basebean.ShareBean;
import com.prideza.app.base.dialog.ShareCentreDialog;
import com.prideza.app.base.rxbus.RxBus;
import com.prideza.app.base.rxbus.RxBusSubscriber;
import com.prideza.app.base.rxbus.RxbusEventBaen;
import com.prideza.app.entity.ServiceDetailBean;
import com.prideza.app.model.local_classify.contract.LocalServiceDetailsContract;
import com.prideza.app.model.local_classify.presenter.LocalServiceDetailsPresenter;
import com.prideza.app.model.local_classify.ui.fragment.LocalServiceDetailsFragment;
import com.prideza.app.model.main.ui.activity.MainActivity;
import com.prideza.app.util.CommonHelper;
import com.prideza.app.util.NumUtil;
import com.prideza.app.util.SPUtils;
import com.prideza.app.util.StringUtils;
import com.prideza.app.widget.StickHeadScrollView;
import com.prideza.app.widget.convenientbanner.ConvenientBanner;
import com.prideza.app.widget.convenientbanner.HttpImageHolderView;
import com.prideza.app.widget.convenientbanner.holder.CBViewHolderCreator;
import com.prideza.app.widget.convenientbanner.listener.OnItemClickListener;
import com.prideza.app.widget.convenientbanner.listener.OnPageChangeListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

import java.util.ArrayList;

/**
 * 本地生活-服务详情
 */
public class LocalServiceDetailsActivity extends BaseActivity implements LocalServiceDetailsContract.LocalServiceDetailsView {

    @BindView(R.id.merchantName)
    TextView mMerchantName;
    @BindView(R.id.serviceName)
    TextView mServiceName;
    @BindView(R.id.serviceDesc)
    TextView mServiceDesc;
    @BindView(R.id.soldUnit)
    TextView mSoldUnit;
    @BindView(R.id.originalPrice)
    TextView mOriginalPrice;
    @BindView(R.id.nowPrice)
    TextView mNowPrice;
    @BindView(R.id.score_ratingBar)
    RatingBar mScoreRatingBar;
    @BindView(R.id.Banner)
    ConvenientBanner mBanner;
    @BindView(R.id.banner_page_number)
    TextView mBannerPageNumber;
    @BindView(R.id.fl_container)
    FrameLayout mFlContainer;
    @BindView(R.id.stickheadscrollview)
    StickHeadScrollView mStickHeadScrollView;

    /**
     * Last details reply. It stays null until the reply arrives, and while it is null the buy
     * button returns early.
     */
    private ServiceDetailBean mServiceDetailData;
    private LocalServiceDetailsPresenter mPresenter;
    private int mServiceDetailsId;
    /**
     * Raw ServiceDetailsId from a link. Empty or null means the screen was opened from inside the
     * app.
     */
    private String mWebServiceDetailsId;
    /**
     * Share data built from the details reply. Share does nothing while it is null.
     */
    private ShareBean mShareBean;
    /**
     * Open share popup, set back to null when the popup is dismissed.
     */
    private BasePopupView mPopupView;
    /**
     * Carousel image URLs. This one list is handed to the banner and refilled on each reply.
     */
    private ArrayList<String> detailImgList = new ArrayList<>();

    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_localservicedetails;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.app_toolbar)
                .navigationBarColor(R.color.color_FFF)
                .statusBarDarkFont(true)
                .init();
        // 点击返回
        mToolbar.setNavigationOnClickListener(v -> goBack());

    }

    private void goBack() {
        // When opened in the app, the screen just closes. When opened from a link there may be
        // nothing beneath it, so MainActivity is started with NEW_TASK and CLEAR_TASK, which
        // replaces the whole task.
        if (StringUtils.isEmptys(mWebServiceDetailsId)) {
            finish();
        } else {
            startActivity(new Intent(mActivity, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            mActivity.finish();
        }
    }

    //停止轮播
    @Override
    public void onPause() {
        super.onPause();
        if (mBanner != null) {
            mBanner.stopTurning();
        }
    }

    //开始轮播
    @Override
    public void onResume() {
        super.onResume();
        if (mBanner != null) {
            mBanner.startTurning();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The link id wins over the extra, but only if handleWebIntent has already set it. A
        // non-numeric value falls back to the extra. A missing extra gives 0.
        if (StringUtils.isEmptys(mWebServiceDetailsId)) {
            mServiceDetailsId = getIntent().getIntExtra("ServiceDetailsId", 0);
        } else {
            try {
                mServiceDetailsId = Integer.parseInt(mWebServiceDetailsId);
            } catch (NumberFormatException e) {
                mServiceDetailsId = getIntent().getIntExtra("ServiceDetailsId", 0);
            }
        }
        mPresenter = new LocalServiceDetailsPresenter(this);
        mPresenter.onStart();
        mPresenter.showServiceDetail(mServiceDetailsId);
        mStickHeadScrollView.resetHeight(mFlContainer, mFlContainer);
    }

    @Override
    protected boolean handleWebIntent(Intent intent) {
        final String action = intent.getAction();
        Uri uri = intent.getData();
        // Only VIEW intents that carry data are read; any other intent leaves mWebServiceDetailsId
        // as it was. The method returns true in every case.
        if (Intent.ACTION_VIEW.equals(action) && uri != null) {
            mWebServiceDetailsId = uri.getQueryParameter("ServiceDetailsId");
        }
        return true;

    }

    //手机监听返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //当为返回键时
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Back is consumed here so it takes the same link-aware route as the toolbar arrow.
            // Other keys keep the default handling.
            goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void subscribeEvent() {
        // Events with code 263 move the scroll view: message "Top" scrolls to the start and
        // "Bottom" to the end. Other codes and messages are ignored.
        registerEvent(RxBus.getDefault().toObservable(RxbusEventBaen.class)
                .subscribe(new RxBusSubscriber<RxbusEventBaen>() {
                    @Override
                    protected void onEvent(RxbusEventBaen baen) {
                        switch (baen.getCode()) {
                            case 263: {
                                switch (baen.getMessage()) {
                                    case "Top":
                                        mStickHeadScrollView.fullScroll(View.FOCUS_BACKWARD);
                                        break;
                                    case "Bottom":
                                        mStickHeadScrollView.fullScroll(View.FOCUS_DOWN);
                                        break;
                                }

                                break;
                            }
                        }
                    }
                }));
    }

    @Override
    public void getServiceDetail(ServiceDetailBean serviceDetailBean) {
        this.mServiceDetailData = serviceDetailBean;
        if (mServiceDetailData != null) {
            mMerchantName.setText("" + mServiceDetailData.getMerchantName());
            mServiceName.setText("" + mServiceDetailData.getServiceName());
            mServiceDesc.setText("" + mServiceDetailData.getServiceDesc());
            // A soldUnit of 25, for example, shows "已售25".
            mSoldUnit.setText("已售" + mServiceDetailData.getSoldUnit());
            // The list is cleared first, so a repeated reply replaces the images instead of adding
            // to them. A null image list would make addAll throw NullPointerException.
            detailImgList.clear();
            detailImgList.addAll(mServiceDetailData.getCarouselImgList());
            initBanner();

            // commitAllowingStateLoss lets the replace go through even if the reply arrives after
            // the activity state was saved, where commit would throw.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_container, LocalServiceDetailsFragment.newInstance(serviceDetailBean))
                    .commitAllowingStateLoss();

            mNowPrice.setText(NumUtil.customFormat00(mServiceDetailData.getNowPrice()));
            mOriginalPrice.setText(NumUtil.customFormat00(mServiceDetailData.getOriginalPrice()));

            //分享嵌入的跳转链接网络封面图地址，
            mShareBean = new ShareBean();
            mShareBean.setTitle(mServiceDetailData.getServiceName());
            mShareBean.setText(mServiceDetailData.getServiceDesc());
            mShareBean.setImgUrl(mServiceDetailData.getServiceImage());
            String inviteesCode = SPUtils.getInstance().getString("inviteesCode");
            // The link uses this screen's mServiceDetailsId, not the reply's id, and appends the
            // stored inviteesCode or nothing. For example, a base S with id 12 and no code gives
            // "S?id=12&inviteesCode=".
            mShareBean.setShareUrl(serviceDetailBean.getShareUrl() + "?id=" + mServiceDetailsId
                    + "&inviteesCode=" + (StringUtils.isEmptys(inviteesCode) ? "" : inviteesCode));
        }
    }

    /**
     * 轮播店铺详细图片
     */
    private void initBanner() {
        // The label starts at page 1 of the list size, so with no images it reads "1/0".
        mBannerPageNumber.setText("1/" + detailImgList.size());
        mBanner.setPages(new CBViewHolderCreator() {
            @Override
            public HttpImageHolderView createHolder(View itemView) {
                return new HttpImageHolderView(itemView);
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_banner_layout;
            }
        }, detailImgList).setPointViewVisible(false).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        }).setOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int state, int speed) {

            }

            @Override
            public void onPageSelected(int index) {
                // The index is zero-based, so the third of five images shows "3/5".
                mBannerPageNumber.setText((index + 1) + "/" + detailImgList.size());
            }
        });
        if (mBanner != null) {
            mBanner.startTurning();//开始轮播
        }
    }


    @OnClick({R.id.title_share, R.id.commit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_share:
                // A false result from showLoginCheck ends the click here.
                if (!CommonHelper.showLoginCheck(mActivity)) {
                    return;
                }
                if (mShareBean == null) {
                    return;
                }
                ShareCentreDialog dialog = new ShareCentreDialog(mActivity, mShareBean);
                // The popup is anchored on a new detached View. The dismiss callback drops the
                // reference so a closed popup is not kept.
                mPopupView = new XPopup.Builder(mActivity)
                        .atView(new View(mActivity))
                        .setPopupCallback(new SimpleCallback() {
                            @Override
                            public void onDismiss() {
                                super.onDismiss();
                                mPopupView = null;
                            }
                        }).asCustom(dialog);
                mPopupView.show();
                break;
            case R.id.commit_btn:
                // 详情尚未加载时不处理
                if (mServiceDetailData == null) {
                    return;
                }
                if (mServiceDetailData.getMaxBuyNum() == -1) {  //不限购
                    if (mServiceDetailData != null) {
                        // Opens the order form with the reply's own id under "serviceInfoId", the
                        // key LocalCreateOrderActivity reads, then closes this screen.
                        startActivity(new Intent(mActivity, LocalCreateOrderActivity.class).putExtra("serviceInfoId", mServiceDetailData.getId()));
                        finish();
                    }
                    return;
                }
                if (mServiceDetailData.getBuyNum() < mServiceDetailData.getMaxBuyNum()) {  //当前购买数小于最大可购买数
                    startActivity(new Intent(mActivity, LocalCreateOrderActivity.class).putExtra("serviceInfoId", mServiceDetailData.getId()));
                    finish();
                    return;
                }
                // Reached only when a limit exists and buyNum has reached it. For example, with a
                // max of 2 and buyNum 2 the < check fails and this error shows.
                showError("当前购买已超过最大限购数");
                break;
        }
    }
}
