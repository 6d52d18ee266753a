/*
 * Shows the user's favourited products, grouped into category tabs, with a paged list for the
 * selected tab and a manage mode for removing entries. Categories arrive first through
 * getProductCollectClassifyList and fill the tabs. Selecting a tab stores its index, resets manage
 * mode and asks the presenter for page one of that category. Pages land in getProductCollectList
 * and are drawn on success(1). mListBaens is the one list that the adapter displays and that the
 * select and delete code reads; deletions go through the presenter, and success(2) restarts the
 * cycle by reloading categories.
 */
package com.prideza.app.model.me.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity;
import com.prideza.app.base.dialog.AddShoppingCartDialog;
import com.prideza.app.base.dialog.MessageCenterDialog;
import com.prideza.app.entity.AddShoppingCartBean;
import com.prideza.app.entity.ProductCollectClassifyListBean;
import com.prideza.app.entity.ProductCollectListBean;
import com.prideza.app.model.me.contract.MyCollectionContract;
import com.prideza.app.model.me.presenter.MyCollectionPresenter;
import com.prideza.app.model.me.ui.adapter.MyCollectionAdapter;
import com.prideza.app.model.order.ui.activity.GoodsDetailsActivity;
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

/**
 * 我的收藏
 *
 */
public class MyCollectionActivity extends BaseActivity implements MyCollectionContract.MyCollectionView, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.manage_iv)
    ImageView mManageIv;
    @BindView(R.id.manage_tv)
    TextView mManageTv;
    @BindView(R.id.bottom_layout)
    View mBottomLayout;
    @BindView(R.id.select_all_img)
    ImageView mSelectAllImg;

    /**
     * Popup currently on screen; each dialog opened here replaces it, and its dismiss callback
     * sets it back to null.
     */
    private BasePopupView mPopupView;
    private MyCollectionPresenter mPresenter;
    private MyCollectionAdapter mAdapter;
    /**
     * Categories behind the tabs, in tab order, so mTabPosition indexes straight into it. It stays
     * null until a non-empty category response arrives, and every list request is skipped until
     * then.
     */
    private List<ProductCollectClassifyListBean> mData;
    private int mTabPosition;
    /**
     * Rows shown by the adapter. It is handed to the adapter once and afterwards is only cleared,
     * appended to or edited in place, never reassigned, so a notifyDataSetChanged call is enough
     * to redraw it.
     */
    private List<ProductCollectListBean.ListBean> mListBaens = new ArrayList<>();

    /**
     * 0 is normal browsing, where a row tap opens the product page; 1 is manage mode, with the
     * bottom bar shown and row taps toggling selection.
     */
    private int mManageType = 0;
    /**
     * 1 while the select-all icon shows as checked, 0 otherwise; it is reset to 0 whenever manage
     * mode is left or the tab changes.
     */
    private int AllSelectType = 0;

    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_mycollection;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.app_toolbar)
                .navigationBarColor(R.color.color_FFF).statusBarDarkFont(true)
                .init();
        // The toolbar back arrow closes the screen.
        mToolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Scrollable mode lets the tab row scroll sideways, so any number of category tabs can be
        // shown.
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        mPresenter = new MyCollectionPresenter(this);
        mPresenter.onStart();
        // Only categories are requested here; the list itself is requested once a tab is selected,
        // because requestMessage needs mData.
        mPresenter.showProductCollectClassifyList();
        initRecyclerView();
    }

    private void initRecyclerView() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new MyCollectionAdapter(R.layout.item_mycollection_layout, mListBaens);
        mRecyclerView.setAdapter(mAdapter);

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switching category starts again from page one and drops manage mode and the
                // select-all state, because the rows about to load belong to another category.
                mTabPosition = tab.getPosition();
                requestMessage(true);
                mManageType = 0;
                mManageIv.setVisibility(View.VISIBLE);
                mManageTv.setText("管理");
                mManageTv.setTextColor(getResources().getColor(R.color.color_333333));
                mAdapter.setManageList(false);
                mBottomLayout.setVisibility(View.GONE);
                AllSelectType = 0;
                mSelectAllImg.setImageResource(R.drawable.ic_payment_unselecet);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        //----------------设置空页面----------------
        View layout_view = View.inflate(mActivity, R.layout.empty_view, null);
        ImageView img = layout_view.findViewById(R.id.img);
        TextView tv = layout_view.findViewById(R.id.tv);
        img.setImageResource(R.drawable.ic_order_null);
        tv.setText("暂无收藏记录");
        // Placeholder the adapter is given for an empty list.
        mAdapter.setEmptyView(layout_view);

        mAdapter.setOnListener(new MyCollectionAdapter.onListener() {
            @Override
            public void onItemListener(View view, int i, ProductCollectListBean.ListBean bean, boolean mMignageType) {
                switch (view.getId()) {
                    case R.id.root_view:
                        if (mMignageType) {
                            //切换选中状态
                            mListBaens.get(i).setSelect(!bean.isSelect());
                            mAdapter.notifyDataSetChanged();
                            // isS is never filled, so the second loop adds nothing and the test
                            // below reduces to j == 0: select-all turns on only when no row is
                            // left unselected. For example, with 3 rows and 2 selected, j is 1 and
                            // the icon goes back to unchecked.
                            ArrayList<Boolean> isS = new ArrayList<>();
                            int j = 0;
                            for (ProductCollectListBean.ListBean b : mListBaens) {
                                if (!b.isSelect()) {
                                    j++;
                                }
                            }
                            for (Boolean bo : isS) {
                                if (bo) {
                                    j++;
                                }
                            }
                            // With no rows, the select-all state is left as it was.
                            if (mListBaens.size() != 0) {
                                if (isS.size() == j) {
                                    AllSelectType = 1;
                                    mSelectAllImg.setImageResource(R.drawable.ic_payment_selecet);
                                } else {
                                    AllSelectType = 0;
                                    mSelectAllImg.setImageResource(R.drawable.ic_payment_unselecet);
                                }
                            }
                        } else {
                            //商品页
                            startActivity(new Intent(mActivity, GoodsDetailsActivity.class)
                                    .putExtra("GoodsID", bean.getId()));
                        }

                        break;
                    case R.id.start_shopping_cart:
                        // Without specs data no cart dialog is built, and the tap ends with an
                        // error message.
                        if (StringUtils.isEmptys(bean.getSpecsJson())) {
                            showError("商户规格错误");
                            return;
                        }
                        // Only the fields the cart dialog uses are copied from the row.
                        AddShoppingCartBean data = new AddShoppingCartBean();
                        data.businessId = bean.getBusinessId();
                        data.productId = bean.getId();
                        data.img = bean.getCoverImage();
                        data.price = bean.getPrice();
                        data.specsJson = bean.getSpecsJson();
                        AddShoppingCartDialog mAddShoppingCartDialog = new AddShoppingCartDialog(mActivity, data, 1);
                        mPopupView = new XPopup.Builder(mActivity)
                                .atView(new View(mActivity))
                                .setPopupCallback(new SimpleCallback() {
                                    @Override
                                    public void onDismiss() {
                                        mPopupView = null;
                                    }
                                })
                                .asCustom(mAddShoppingCartDialog);
                        mPopupView.show();

                        break;
                    // This id matches the bottom-bar batch delete button, but this branch runs
                    // only for the delete control inside a row and removes just that row's product
                    // once the user confirms.
                    case R.id.delete_btn:
                        MessageCenterDialog mMessageCenterDialog = new MessageCenterDialog(mActivity, "确认要删除商品吗？");
                        mPopupView = new XPopup.Builder(mActivity)
                                .atView(new View(mActivity))
                                .setPopupCallback(new SimpleCallback() {
                                    @Override
                                    public void onDismiss() {
                                        super.onDismiss();
                                        mPopupView = null;
                                    }
                                })
                                .asCustom(mMessageCenterDialog);
                        mPopupView.show();
                        // 取消收藏
                        mMessageCenterDialog.setListener(v ->
                                mPresenter.showAddOrCancel(bean.getId())
                        );

                        break;
                    default:
                        break;
                }

            }
        });


    }

    @Override
    public void getProductCollectClassifyList(List<ProductCollectClassifyListBean> bean) {
        // On a null or empty response mData is left as it was. On first load it stays null, so no
        // list request follows and the empty view stays; after the last favourite is deleted, the
        // list reloads (now empty) here, as no tab is re-added to reload it.
        if (bean == null || bean.size() == 0) {
            mTabLayout.setVisibility(View.GONE);
            requestMessage(true);
        } else {
            mData = bean;
            mTabLayout.setVisibility(View.VISIBLE);
            // Old tabs are removed first, so tab positions line up with indexes in the new mData.
            mTabLayout.removeAllTabs();
            for (ProductCollectClassifyListBean listBean : mData) {
                mTabLayout.addTab(mTabLayout.newTab().setText(listBean.getName()));
            }

        }
    }

    /**
     * Receives one page: a refresh clears earlier rows, while a later page is appended. Rows are
     * not redrawn here.
     */
    @Override
    public void getProductCollectList(ProductCollectListBean bean, boolean isRefresh) {
        if (isRefresh) {
            // A refresh turns load-more back on, because an earlier short page may have switched
            // it off.
            mRefreshLayout.setEnableLoadMore(true);
            mListBaens.clear();
        }
        if (bean.getList() != null) {
            mListBaens.addAll(bean.getList());

            // A page of exactly 20 rows means more may follow. For example, 20 rows leaves
            // load-more on, while 13 or 0 rows turn it off. A null list adds nothing and leaves
            // load-more as it was.
            if (bean.getList().size() != 20) {
                //说明没有下一页
                mRefreshLayout.setEnableLoadMore(false);
            }
        }
    }

    @Override
    public void success(int type) {
        // Type 1 redraws the list after data was filled in. Type 2 reloads the category tabs;
        // re-adding them selects tab 0, which reloads the list once.
        switch (type) {
            case 1:
                mAdapter.notifyDataSetChanged();
                break;
            case 2:
                mPresenter.showProductCollectClassifyList();
                break;
            default:
                break;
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

    /**
     * true asks for page one and false for the next page; page tracking is left to the presenter,
     * which is also handed the refresh layout. Nothing is sent while mData is null.
     */
    private void requestMessage(boolean isRefresh) {
        if (mData != null) {
            mPresenter.showProductCollectList(isRefresh, mRefreshLayout, mData.get(mTabPosition).getId());
        }
    }

    @OnClick({R.id.manage_btn, R.id.select_all, R.id.delete_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.manage_btn:
                // Manage mode is refused on an empty list.
                if (mListBaens.size() == 0) {
                    showError("暂无收藏记录");
                    return;
                }
                if (mManageType == 0) {
                    //变为管理
                    mManageType = 1;
                    mManageIv.setVisibility(View.GONE);
                    mManageTv.setText("完成");
                    mManageTv.setTextColor(getResources().getColor(R.color.color_Main));
                    mAdapter.setManageList(true);
                    mBottomLayout.setVisibility(View.VISIBLE);
                } else {
                    //退出管理
                    mManageType = 0;
                    mManageIv.setVisibility(View.VISIBLE);
                    mManageTv.setText("管理");
                    mManageTv.setTextColor(getResources().getColor(R.color.color_333333));
                    mAdapter.setManageList(false);
                    mBottomLayout.setVisibility(View.GONE);
                    AllSelectType = 0;
                    mSelectAllImg.setImageResource(R.drawable.ic_payment_unselecet);
                    // Leaving manage mode clears every row's selection, so entering it again
                    // starts with nothing selected.
                    for (ProductCollectListBean.ListBean b : mListBaens) {
                        b.setSelect(false);
                    }
                }
                break;
            case R.id.select_all:
                if (AllSelectType == 0) {
                    AllSelectType = 1;
                    mSelectAllImg.setImageResource(R.drawable.ic_payment_selecet);
                    for (ProductCollectListBean.ListBean b : mListBaens) {
                        b.setSelect(true);
                    }
                } else {
                    AllSelectType = 0;
                    mSelectAllImg.setImageResource(R.drawable.ic_payment_unselecet);
                    for (ProductCollectListBean.ListBean b : mListBaens) {
                        b.setSelect(false);
                    }
                }
                // One redraw after every row has changed.
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.delete_btn:
                // Ids are collected when the button is tapped, before the dialog opens. If nothing
                // is selected, the list is empty and is still sent on confirmation.
                List<Integer> ids = new ArrayList<>();
                for (ProductCollectListBean.ListBean b : mListBaens) {
                    if (b.isSelect()) {
                        ids.add(b.getId());
                    }
                }
                MessageCenterDialog mMessageCenterDialog = new MessageCenterDialog(mActivity,"确认要删除商品吗？");
                mPopupView = new XPopup.Builder(mActivity)
                        .atView(new View(mActivity))
                        .setPopupCallback(new SimpleCallback() {
                            @Override
                            public void onDismiss() {
                                super.onDismiss();
                                mPopupView = null;
                            }
                        })
                        .asCustom(mMessageCenterDialog);
                mPopupView.show();
                mMessageCenterDialog.setListener(v -> {
                    // On confirmation, the screen leaves manage mode and clears selections before
                    // the batch request, so it is back in normal mode whatever the request
                    // returns.
                    mManageType = 0;
                    mManageIv.setVisibility(View.VISIBLE);
                    mManageTv.setText("管理");
                    mManageTv.setTextColor(getResources().getColor(R.color.color_333333));
                    mAdapter.setManageList(false);
                    mBottomLayout.setVisibility(View.GONE);
                    AllSelectType = 0;
                    mSelectAllImg.setImageResource(R.drawable.ic_payment_unselecet);
                    for (ProductCollectListBean.ListBean b : mListBaens) {
                        b.setSelect(false);
                    }
                    //删除操作
                    mPresenter.showBatchCancel(ids);

                });

                break;
            default:
                break;
        }
    }
}
