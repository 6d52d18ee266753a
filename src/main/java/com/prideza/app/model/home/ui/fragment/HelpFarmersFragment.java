/*
 * Shows a two-column, paged grid of goods that can be filtered by a third-level category and
 * sorted by sales or price, with pull-to-refresh and load-more. A HelpFarmersPresenter is built in
 * onViewCreated and asked once for the first-level category list. The goods list is then requested
 * on every resume, refresh, load-more and filter change, and the presenter answers through
 * getOneLeaveClassifyList, getHelpFarmerList and success. The filter bar exists in three copies:
 * the pinned top bar, the list header and the empty view. All three share the open flags, the
 * single popup reference and the label texts, so a choice made in any copy updates every copy. The
 * chosen category and sort are kept in three string fields that go into every request.
 */
package com.prideza.app.model.home.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding2.view.RxView;
import com.prideza.app.R;
import com.prideza.app.base.fragment.BaseFragment;
import com.prideza.app.base.rxbus.RxBus;
import com.prideza.app.base.rxbus.RxBusSubscriber;
import com.prideza.app.base.rxbus.RxbusEventBaen;
import com.prideza.app.entity.GuessYouLike;
import com.prideza.app.entity.OneLeaveClassifyBean;
import com.prideza.app.model.home.contract.HelpFarmersContract;
import com.prideza.app.model.home.presenter.HelpFarmersPresenter;
import com.prideza.app.model.home.ui.activity.ApplyAssistanceActivity;
import com.prideza.app.model.home.ui.adapter.HomeNewGoodsAdapter;
import com.prideza.app.model.home.ui.dialog.HelpFarmersScreenDialog;
import com.prideza.app.model.local_classify.ui.dialog.SortDialog;
import com.prideza.app.model.order.ui.activity.GoodsDetailsActivity;
import com.prideza.app.util.CommonHelper;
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

import io.reactivex.disposables.Disposable;

/**
 * 用途：帮扶农户
 * */
@SuppressLint("CheckResult")
public class HelpFarmersFragment extends BaseFragment implements HelpFarmersContract.HelpFarmersView, OnRefreshListener, OnLoadMoreListener {

    /**
     * Static, so the one open popup is shared and can be reached from the static onKeyDown. Each
     * dialog's onDismiss sets it back to null. The blank-area click handlers treat a non-null
     * value as "a popup is open".
     */
    private static BasePopupView mPopupView;
    /**
     * Pinned copy of the filter bar, bound by ButterKnife. Its container mTopLayout is shown or
     * hidden by the scroll listener.
     */
    @BindView(R.id.all_btn)
    View mAllBtn;
    @BindView(R.id.all_tv)
    TextView mAllTv;
    @BindView(R.id.all_img)
    ImageView mAllImg;
    @BindView(R.id.sort_btn)
    View mSortBtn;
    @BindView(R.id.sort_tv)
    TextView mSortTv;
    @BindView(R.id.sort_img)
    ImageView mSortImg;

    @BindView(R.id.return_top)
    ImageView mReturnTop;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.top_layout)
    View mTopLayout;

    /**
     * Header copies of the filter bar, filled in by setHeaderView. They stay null until then,
     * which is why the popup callbacks null-check them.
     */
    private LinearLayout mHeaderTopLayout;
    private View mHeaderAllBtn;
    private TextView mHeaderAllTv;
    private ImageView mHeaderAllImg;
    private View mHeaderSortBtn;
    private TextView mHeaderSortTv;
    private ImageView mHeaderSortImg;
    /**
     * Empty-view copies of the filter bar, filled in by setEmptyView.
     */
    private View mEmptyAllBtn;
    private TextView mEmptyAllTv;
    private ImageView mEmptyAllImg;
    private View mEmptySortBtn;
    private TextView mEmptySortTv;
    private ImageView mEmptySortImg;

    /**
     * 0 means the popup is closed and 1 means it is open. Only the popups' onShow and onDismiss
     * callbacks change these flags, and every button copy reads them to decide whether to open or
     * close.
     */
    private int isAll_show = 0;
    private int isSort_show = 0;

    /**
     * Once loaded, the first element is a synthetic "全部分类" entry with only a name set. The list
     * stays empty until the presenter delivers categories, and while it is empty showAllDialog
     * refuses to open.
     */
    private List<OneLeaveClassifyBean> mFirstListData =new ArrayList<>();
    /**
     * The adapter is given this same list object. getHelpFarmerList changes it in place, and the
     * grid only shows the change after success(1) notifies the adapter.
     */
    private List<GuessYouLike.ListBean> mListBaens = new ArrayList<>();
    private HomeNewGoodsAdapter mAdapter;

    private HelpFarmersPresenter mPresenter;
    private String threeCategoryId = "";//三级分类Id
    private String soldUnitsort = "";//销量排序 0销量降序
    private String pricesort = "";//价格排序 1价格升序 0价格降序

    /**
     * Passed to SortDialog so the dialog opens with the current option selected.
     */
    private int mSortPosition = 0;//排序位置

    public static HelpFarmersFragment newInstance() {
        HelpFarmersFragment fragment = new HelpFarmersFragment();
        return fragment;
    }

    /**
     *弹窗消失
     * */
    public static void onKeyDown(){
        // Dismissing fires the popup's onDismiss callback, which resets the flags, labels and the
        // static reference.
        if (mPopupView!=null){
            mPopupView.dismiss();
        }
    }

    @Override
    protected int childLayoutId() {
        return R.layout.fragment_helpfarmers;
    }

    @Override
    protected void onViewBinding() {
        // throttleFirst lets the first click through and drops any further clicks for 500 ms. The
        // two if checks make the button a toggle: it opens the popup at this button when closed
        // and dismisses it when open.
        Disposable all_btn_click = RxView.clicks(mAllBtn)
                // 在特定的时间间隔内无视点击，执行第一次
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    if (isAll_show == 0) {
                        showAllDialog(mAllBtn);
                    }
                    if (isAll_show == 1) {
                        if (mPopupView != null) {
                            mPopupView.dismiss();
                        }
                    }
                });
        // Hands the click subscription to BaseFragment's registerViewBinding.
        registerViewBinding(all_btn_click);

        // Same toggle as the category button, but for the sort popup and isSort_show.
        Disposable sort_btn_click = RxView.clicks(mSortBtn)
                // 在特定的时间间隔内无视点击，执行第一次
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    if (isSort_show == 0) {
                        showSortDialog(mSortBtn);
                    }
                    if (isSort_show == 1) {
                        if (mPopupView != null) {
                            mPopupView.dismiss();
                        }
                    }
                });
        registerViewBinding(sort_btn_click);
    }

    /**
     * 生命周期onViewCreated
     *
     * @param view
     * @param savedInstanceState
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The presenter must exist before onResume calls requestMessage. In the fragment lifecycle
        // onViewCreated runs first, so it does.
        mPresenter = new HelpFarmersPresenter(this);
        mPresenter.onStart();

        // Categories are fetched only once. Until they arrive, the category popup shows an error
        // instead of opening.
        mPresenter.showOneLeaveClassifyList();

        // Creates mAdapter and its header and empty views. This must happen before any presenter
        // callback touches mAdapter.
        setRefreshListener();
    }

    /**
     * 重新请求服务器
     */
    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads the first page with the current category and sort, so the list is
        // fresh after returning from a details screen.
        requestMessage(true);
    }

    /**
     * 用途：页面状态事件管理
     */
    private void setRefreshListener() {
        //设置下拉监听
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);

        mRecyclerView.setHasFixedSize(true);
        // Two columns, so a row holds two items. The scroll math below depends on this span count.
        GridLayoutManager manager = new GridLayoutManager(mActivity, 2);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(manager);
        // The adapter gets the shared mListBaens, not a copy made here.
        mAdapter = new HomeNewGoodsAdapter(R.layout.item_homenewgoods_layout, mListBaens);
        mRecyclerView.setAdapter(mAdapter);
        // Tapping an item opens GoodsDetailsActivity with the item's id under the "GoodsID" extra.
        mAdapter.setOnListener((position, goodsBeans) -> {
            startActivity(new Intent(mActivity, GoodsDetailsActivity.class)
                    .putExtra("GoodsID", goodsBeans.getId()));
        });

        // Both helpers need mAdapter, which is created above. Each one attaches its view to the
        // adapter.
        setHeaderView();

        setEmptyView();

        //条目点击事件
        mAdapter.setOnListener((position, goodsBeans) -> {
            startActivity(new Intent(mActivity, GoodsDetailsActivity.class)
                    .putExtra("GoodsID", goodsBeans.getId()));
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int iResult = 0;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                int spanCount = layoutManager.getSpanCount();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

                // Estimates the scroll offset as rows above the first visible item times that
                // item's height, plus how far the item has moved above the top. Example: span 2,
                // first visible position 5 gives 2 rows. With a height of 300 and a top of -40,
                // iResult = 600 + 40 = 640.
                int lines = firstVisibleItemPosition / spanCount;
                View viewAt = layoutManager.findViewByPosition(firstVisibleItemPosition);
                iResult = lines * viewAt.getHeight() - viewAt.getTop();
                // Once the estimate passes the header's filter container height, the pinned bar is
                // shown. It is also shown when position 1 is the first visible item, and hidden
                // otherwise.
                if (mHeaderTopLayout != null) {
                    int topHeight = mHeaderTopLayout.getHeight();
                    if (iResult > topHeight) {
                        mTopLayout.setVisibility(View.VISIBLE);
                    } else {
                        if (firstVisibleItemPosition == 1) {
                            mTopLayout.setVisibility(View.VISIBLE);
                        } else {
                            mTopLayout.setVisibility(View.GONE);
                        }
                    }
                }

                // The return-to-top button stays hidden while the first visible position is 5 or
                // less. From position 6 on it appears.
                if (firstVisibleItemPosition <= 5) {
                    mReturnTop.setVisibility(View.GONE);
                } else {
                    mReturnTop.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 订阅事件
     */
    @Override
    protected void subscribeEvent() {
        // Only an event with code 264 and the message "HomeRefreshfinishStr" is acted on. It
        // closes both the refresh and the load-more indicators. The null check skips the event
        // when the layout isn't bound.
        registerEvent(RxBus.getDefault().toObservable(RxbusEventBaen.class)
                .subscribe(new RxBusSubscriber<RxbusEventBaen>() {
                    @Override
                    protected void onEvent(RxbusEventBaen baen) {
                        if (baen.getCode() == 264) {
                            if (baen.getMessage().equals("HomeRefreshfinishStr")) {
                                //关闭刷新
                                if (mRefreshLayout != null) {
                                    mRefreshLayout.finishRefresh();
                                    mRefreshLayout.finishLoadMore();
                                }
                            }
                        }
                    }
                }));
    }

    private void setHeaderView() {
        // Inflated with a null parent and handed to the adapter as its header at the end of this
        // method.
        View headerView = View.inflate(mActivity, R.layout.layout_helpfarmers_headerview, null);
        mHeaderTopLayout = headerView.findViewById(R.id.header_top_layout);
        // While a popup is open, a tap here only dismisses it. Otherwise the tap opens
        // ApplyAssistanceActivity, but only if CommonHelper.showLoginCheck returns true.
        mHeaderTopLayout.setOnClickListener(v -> {
            //解决 当点击空白处时，应该先消失掉再响应别的动作
            if (mPopupView != null) {
                mPopupView.dismiss();
                return;
            }
            if (CommonHelper.showLoginCheck(mActivity)) {
                startActivity(new Intent(mActivity, ApplyAssistanceActivity.class));
            }
        });

        mHeaderAllBtn = headerView.findViewById(R.id.header_all_btn);
        mHeaderAllTv = headerView.findViewById(R.id.header_all_tv);
        mHeaderAllImg = headerView.findViewById(R.id.header_all_img);

        mHeaderSortBtn = headerView.findViewById(R.id.header_sort_btn);
        mHeaderSortTv = headerView.findViewById(R.id.header_sort_tv);
        mHeaderSortImg = headerView.findViewById(R.id.header_sort_img);

        // Same open/close toggle as the pinned bar, but without throttling, and the popup is
        // anchored at the header copy.
        mHeaderAllBtn.setOnClickListener(v -> {
            if (isAll_show == 0) {
                showAllDialog(mHeaderAllBtn);
            }
            if (isAll_show == 1) {
                if (mPopupView != null) {
                    mPopupView.dismiss();
                }
            }
        });

        mHeaderSortBtn.setOnClickListener(v -> {
            if (isSort_show == 0) {
                showSortDialog(mHeaderSortBtn);
            }
            if (isSort_show == 1) {
                if (mPopupView != null) {
                    mPopupView.dismiss();
                }
            }
        });
        mAdapter.addHeaderView(headerView);
    }

    private void setEmptyView() {
        // Built like the header. It is registered as the adapter's empty view and carries its own
        // filter bar, so filters can still be changed when a filter returns nothing.
        View emptyView = View.inflate(mActivity, R.layout.empty_helpfarmers, null);
        emptyView.findViewById(R.id.empty_top_layout).setOnClickListener(v -> {
            //解决 当点击空白处时，应该先消失掉再响应别的动作
            if (mPopupView != null) {
                mPopupView.dismiss();
                return;
            }
            if (CommonHelper.showLoginCheck(mActivity)) {
                startActivity(new Intent(mActivity, ApplyAssistanceActivity.class));
            }
        });

        mEmptyAllBtn = emptyView.findViewById(R.id.empty_all_btn);
        mEmptyAllTv = emptyView.findViewById(R.id.empty_all_tv);
        mEmptyAllImg = emptyView.findViewById(R.id.empty_all_img);

        mEmptySortBtn = emptyView.findViewById(R.id.empty_sort_btn);
        mEmptySortTv = emptyView.findViewById(R.id.empty_sort_tv);
        mEmptySortImg = emptyView.findViewById(R.id.empty_sort_img);

        mEmptyAllBtn.setOnClickListener(v -> {
            if (isAll_show == 0) {
                showAllDialog(mEmptyAllBtn);
            }
            if (isAll_show == 1) {
                if (mPopupView != null) {
                    mPopupView.dismiss();
                }
            }
        });

        mEmptySortBtn.setOnClickListener(v -> {
            if (isSort_show == 0) {
                showSortDialog(mEmptySortBtn);
            }
            if (isSort_show == 1) {
                if (mPopupView != null) {
                    mPopupView.dismiss();
                }
            }
        });
        ImageView emptyImg = emptyView.findViewById(R.id.img);
        TextView emptyText = emptyView.findViewById(R.id.tv);
        // Sets the empty view's placeholder icon and its "暂无记录" text.
        emptyImg.setImageResource(R.drawable.ic_order_null);
        emptyText.setText("暂无记录");
        mAdapter.setEmptyView(emptyView);
    }

    //分类
    private void showAllDialog(View anchor) {
        // Guards against categories that are not loaded yet or came back empty. In that case only
        // the "数据异常" error is shown and no popup opens.
        if (mFirstListData != null && mFirstListData.size() != 0) {
            HelpFarmersScreenDialog dialog = new HelpFarmersScreenDialog(mActivity, mFirstListData);
            // The callbacks keep the colour and arrow icon of all three category labels in sync.
            // They post a code-263 event with a shown or hidden message, and disable the pinned
            // bar's buttons while the popup is open.
            mPopupView = new XPopup.Builder(mActivity)
                    .atView(anchor)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onDismiss() {
                            // Clearing the reference here stops the blank-area handlers from
                            // treating the popup as still open.
                            mPopupView = null;
                            isAll_show = 0;
                            mAllTv.setTextColor(getResources().getColor(R.color.color_999999));
                            mAllImg.setImageResource(R.drawable.ic_hui_xialachakan);

                            if (mHeaderAllTv != null) {
                                mHeaderAllTv.setTextColor(getResources().getColor(R.color.color_999999));
                            }
                            if (mHeaderAllImg != null) {
                                mHeaderAllImg.setImageResource(R.drawable.ic_hui_xialachakan);
                            }

                            if (mEmptyAllTv != null) {
                                mEmptyAllTv.setTextColor(getResources().getColor(R.color.color_999999));
                            }
                            if (mEmptyAllImg != null) {
                                mEmptyAllImg.setImageResource(R.drawable.ic_hui_xialachakan);
                            }

                            RxBus.getDefault().post(new RxbusEventBaen(263, "PopupViewStr_Flase"));
                            setTopEnabled(true);
                        }

                        @Override
                        public void onShow() {
                            isAll_show = 1;
                            mAllTv.setTextColor(getResources().getColor(R.color.color_Main));
                            mAllImg.setImageResource(R.drawable.ic_huangseshangla);

                            if (mHeaderAllTv != null) {
                                mHeaderAllTv.setTextColor(getResources().getColor(R.color.color_Main));
                            }
                            if (mHeaderAllImg != null) {
                                mHeaderAllImg.setImageResource(R.drawable.ic_huangseshangla);
                            }

                            if (mEmptyAllTv != null) {
                                mEmptyAllTv.setTextColor(getResources().getColor(R.color.color_Main));
                            }
                            if (mEmptyAllImg != null) {
                                mEmptyAllImg.setImageResource(R.drawable.ic_huangseshangla);
                            }
                            RxBus.getDefault().post(new RxbusEventBaen(263, "PopupViewStr_True"));
                            setTopEnabled(false);
                        }
                    })
                    .asCustom(dialog)
                    .show();


            // A null child means the "all" choice: labels revert to "全部" and the category filter
            // is cleared. Otherwise the child's name is shown and its id becomes a string, so id
            // 42 becomes "42". Either way the first page is reloaded.
            dialog.setOnDialogListener((position1, childListBeans) -> {

                if (childListBeans == null) {
                    mAllTv.setText("全部");
                    mHeaderAllTv.setText("全部");
                    mEmptyAllTv.setText("全部");
                    threeCategoryId = "";
                } else {
                    mAllTv.setText(childListBeans.getName());
                    mHeaderAllTv.setText(childListBeans.getName());
                    mEmptyAllTv.setText(childListBeans.getName());
                    threeCategoryId = childListBeans.getId() + "";
                }
                requestMessage(true);
            });
        } else {
            showError("数据异常");
        }
    }

    //排序
    private void showSortDialog(View anchor) {
        // The dialog gets the current selection index and the option list from
        // StringUtils.getHelpFarmersSort().
        SortDialog dialog = new SortDialog(mActivity, mSortPosition, StringUtils.getHelpFarmersSort());
        // Same show/dismiss bookkeeping as the category popup, applied to the sort labels and
        // isSort_show.
        mPopupView = new XPopup.Builder(mActivity)
                .atView(anchor)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss() {
                        mPopupView = null;
                        isSort_show = 0;
                        mSortTv.setTextColor(getResources().getColor(R.color.color_999999));
                        mSortImg.setImageResource(R.drawable.ic_hui_xialachakan);
                        if (mHeaderSortTv != null) {
                            mHeaderSortTv.setTextColor(getResources().getColor(R.color.color_999999));
                        }
                        if (mHeaderSortImg != null) {
                            mHeaderSortImg.setImageResource(R.drawable.ic_hui_xialachakan);
                        }

                        if (mEmptySortTv != null) {
                            mEmptySortTv.setTextColor(getResources().getColor(R.color.color_999999));
                        }

                        if (mEmptySortImg != null) {
                            mEmptySortImg.setImageResource(R.drawable.ic_hui_xialachakan);
                        }
                        RxBus.getDefault().post(new RxbusEventBaen(263, "PopupViewStr_Flase"));
                        setTopEnabled(true);
                    }

                    @Override
                    public void onShow() {
                        isSort_show = 1;
                        mSortTv.setTextColor(getResources().getColor(R.color.color_Main));
                        mSortImg.setImageResource(R.drawable.ic_huangseshangla);
                        if (mHeaderSortTv != null) {
                            mHeaderSortTv.setTextColor(getResources().getColor(R.color.color_Main));
                        }

                        if (mHeaderSortImg != null) {
                            mHeaderSortImg.setImageResource(R.drawable.ic_huangseshangla);
                        }

                        if (mEmptySortTv != null) {
                            mEmptySortTv.setTextColor(getResources().getColor(R.color.color_Main));
                        }

                        if (mEmptySortImg != null) {
                            mEmptySortImg.setImageResource(R.drawable.ic_huangseshangla);
                        }
                        RxBus.getDefault().post(new RxbusEventBaen(263, "PopupViewStr_True"));
                        setTopEnabled(false);
                    }
                })
                .asCustom(dialog)
                .show();


        // "全部" resets the labels to "排序" and clears both sort fields. The three named options set
        // exactly one field: sales first sets soldUnitsort "0", rising price sets pricesort "1"
        // and falling price sets pricesort "0". A name matching no case updates the labels but
        // keeps the previous sort fields.
        dialog.setOnDialogListener((position, name) -> {
            mSortPosition = position;
            if (name.equals("全部")) {
                mSortTv.setText("排序");
                mHeaderSortTv.setText("排序");
                mEmptySortTv.setText("排序");
                soldUnitsort = "";//销量排序
                pricesort = "";//价格排序 1价格升序 0价格降序
            } else {
                mSortTv.setText(name);
                mHeaderSortTv.setText(name);
                mEmptySortTv.setText(name);
                switch (name) {
                    case "按销量优先":
                        soldUnitsort = "0";
                        pricesort = "";
                        break;
                    case "按价格升序":
                        soldUnitsort = "";
                        pricesort = "1";
                        break;
                    case "按价格降序":
                        soldUnitsort = "";
                        pricesort = "0";
                        break;
                }
            }
            requestMessage(true);
        });
    }

    /**
     * Affects only the pinned bar's two buttons. The header and empty-view copies stay clickable
     * while a popup is open.
     */
    private void setTopEnabled(boolean isEnabled) {
        mAllBtn.setEnabled(isEnabled);
        mSortBtn.setEnabled(isEnabled);
    }

    @Override
    public void getOneLeaveClassifyList(List<OneLeaveClassifyBean> listBeans) {
        // A null or empty reply leaves the existing categories untouched. Otherwise the list is
        // rebuilt with the synthetic "全部分类" entry first.
        if (listBeans != null && listBeans.size() != 0) {

            OneLeaveClassifyBean oneLeaveClassifyBean = new OneLeaveClassifyBean();
            oneLeaveClassifyBean.setName("全部分类");

            mFirstListData.clear();
            mFirstListData.add(oneLeaveClassifyBean);
            mFirstListData.addAll(listBeans);
        }
    }

    @Override
    public void getHelpFarmerList(GuessYouLike guessYouLike, boolean isRefresh) {
        // On a refresh, load-more is re-enabled and both the old items and the end-of-list footer
        // are removed before the new page is appended.
        if (isRefresh) {
            mRefreshLayout.setEnableLoadMore(true);
            mListBaens.clear();
            mAdapter.removeAllFooterView();
        }
        // A null page appends nothing and leaves the load-more state as it is.
        if (guessYouLike.getList() != null) {

            mListBaens.addAll(guessYouLike.getList());

            // Full pages are taken to hold 20 items. Any other size, including 0, ends paging:
            // load-more is disabled and a single "no more" footer is added. For example, a page of
            // 13 items gets the footer. A final page of exactly 20 keeps load-more enabled.
            if (guessYouLike.getList().size() != 20) {
                mRefreshLayout.setEnableLoadMore(false);
                mAdapter.removeAllFooterView();
                View footerView = View.inflate(mActivity, R.layout.footer_null_view, null);
                mAdapter.addFooterView(footerView);
            }
        }
    }

    @Override
    public void success(int sort) {
        // getHelpFarmerList changes the list without notifying the adapter, so the grid redraws
        // only when the presenter reports sort 1. Any other value does nothing here.
        if (sort == 1) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh asks for the first page again.
        requestMessage(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load-more passes false, so the new page is appended instead of replacing the list.
        requestMessage(false);
    }

    /**
     * 用途：网络请求
     */
    private void requestMessage(boolean isRefresh) {
        //用途：获取帮扶商品列表
        mPresenter.showHelpFarmerList(isRefresh, mRefreshLayout, threeCategoryId, soldUnitsort, pricesort);
    }

    @OnClick({ R.id.return_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.return_top:
                // Jumps straight to the header without animation. The scroll listener then hides
                // this button and updates the pinned bar.
                mRecyclerView.scrollToPosition(0);
                break;
        }
    }
}
