/*
 * Shows a paged, pull-to-refresh list of local merchants in one of two modes set by the launching
 * Intent: a plain recommended list, or a searchable list filtered by sub-category, distance and
 * sort order through three drop-down popups under the tab bar. Filter choices, the keyboard Enter
 * key, pull-to-refresh, load-more, every resume and each successful location fix all go through
 * requestMessage, which passes the current filters, search text and coordinates to the presenter.
 * The presenter answers through getLocalChildList, which stores the category tree the "all" popup
 * needs, and through getLocalMerchantListSearch, which fills the list shared with the adapter.
 * success(1) then redraws the list. The open popup is held in mPopupView, and all three tab
 * buttons are disabled while it shows.
 */
package com.prideza.app.model.local_classify.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity;
import com.prideza.app.entity.LocalMerchantListSearchBean;
import com.prideza.app.entity.OneLeaveAllChildListBean;
import com.prideza.app.model.local_classify.contract.LocalCategoryContract;
import com.prideza.app.model.local_classify.presenter.LocalCategoryPresenter;
import com.prideza.app.model.local_classify.ui.adapter.LocalCategoryAdapter;
import com.prideza.app.model.local_classify.ui.dialog.LocalCategoryAllDialog;
import com.prideza.app.model.local_classify.ui.dialog.LocalCategoryNearbyDialog;
import com.prideza.app.model.local_classify.ui.dialog.SortDialog;
import com.prideza.app.util.KeyboardUtils;
import com.prideza.app.util.PermissionUtils;
import com.prideza.app.util.SPUtils;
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
import java.util.concurrent.TimeUnit;

/**
 * @ClassName LocalCategoryActivity
 * @Description 分类列表
 */
public class LocalCategoryActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, LocalCategoryContract.LocalCategoryView, View.OnKeyListener {
    @BindView(R.id.title_text)
    TextView mTitleText;
    @BindView(R.id.screen_et_layout)
    View mScreenEtLayout;
    @BindView(R.id.screen_et)
    AppCompatEditText mScreenEt;
    @BindView(R.id.classify_tab_layout)
    View classifyTabLayout;

    @BindView(R.id.all_tv)
    TextView mAllTv;
    @BindView(R.id.all_img)
    ImageView mAllImg;
    @BindView(R.id.all_btn)
    View mAllBtn;
    @BindView(R.id.nearby_tv)
    TextView mNearbyTv;
    @BindView(R.id.nearby_img)
    ImageView mNearbyImg;
    @BindView(R.id.nearby_btn)
    View mNearbyBtn;
    @BindView(R.id.sort_tv)
    TextView mSortTv;
    @BindView(R.id.sort_img)
    ImageView mSortImg;
    @BindView(R.id.sort_btn)
    View mSortBtn;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Created in initView; every list and category request goes through it.
     */
    private LocalCategoryPresenter mPresenter;
    private LocalCategoryAdapter mAdapter;
    /**
     * The adapter is built on this same list instance, so it is only cleared and appended to,
     * never replaced; the redraw comes separately from success(1).
     */
    private List<LocalMerchantListSearchBean.ListBean> mListBaens = new ArrayList<>();

    /**
     * Each flag is 0 while its popup is closed and 1 while it shows; only the popup's onShow and
     * onDismiss callbacks change it, and the tab's click handler reads it to choose between
     * opening and dismissing.
     */
    private int isAll_show = 0;
    private int isNearby_show = 0;
    private int isSort_show = 0;

    /**
     * Holds whichever popup is showing; each popup's onDismiss sets it back to null.
     */
    private BasePopupView mPopupView;

    //二级分类的父级分类集合
    private List<OneLeaveAllChildListBean> mAllSelectList;

    //声明AMapLocationClient类对象
    private AMapLocationClient mLocationClient = null;
    /**
     * Both coordinates stay null until the first fix with error code 0, so any request sent before
     * then carries null coordinates.
     */
    private String mCurrentLongitude = null;//当前经度
    private String mCurrentLatitude = null;//当前纬度

    //FROM ======================================传递参数
    private boolean mIsHomeMore;//是否来自首页"全部"按钮操作
    /**
     * Defaults to 0 when the Intent has no "ClassifyId" extra; it is sent unchanged with every
     * search request.
     */
    private int mClassifyId;//一级分类ID
    //==================================================

    /**
     * init immersionBar
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.app_toolbar)
                .navigationBarColor(R.color.color_FFF)
                .statusBarDarkFont(true)
                .init();
        // The toolbar's back arrow closes the screen.
        mToolbar.setNavigationOnClickListener((view)->  finish());
    }

    /**
     * Stops locating while the screen is in the background; onStart starts it again.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (null != mLocationClient) {
            //关闭定位
            mLocationClient.stopLocation();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != mLocationClient) {
            //销毁定位客户端
            mLocationClient.onDestroy();
        }
    }

    /**
     * Restarts a location request stopped in onPause; the null check covers the time before
     * getCurrentLocationLatLng has created the client.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (null != mLocationClient) {
            //开始定位
            mLocationClient.startLocation();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The extras "isHomeMore", "ClassifyId" and "screenResult" set the mode, the top-level
        // category and any search text carried over.
        mIsHomeMore = getIntent().getBooleanExtra("isHomeMore", false);
        mClassifyId = getIntent().getIntExtra("ClassifyId", 0);
        String screenResult = getIntent().getStringExtra("screenResult");
        // An empty screenResult leaves the search box blank, so requestMessage sends empty search
        // text.
        if (!StringUtils.isEmptys(screenResult)) mScreenEt.setText(screenResult);

        // The presenter must exist before showLocalChildList and before any request; the category
        // tree comes back once through getLocalChildList.
        mPresenter = new LocalCategoryPresenter(this);
        mPresenter.onStart();
        mPresenter.showLocalChildList(mClassifyId);

        //显示顶部按钮
        setTopBtndisplay();
        // The adapter is bound to mListBaens here, before any result can arrive and be added to
        // that list.
        setRefreshListener();

        initKeyBoardListener();
        getCurrentLocationLatLng();
        mScreenEt.setOnKeyListener(this);
    }

    /**
     * Home-more mode shows only the title and hides the search box and filter tabs; the other mode
     * does the reverse.
     */
    private void setTopBtndisplay() {
        if (mIsHomeMore) {
            classifyTabLayout.setVisibility(View.GONE);
            mTitleText.setVisibility(View.VISIBLE);
            mScreenEtLayout.setVisibility(View.GONE);
        } else {
            mScreenEtLayout.setVisibility(View.VISIBLE);
            mTitleText.setVisibility(View.GONE);
            classifyTabLayout.setVisibility(View.VISIBLE);
        }
    }

    private void getCurrentLocationLatLng() {
        // Asks for a single high-accuracy fix; the listener below stores its result and reloads
        // the first page.
        mLocationClient = new AMapLocationClient(mActivity);
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //声明AMapLocationClientOption对象
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置只定位一次
        mLocationOption.setOnceLocation(true);
        mLocationOption.setInterval(3500);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * 定位监听
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // A fix with a non-zero error code is ignored, which keeps the previous coordinates.
            // On success the doubles become strings by concatenation, so 30.5 becomes "30.5".
            if (location.getErrorCode() == 0) {
                mCurrentLatitude = location.getLatitude() + "";
                mCurrentLongitude = location.getLongitude() + "";
                requestMessage(true);
            }
        }
    };

    /**
     * Kept up to date by SoftKeyBoardListener; each tab click reads it to hide the keyboard before
     * opening a popup.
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

    @Override
    protected void onViewBinding() {
        // throttleFirst drops any further tap on the same tab within 500 ms of the last accepted
        // one. The subscription is handed to registerViewBinding, and the nearby and sort tabs
        // below follow the same open-or-dismiss pattern.
        registerViewBinding(RxView.clicks(mAllBtn).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe((unit) -> {
            if (isKeyBoardShow) KeyboardUtils.hideSoftKeyboard(mActivity);
            if (isAll_show == 0) showAllDialog(mAllBtn);
            if (isAll_show == 1) {
                if (null != mPopupView) mPopupView.dismiss();
            }
        }));
        registerViewBinding(RxView.clicks(mNearbyBtn).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe((unit) -> {
            if (isKeyBoardShow) KeyboardUtils.hideSoftKeyboard(mActivity);
            if (isNearby_show == 0) showNearbyDialog(mNearbyBtn);
            if (isNearby_show == 1) {
                if (null != mPopupView) mPopupView.dismiss();
            }
        }));
        registerViewBinding(RxView.clicks(mSortBtn).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe((unit) -> {
            if (isKeyBoardShow) KeyboardUtils.hideSoftKeyboard(mActivity);
            if (isSort_show == 0) showSortDialog(mSortBtn);
            if (isSort_show == 1) {
                if (null != mPopupView) mPopupView.dismiss();
            }
        }));
    }

    /**
     * The current category choice: the parent's list position, the parent id and the child id. All
     * three start at 0. They are handed back to the "all" dialog to mark the selection and sent
     * with each search request.
     */
    private int mParentPosition = 0;
    private int mParentId = 0;
    private int mChildId = 0;

    //显示全部
    private void showAllDialog(View view) {
        // The tree is empty until getLocalChildList has delivered it; with no tree, or an empty
        // one, only an error is shown.
        if (null == mAllSelectList || mAllSelectList.size() == 0) {
            showError("该类目暂无全部分类");
            return;
        }
        LocalCategoryAllDialog mDialog = new LocalCategoryAllDialog(mActivity, mAllSelectList, mParentPosition, mChildId);
        // The popup is anchored under the tapped tab. onShow marks it open, highlights the tab and
        // disables all three tabs. onDismiss undoes each of these and clears mPopupView, so
        // another popup can open.
        mPopupView = new XPopup.Builder(mActivity)
                .atView(view)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss() {
                        mPopupView = null;
                        isAll_show = 0;
                        mAllTv.setTextColor(getResources().getColor(R.color.color_999999));
                        mAllImg.setImageResource(R.drawable.ic_hui_xialachakan);
                        setTopEnabled(true);
                    }

                    @Override
                    public void onShow() {
                        isAll_show = 1;
                        mAllTv.setTextColor(getResources().getColor(R.color.color_Main));
                        mAllImg.setImageResource(R.drawable.ic_huangseshangla);
                        setTopEnabled(false);
                    }
                })
                .asCustom(mDialog);
        mPopupView.show();

        // Choosing a whole parent takes the parent's id and the child id the dialog passes along;
        // choosing a child takes the child's parentId and its own id. Either way the tab label
        // becomes the chosen name and the first page reloads.
        mDialog.setOnListener(new LocalCategoryAllDialog.onDialogListener() {
            @Override
            public void onParentDialogListener(int parentPosition, OneLeaveAllChildListBean leaveAllBean, int mChildId) {
                LocalCategoryActivity.this.mParentPosition = parentPosition;
                LocalCategoryActivity.this.mParentId = leaveAllBean.getId();
                LocalCategoryActivity.this.mChildId = mChildId;

                mAllTv.setText(leaveAllBean.getName());
                requestMessage(true);
            }

            @Override
            public void onChildDialogListener(int parentPosition, int childPosition, OneLeaveAllChildListBean.ClassifyAllListResListBean leaveAllSonBean) {
                LocalCategoryActivity.this.mParentPosition = parentPosition;
                LocalCategoryActivity.this.mParentId = leaveAllSonBean.getParentId();
                LocalCategoryActivity.this.mChildId = leaveAllSonBean.getId();

                mAllTv.setText(leaveAllSonBean.getName());
                requestMessage(true);
            }
        });
    }


    /**
     * Initial selected index for the distance dialog. The same index is sent as the distance
     * filter in requests.
     */
    private int mNearbyPosition = 4;

    //显示附近
    private void showNearbyDialog(View view) {
        LocalCategoryNearbyDialog mDialog = new LocalCategoryNearbyDialog(mActivity, mNearbyPosition);
        mPopupView = new XPopup.Builder(mActivity)
                .atView(view)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss() {
                        mPopupView = null;
                        isNearby_show = 0;
                        mNearbyTv.setTextColor(getResources().getColor(R.color.color_999999));
                        mNearbyImg.setImageResource(R.drawable.ic_hui_xialachakan);
                        setTopEnabled(true);
                    }

                    @Override
                    public void onShow() {
                        isNearby_show = 1;
                        mNearbyTv.setTextColor(getResources().getColor(R.color.color_Main));
                        mNearbyImg.setImageResource(R.drawable.ic_huangseshangla);
                        setTopEnabled(false);
                    }
                })
                .asCustom(mDialog);
        mPopupView.show();

        mDialog.setOnListener(new LocalCategoryNearbyDialog.onDialogListener() {
            @Override
            public void onDialogListener(int which, String name) {
                mNearbyPosition = which;
                // The entry named 全部 relabels the tab as 附近; any other entry shows its own name.
                mNearbyTv.setText(name.equals("全部") ? "附近" : name);
                requestMessage(true);
            }
        });
    }

    /**
     * Initial selected index for the sort dialog, sent as the sort filter in requests.
     */
    private int mSortPosition = 3;

    //显示排序
    private void showSortDialog(View view) {
        List<String> mDataBeans = StringUtils.getLocalCategorySort();
        SortDialog sortDialog = new SortDialog(mActivity, mSortPosition, mDataBeans);
        mPopupView = new XPopup.Builder(mActivity)
                .atView(view)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss() {
                        mPopupView = null;
                        isSort_show = 0;
                        mSortTv.setTextColor(getResources().getColor(R.color.color_999999));
                        mSortImg.setImageResource(R.drawable.ic_hui_xialachakan);
                        setTopEnabled(true);
                    }

                    @Override
                    public void onShow() {
                        isSort_show = 1;
                        mSortTv.setTextColor(getResources().getColor(R.color.color_Main));
                        mSortImg.setImageResource(R.drawable.ic_huangseshangla);
                        setTopEnabled(false);
                    }
                })
                .asCustom(sortDialog);
        mPopupView.show();

        sortDialog.setOnDialogListener(new SortDialog.onDialogListener() {
            @Override
            public void onDialogListener(int position, String name) {
                mSortPosition = position;
                // The entry named 全部 relabels the tab as 智能排序; any other entry shows its own name.
                mSortTv.setText(name.equals("全部") ? "智能排序" : name);
                requestMessage(true);
            }
        });
    }


    /**
     * Called with false from each popup's onShow and with true from its onDismiss, so no second
     * tab can open while a popup shows.
     */
    private void setTopEnabled(boolean enabled) {
        mAllBtn.setEnabled(enabled);
        mNearbyBtn.setEnabled(enabled);
        mSortBtn.setEnabled(enabled);
    }

    private void setRefreshListener() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new LocalCategoryAdapter(R.layout.item_localcategory_layout, mListBaens);
        mRecyclerView.setAdapter(mAdapter);
        // Shown by the adapter whenever mListBaens is empty, including after a refresh that
        // returns no list.
        View inflate = View.inflate(mActivity, R.layout.empty_view, null);
        ImageView image = inflate.findViewById(R.id.img);
        TextView empty_txt = inflate.findViewById(R.id.tv);
        image.setImageResource(R.drawable.ic_order_null);
        empty_txt.setText("暂无记录");
        mAdapter.setEmptyView(inflate);
        // Opening a shop first goes through a fine-location permission check. Only its callback
        // starts LocalShopActivity, passing the item's id as "LocalShopId".
        mAdapter.setOnListener((mPosition,item)->{
            PermissionUtils.checkPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION, ()->{
                startActivity(new Intent(mActivity, LocalShopActivity.class).putExtra("LocalShopId", item.getId()));
            });
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume, including a return from a shop page, reloads the first page with the
        // current filters.
        requestMessage(true);
    }

    @Override
    public void success(int type) {
        // Only type 1 redraws the list; the presenter calls this after getLocalMerchantListSearch
        // has changed mListBaens.
        if (type == 1) mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        requestMessage(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // false asks the presenter for the next page, which is appended to the list instead of
        // replacing it.
        requestMessage(false);
    }

    private void requestMessage(boolean isRefresh) {
        // The saved "Current_Location" value is sent with both request kinds, and the search text
        // is trimmed before sending. Home-more mode sends neither the filters nor the search text.
        String CurrentLocation = SPUtils.getInstance().getString("Current_Location");
        String mEt = mScreenEt.getText().toString().trim();
        if (mIsHomeMore){
            //首页"全部"
            mPresenter.showMerchantRecommendList(isRefresh,mRefreshLayout, SPUtils.getInstance().getString("Current_Location"), mCurrentLatitude, mCurrentLongitude);
        }else{
            //搜索显示
            mPresenter.showLocalMerchantListSearch(isRefresh, mRefreshLayout, CurrentLocation, mCurrentLatitude, mCurrentLongitude, mNearbyPosition,
                    mSortPosition, mClassifyId, mParentId, mChildId, mEt);
        }
    }

    @Override
    public void getLocalChildList(List<OneLeaveAllChildListBean> leaveAllBeans) {
        // Stored as given; showAllDialog refuses to open while this is null or empty.
        mAllSelectList = leaveAllBeans;
    }

    @Override
    public void getLocalMerchantListSearch(LocalMerchantListSearchBean mBean, boolean isRefresh) {
        // A refresh empties the list and re-enables load-more before the new page is added.
        if (isRefresh) {
            mRefreshLayout.setEnableLoadMore(true);
            mListBaens.clear();
        }
        if (mBean.getList() != null){
            mListBaens.addAll(mBean.getList());
            // A page holding other than 20 items is treated as the last one: with 20 items
            // load-more stays on, with 7 it turns off. A null list adds nothing and leaves
            // load-more as it was.
            if (mBean.getList().size()!=20)  mRefreshLayout.setEnableLoadMore(false);
        }
    }

    /**
     * Enter on key-down in the search box reloads the first page with the typed text. Returning
     * true consumes the event; every other key and action returns false and is handled as usual.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        //拦截虚拟键盘回车键
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            requestMessage(true);
            return true;
        }
        return false;
    }

    @Override
    protected int getChildContentViewId() {
        // The layout that holds every view id bound above.
        return R.layout.activity_localcategory;
    }

}
