/*
 * Shows one practice merchant's details. A presenter loads the record by id, and
 * getPracticeMerchantInfo fills the image carousel, the title and the joined address, then
 * attaches a detail fragment under the container. The id comes from a link's webId query parameter
 * when there is one, otherwise from the "id" extra. The same webId decides where back navigation
 * goes: either a plain finish, or MainActivity first. Loaded data is kept in fields so the share
 * and call buttons can build a share link or a dial intent, and a single popup reference is held
 * and cleared when its popup dismisses.
 */
package com.prideza.app.model.civilization.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity;
import com.prideza.app.base.basebean.ShareBean;
import com.prideza.app.base.dialog.MessageCenterDialog;
import com.prideza.app.base.dialog.ShareBottomDialog;
import com.prideza.app.entity.PracticeCultureListBean;
import com.prideza.app.entity.PracticeMerchantInfoBean;
import com.prideza.app.model.civilization.contract.PracticeMerchantInfoContract;
import com.prideza.app.model.civilization.presenter.PracticeMerchantInfoPresenter;
import com.prideza.app.model.civilization.ui.fragment.PracticeMerchantInfoFragment;
import com.prideza.app.model.main.ui.activity.MainActivity;
import com.prideza.app.util.CommonHelper;
import com.prideza.app.util.SPUtils;
import com.prideza.app.util.StringUtils;
import com.prideza.app.widget.convenientbanner.ConvenientBanner;
import com.prideza.app.widget.convenientbanner.HttpImageHolderView;
import com.prideza.app.widget.convenientbanner.holder.CBViewHolderCreator;
import com.prideza.app.widget.convenientbanner.listener.OnPageChangeListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

import java.util.List;

public class PracticeMerchantInfoActivity extends BaseActivity implements PracticeMerchantInfoContract.PracticeMerchantInfoView {
    @BindView(R.id.title_back)
    View mTitleBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.banner_null)
    ImageView mBannerNull;
    @BindView(R.id.banner_layout)
    View mBannerLayout;
    @BindView(R.id.top_banner)
    ConvenientBanner mTopBanner;
    @BindView(R.id.banner_page_number)
    TextView mBannerPageNumber;
    @BindView(R.id.shop_address)
    TextView mShopAddress;

    /**
     * Created and started in initView; results come back through the view callbacks below.
     */
    private PracticeMerchantInfoPresenter mPresenter;

    /**
     * Raw webId value from an incoming view link; it stays null for ordinary launches, which makes
     * goBack simply finish.
     */
    private String mWebId;
    private int mId;
    /**
     * Last record received; the share button refuses to share while this is still null.
     */
    private PracticeMerchantInfoBean mData;
    private String mMerchantName, mHeatLinePhone;

    private ShareBean mShareBean;
    /**
     * Popup currently shown, or null; each popup's onDismiss callback resets it.
     */
    private BasePopupView mPopupView;

    /**
     * Looked up in initView so a fragment the fragment manager already holds is reused; otherwise
     * it is created on the first successful load.
     */
    private Fragment mPracticeMerchantInfoFragment;


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.app_toolbar)
                .navigationBarColor(R.color.color_FFF)
                .statusBarDarkFont(true)
                .init();
        // The back arrow uses goBack, the same method as the hardware back key, so both respect
        // link launches.
        mTitleBack.setOnClickListener(v -> goBack());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The carousel is stopped while the page is not in front and restarted in onResume.
        if (null != mTopBanner) {
            mTopBanner.stopTurning();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != mTopBanner) {
            mTopBanner.startTurning();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A link webId takes priority over the "id" extra. A non-numeric webId falls back to the
        // extra, and a missing extra gives 0. The link id is only seen if handleWebIntent has
        // already stored it.
        try {
            mId = StringUtils.isEmptys(mWebId) ? getIntent().getIntExtra("id", 0) : Integer.parseInt(mWebId);
        } catch (NumberFormatException e) {
            mId = getIntent().getIntExtra("id", 0);
        }
        mPracticeMerchantInfoFragment = getSupportFragmentManager().findFragmentById(R.id.container);
        mPresenter = new PracticeMerchantInfoPresenter(this);
        mPresenter.onStart();
        // The request uses the id resolved above, which is 0 when neither a numeric webId nor an
        // "id" extra was supplied.
        mPresenter.showPracticeMerchantInfo(mId);
    }

    @Override
    protected boolean handleWebIntent(Intent intent) {
        String action = intent.getAction();
        Uri data = intent.getData();
        if (Intent.ACTION_VIEW.equals(action) && data != null) {
            // getQueryParameter gives null when the link has no webId, which goBack and initView
            // treat as an ordinary launch.
            mWebId = data.getQueryParameter("webId");
        }
        return true;
    }


    @Override
    public void getPracticeMerchantInfo(PracticeMerchantInfoBean data) {
        if (data != null) {
            mData = data;
            mMerchantName = data.merchantName;
            mHeatLinePhone = data.heatLinePhone;

            // An empty carousel list swaps the banner block for the placeholder image.
            if (mData.carouselList.size() != 0) {
                mBannerNull.setVisibility(View.GONE);
                mBannerLayout.setVisibility(View.VISIBLE);
                initBanner(mData.carouselList);
            } else {
                mBannerNull.setVisibility(View.VISIBLE);
                mBannerLayout.setVisibility(View.GONE);
            }
            mTitle.setText(mMerchantName+"");

            // Missing parts become empty strings, and the parts are joined with no separator; for
            // province "P", empty city, district "D", empty township and address "12 Road" the
            // line reads "PD12 Road".
            String province = StringUtils.isEmptys(mData.province) ? "" : mData.province;
            String city = StringUtils.isEmptys(mData.city) ? "" : mData.city;
            String district = StringUtils.isEmptys(mData.district) ? "" : mData.district;
            String township = StringUtils.isEmptys(mData.township) ? "" : mData.township;
            String address = StringUtils.isEmptys(mData.address) ? "" : mData.address;
            mShopAddress.setText(province + city + district + township + address);

            FragmentManager mFragmentManager = getSupportFragmentManager();
            FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
            // On the first load with no existing fragment, a new one gets the id and merchant
            // name; later loads keep the existing fragment, so they don't pass it a new name.
            if (mPracticeMerchantInfoFragment == null) {
                mPracticeMerchantInfoFragment = PracticeMerchantInfoFragment.newInstance(mId,mMerchantName);
                mFragmentTransaction.add(R.id.container, mPracticeMerchantInfoFragment);
            }
            // Hiding and then showing the same fragment in one transaction leaves it visible.
            // The commit runs asynchronously and is still allowed if the activity state
            // has already been saved.
            hideFragment(mFragmentTransaction);
            mFragmentTransaction.show(mPracticeMerchantInfoFragment);
            mFragmentTransaction.commitAllowingStateLoss();
        } else {
            // A null result shows an error and closes the page, since there is nothing to display.
            showError("数据异常");
            finish();
        }
    }

    @Override
    public void getPracticeCultureList(PracticeCultureListBean data, boolean types)  {

    }


    /**
     * 用于隐藏Fragment
     *
     * @param transaction 用于对Fragment执行操作的事务
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (mPracticeMerchantInfoFragment != null) {
            transaction.hide(mPracticeMerchantInfoFragment);
        }
    }


    private void initBanner(final List<String> bannerBeans) {
        // The counter starts at the first page; for 4 images it reads "1/4".
        mBannerPageNumber.setText("1/" + bannerBeans.size());
        mTopBanner.setPages(new CBViewHolderCreator() {

            @Override
            public HttpImageHolderView createHolder(View itemView) {
                return new HttpImageHolderView(itemView);
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_banner_layout;
            }
        }, bannerBeans).setPointViewVisible(false).setOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState, int position) {

            }

            @Override
            public void onPageSelected(int position) {
                // The position is zero-based, so position 2 of 4 images shows "3/4".
                mBannerPageNumber.setText((position + 1) + "/" + bannerBeans.size());
            }
        });
        // Auto-scrolling starts as soon as the pages are set, without waiting for the next
        // onResume.
        if (mTopBanner != null)
            mTopBanner.startTurning();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down action of the back key is intercepted; returning true consumes it, so the
        // default back handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }


    /**
     * For link launches MainActivity is started before this page finishes, so the user lands
     * there.
     */
    private void goBack() {
        //如果 webId 为空则表示没用三方跳转过来
        if (StringUtils.isEmptys(mWebId)) {
            finish();
        } else {
            startActivity(new Intent(mActivity, MainActivity.class));
            mActivity.finish();
        }
    }

    @OnClick({R.id.call_phone, R.id.title_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_share: {//分享
                // Sharing goes ahead only when showLoginCheck returns true.
                if (CommonHelper.showLoginCheck(mActivity)) {
                    if (mData == null) {
                        showError("数据异常");
                        return;
                    }

                    mShareBean = new ShareBean();
                    mShareBean.setTitle(mData.merchantName);
                    mShareBean.setText("");
                    mShareBean.setImgUrl(mData.coverUrl)
                    ;
                    String inviteesCode = SPUtils.getInstance().getString("inviteesCode");
                    // The share link adds the record id and the stored invite code; with id 7 and
                    // no stored code the suffix is "?id=7&inviteesCode=".
                    mShareBean.setShareUrl(mData.shareUrl + "?id=" + mData.id + "&inviteesCode=" + (StringUtils.isEmptys(inviteesCode) ? "" : inviteesCode));


                    mPopupView = new XPopup.Builder(mActivity)
                            .atView(new View(mActivity))
                            .setPopupCallback(new SimpleCallback() {
                                @Override
                                public void onDismiss() {
                                    mPopupView = null;
                                }
                            }).asCustom(new ShareBottomDialog(mActivity, mShareBean))
                            .show();

                }
            }
            break;
            case R.id.call_phone: {//拨打电话
                if (!StringUtils.isEmptys(mHeatLinePhone)) {
                    // Any open popup is dismissed first, so mPopupView refers only to the dialog
                    // about to be shown.
                    if (mPopupView != null)
                        mPopupView.dismiss();
                    MessageCenterDialog contactCustomerServiceDialog = new MessageCenterDialog(mActivity, "联系店铺：" + mHeatLinePhone);
                    mPopupView = new XPopup.Builder(mActivity)
                            .atView(new View(mActivity))
                            .setPopupCallback(new SimpleCallback() {
                                @Override
                                public void onDismiss() {
                                    super.onDismiss();
                                    mPopupView = null;
                                }
                            }).asCustom(contactCustomerServiceDialog)
                            .show();

                    contactCustomerServiceDialog.setListener(view1 -> {
                        // ACTION_DIAL only opens the dialer with the number filled in and does not
                        // place the call, so no call permission is needed.
                        startActivity(new Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:" + mHeatLinePhone)));
                        mPopupView.dismiss();
                    });
                } else {
                    // With no hotline number there is no dialog, only an error message.
                    showError("该商户未填写联系方式");
                }
                break;
            }
        }
    }

    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_practicemerchantinfo;
    }
}
