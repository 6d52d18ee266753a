/*
 * Shows the user's cart grouped by shop, with per-shop and per-item selection, a running total of
 * selected items, an edit mode for deletion, and checkout. ShoppingPresenter delivers pages to
 * getMyOrderCartList, which drops out-of-stock items and then empty shops before appending them to
 * mListBaens. The adapter displays that same list. Every selection or quantity change ends in
 * getSelectedAllPrice, which recomputes the total and the select-all icon from the items' flags.
 * Results of quantity edits and deletion come back through success and getChangeCartNum.
 * onViewCreated must create the presenter before onResume triggers the first load.
 */
package com.prideza.app.model.shopping.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prideza.app.R;
import com.prideza.app.base.dialog.MessageCenterDialog;
import com.prideza.app.base.fragment.BaseFragment;
import com.prideza.app.base.rxbus.RxBus;
import com.prideza.app.base.rxbus.RxBusSubscriber;
import com.prideza.app.base.rxbus.RxbusEventBaen;
import com.prideza.app.entity.MyOrderCartListBean;
import com.prideza.app.model.order.ui.activity.CommitOrderActivity;
import com.prideza.app.model.order.ui.activity.GoodsDetailsActivity;
import com.prideza.app.model.shopping.contract.ShoppingContract;
import com.prideza.app.model.shopping.presenter.ShoppingPresenter;
import com.prideza.app.model.shopping.ui.activity.ShopDetailsActivity;
import com.prideza.app.model.shopping.ui.adapter.ShoppingAdapter;
import com.prideza.app.util.BigDecimalUtil;
import com.prideza.app.util.StringUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ShoppingFragment extends BaseFragment implements ShoppingContract.ShoppingView, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.add)
    TextView mAdd;
    @BindView(R.id.commit_layout)
    LinearLayout mCommitLayout;
    @BindView(R.id.commit_btn)
    TextView mCommitBtn;
    @BindView(R.id.delete_btn)
    TextView mDeleteBtn;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.select_all_img)
    ImageView mSelectAllImg;
    @BindView(R.id.allprice_tv)
    TextView mAllpriceTv;

    /**
     * Static, holding the mode of the last newInstance call. Each instance reads its own mode from
     * its arguments.
     */
    private static boolean mIsActivity = false;
    /**
     * Open delete-confirmation popup; set back to null when it dismisses.
     */
    private BasePopupView mPopupView;
    /**
     * Mirrors the select-all icon; toggled by the select_all button and recomputed by
     * getSelectedAllPrice.
     */
    private boolean isSelectAll = false;
    /**
     * True while in edit mode, where the delete button replaces the checkout row.
     */
    private boolean isEdit = false;
    private ShoppingAdapter mAdapter;
    /**
     * Shared with the adapter by reference, so it is changed in place and never reassigned.
     */
    private List<MyOrderCartListBean.ListBean> mListBaens = new ArrayList<>();
    /**
     * Item whose quantity was edited most recently; success type 2 writes into it.
     */
    private MyOrderCartListBean.ListBean.CartItemListBean mCartItemListBean;
    private ShoppingPresenter mPresenter;

    /**
     * The flag also goes into the arguments, which survive fragment re-creation; onViewCreated
     * reads it from there.
     */
    public static ShoppingFragment newInstance(boolean isActivity) {
        mIsActivity = isActivity;
        ShoppingFragment fragment = new ShoppingFragment();
        Bundle args = new Bundle();
        args.putBoolean("isActivity", isActivity);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment becomes visible again, any refresh animation still running is stopped.
        if (!hidden) {
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    protected void subscribeEvent() {
        registerEvent(RxBus.getDefault().toObservable(RxbusEventBaen.class)
                .subscribe(new RxBusSubscriber<RxbusEventBaen>() {
                    @Override
                    protected void onEvent(RxbusEventBaen baen) {
                        // Only events with code 259 and message "ShoppingStr" act; after a 200 ms
                        // delay the list scrolls to the top and a refresh starts.
                        if (baen.getCode() == 259) {
                            if (baen.getMessage().equals("ShoppingStr")) {
                                new Handler().postDelayed(() -> {
                                    mRecyclerView.scrollToPosition(0);
                                    mRefreshLayout.autoRefresh();
                                },200);
                            }
                        }
                    }
                }));
    }

    @Override
    protected int childLayoutId() {
        return R.layout.fragment_shopping;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When hosted as a standalone screen, the toolbar gets a back arrow that finishes the host
        // activity.
        if (getArguments() != null && getArguments().getBoolean("isActivity")) {
            //当作一个activity
            toolbar.setNavigationIcon(R.drawable.ic_back_black);
            toolbar.setNavigationOnClickListener(backView -> mActivity.finish());
        }

        mPresenter = new ShoppingPresenter(this);
        mPresenter.onStart();

        setRefreshListener();
    }

    private void setRefreshListener() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // Load-more stays off until a reload result arrives and getMyOrderCartList enables it.
        mRefreshLayout.setEnableLoadMore(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new ShoppingAdapter(R.layout.item_shopping_layout, mListBaens);
        mRecyclerView.setAdapter(mAdapter);

        View Emptyview = View.inflate(mActivity, R.layout.empty_view_shopping, null);
        // The adapter shows this view while mListBaens is empty.
        mAdapter.setEmptyView(Emptyview);
        mAdapter.setOnListener(new ShoppingAdapter.onListener() {
            @Override
            public void onChildSelectListener(int position) {
                getSelectedAllPrice();
            }

            @Override
            public void onSelectListener(int position, MyOrderCartListBean.ListBean item) {
                // Tapping a shop's check toggles it and forces every item of that shop to the same
                // state, e.g. a shop with one of three items selected becomes fully selected.
                if (!item.isShopSelect()) {
                    mListBaens.get(position).setShopSelect(true);
                    for (MyOrderCartListBean.ListBean.CartItemListBean baen : mListBaens.get(position).getCartItemList()) {
                        baen.setChildSelect(true);
                    }
                } else {
                    mListBaens.get(position).setShopSelect(false);
                    for (MyOrderCartListBean.ListBean.CartItemListBean baen : mListBaens.get(position).getCartItemList()) {
                        baen.setChildSelect(false);
                    }
                }
                mAdapter.notifyDataSetChanged();
                getSelectedAllPrice();
            }

            @Override
            public void onItemListener(int position, int childPosition, MyOrderCartListBean.ListBean item) {
                // childPosition -1 means the shop header was tapped, which opens the shop page;
                // otherwise the tapped item's product page opens.
                if (childPosition == -1) {
                    startActivity(new Intent(mActivity, ShopDetailsActivity.class).putExtra("businessId", item.getBusinessId()));
                } else {
                    startActivity(new Intent(mActivity, GoodsDetailsActivity.class).putExtra("GoodsID", item.getCartItemList().get(childPosition).getProductId()));
                }
            }

            @Override
            public void onGoodsNumberListener(int position, int childPosition, MyOrderCartListBean.ListBean bean, String goodsNum) {
                // Empty input or "0" is ignored; any other count is kept in mGoodsNumber and sent
                // with the item's spec id. Integer.parseInt throws NumberFormatException on
                // non-numeric text.
                if (bean.getCartItemList().get(childPosition) != null) {
                    mCartItemListBean = bean.getCartItemList().get(childPosition);
                    if (!StringUtils.isEmptys(goodsNum) && !goodsNum.equals("0")) {
                        mGoodsNumber = Integer.parseInt(goodsNum);
                        mPresenter.showChangeCartNum(Integer.parseInt(goodsNum), bean.getCartItemList().get(childPosition).getProductSpecsId());
                    }
                }
            }
        });
    }

    /**
     * Last quantity sent to the presenter; read back by success type 2.
     */
    private int mGoodsNumber;

    @Override
    public void success(int type) {
        // Type 1 only redraws; type 2 updates the last edited item and the total; type 3 reloads
        // page one, leaves edit mode and clears isSelectAll.
        switch (type) {
            case 1:
                mAdapter.notifyDataSetChanged();
                break;
            case 2:
                // Relies on onGoodsNumberListener having run first; before that, mCartItemListBean
                // is still null here.
                mCartItemListBean.setProductAmount(mGoodsNumber - 1);
                mAdapter.notifyDataSetChanged();
                getSelectedAllPrice();
                break;
            case 3:
                requestMessage(true);
                mAdd.setText("编辑");
                mCommitLayout.setVisibility(View.VISIBLE);
                mCommitBtn.setVisibility(View.VISIBLE);
                mDeleteBtn.setVisibility(View.GONE);
                isEdit = false;
                isSelectAll = false;
                break;
        }
    }


    @Override
    public void getChangeCartNum(int productAmount, int productSpecsId) {
        // Every item with a matching spec id gets the new amount, across all shops, and then the
        // total is recomputed.
        for (MyOrderCartListBean.ListBean listBean : mListBaens) {
            for (MyOrderCartListBean.ListBean.CartItemListBean baen : listBean.getCartItemList()) {
                if (baen.getProductSpecsId() == productSpecsId) {
                    baen.setProductAmount(productAmount);
                }
            }
        }
        getSelectedAllPrice();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads from the first page on every resume, so returning from another screen shows
        // fresh data.
        requestMessage(true);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull-to-refresh clears the select-all state before reloading page one.
        isSelectAll = false;
        mSelectAllImg.setImageResource(R.drawable.ic_payment_unselecet);
        requestMessage(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        requestMessage(false);
    }

    private void requestMessage(boolean reload) {
        mPresenter.showMyOrderCartList(reload, mRefreshLayout);
    }

    @Override
    public void getMyOrderCartList(MyOrderCartListBean baen, boolean reload) {
        // A reload replaces the list and re-enables paging; a load-more appends to it.
        if (reload) {
            mRefreshLayout.setEnableLoadMore(true);
            mListBaens.clear();
        }
        List<MyOrderCartListBean.ListBean> list = baen.getList() != null ? baen.getList() : new ArrayList<>();
        int pageSize = list.size();
        //去除当前库存为0的商品
        for (MyOrderCartListBean.ListBean bean : list) {
            // Removing at i and then decrementing re-checks the same index, e.g. stocks [0, 0, 5]
            // lose both zeros and keep the 5.
            for (int i = 0; i < bean.getCartItemList().size(); i++) {
                if (bean.getCartItemList().get(i).getSpecificationsStock() == 0) {
                    bean.getCartItemList().remove(i);
                    i--;
                }
            }
        }
        //当商户内没有商品时删除商家信息
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getCartItemList().size() == 0) {
                // When baen.getList() is non-null, list is that same object, so removing from it
                // matches the index used here; when it is null, list is empty and this loop does
                // not run.
                baen.getList().remove(i);
                i--;
            }
        }
        if (baen.getList() != null) {
            mListBaens.addAll(baen.getList());
            // Any page not holding exactly 20 shops ends paging. The count is taken before
            // filtering, so a page of 20 that lost a shop does not end it.
            if (pageSize != 20) {
                mRefreshLayout.setEnableLoadMore(false);
            }
        }
        // With no shops left, the select-all state is cleared here, because getSelectedAllPrice
        // returns before touching it on an empty list.
        if (mListBaens.size() == 0) {
            isSelectAll = false;
            mSelectAllImg.setImageResource(R.drawable.ic_payment_unselecet);
        }
        getSelectedAllPrice();
    }

    /**
     * Adds nowPrice times productAmount for each selected item through BigDecimalUtil, e.g. 12.5 x
     * 2 plus 3 x 1 gives 28, which is shown after BigDecimalUtil.div with scale 2.
     */
    private void getSelectedAllPrice() {
        double priceAll = 0;
        ArrayList<Boolean> booleans = new ArrayList<>();
        for (MyOrderCartListBean.ListBean baen : mListBaens) {
            for (MyOrderCartListBean.ListBean.CartItemListBean cartItemListBean : baen.getCartItemList()) {
                if (cartItemListBean.isChildSelect()) {
                    priceAll += BigDecimalUtil.mul(cartItemListBean.getNowPrice(), cartItemListBean.getProductAmount());
                }
                booleans.add(cartItemListBean.isChildSelect());
            }
        }
        mAllpriceTv.setText(BigDecimalUtil.div(priceAll, 1.0, 2));
        int count = 0;
        for (Boolean s : booleans) {
            if (s) {
                count++;
            }
        }
        // Returns before the select-all check; on an empty cart zero selected of zero items would
        // otherwise count as all selected.
        if (mListBaens.size() == 0) {
            return;
        }
        // Select-all is on only when every item in every loaded shop is selected; the shop-level
        // flags are not changed here.
        if (booleans.size() == count) {
            isSelectAll = true;
            mSelectAllImg.setImageResource(R.drawable.ic_payment_selecet);
        } else {
            isSelectAll = false;
            mSelectAllImg.setImageResource(R.drawable.ic_payment_unselecet);
        }
    }

    @OnClick({R.id.add, R.id.commit_btn, R.id.delete_btn, R.id.select_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add:
                // Toggles edit mode, which swaps the checkout row for the delete button and
                // switches the label between its two texts.
                if (isEdit) {
                    mAdd.setText("编辑");
                    mCommitLayout.setVisibility(View.VISIBLE);
                    mCommitBtn.setVisibility(View.VISIBLE);
                    mDeleteBtn.setVisibility(View.GONE);
                    isEdit = false;
                } else {
                    mAdd.setText("完成");
                    mCommitLayout.setVisibility(View.GONE);
                    mCommitBtn.setVisibility(View.GONE);
                    mDeleteBtn.setVisibility(View.VISIBLE);
                    isEdit = true;
                }
                break;
            case R.id.commit_btn:
                // Collects the cart id of each selected item; at least one is needed before
                // CommitOrderActivity opens with source 2 and the id list.
                List<Integer> cardIdList = new ArrayList<>();
                for (MyOrderCartListBean.ListBean baen : mListBaens) {
                    for (MyOrderCartListBean.ListBean.CartItemListBean cartItemListBean : baen.getCartItemList()) {
                        if (cartItemListBean.isChildSelect()) {
                            cardIdList.add(cartItemListBean.getCartId());
                        }
                    }
                }
                if (cardIdList.size() == 0) {
                    showError("您还没有选择宝贝哦");
                    return;
                }
                // The cast picks the Serializable overload of putExtra; ArrayList implements
                // Serializable.
                startActivity(new Intent(mActivity, CommitOrderActivity.class).putExtra("source", 2).putExtra("cardIds", (Serializable) cardIdList));
                break;
            case R.id.delete_btn:
                List<Integer> deleteList = new ArrayList<>();
                for (MyOrderCartListBean.ListBean baen : mListBaens) {
                    for (MyOrderCartListBean.ListBean.CartItemListBean cartItemListBean : baen.getCartItemList()) {
                        if (cartItemListBean.isChildSelect()) {
                            deleteList.add(cartItemListBean.getCartId());
                        }
                    }
                }
                if (deleteList.size() == 0) {
                    showError("您还没有选择宝贝哦");
                    return;
                }
                // Deletion is requested only after the user confirms in this dialog.
                MessageCenterDialog messageCenterDialog = new MessageCenterDialog(mActivity, "确认要删除商品吗？");
                // The dismiss callback clears mPopupView, so the field holds a popup only while
                // one is open.
                mPopupView = new XPopup.Builder(mActivity)
                        .atView(new View(mActivity))
                        .setPopupCallback(new SimpleCallback() {
                            @Override
                            public void onDismiss() {
                                super.onDismiss();
                                mPopupView = null;
                            }
                        })
                        .asCustom(messageCenterDialog);
                mPopupView.show();
                messageCenterDialog.setListener(dialogView -> {
                    mPresenter.showDeleteOrderCart(mListBaens);
                });
                break;
            case R.id.select_all:
                // Sets every shop and item flag to the new state, then redraws and recomputes the
                // total.
                if (!isSelectAll) {
                    isSelectAll = true;
                    mSelectAllImg.setImageResource(R.drawable.ic_payment_selecet);
                    for (MyOrderCartListBean.ListBean baen : mListBaens) {
                        baen.setShopSelect(true);
                        for (MyOrderCartListBean.ListBean.CartItemListBean cartItemListBean : baen.getCartItemList()) {
                            cartItemListBean.setChildSelect(true);
                        }
                    }
                } else {
                    isSelectAll = false;
                    mSelectAllImg.setImageResource(R.drawable.ic_payment_unselecet);
                    for (MyOrderCartListBean.ListBean baen : mListBaens) {
                        baen.setShopSelect(false);
                        for (MyOrderCartListBean.ListBean.CartItemListBean cartItemListBean : baen.getCartItemList()) {
                            cartItemListBean.setChildSelect(false);
                        }
                    }
                }
                mAdapter.notifyDataSetChanged();
                getSelectedAllPrice();
                break;
        }
    }
}
