/*
 * Builds the culture screen: a vertical course list whose header holds an auto-turning banner, a
 * paged classify carousel, a free-course list and a rotating expert-course list. The fragment is
 * the view for CulturePresenter. It fires requests in onViewCreated and while building the header,
 * and the presenter answers through the get... callbacks, which fill lists or install adapters.
 * The banner and the course list share their backing lists (imgList, mListBaens) with their views,
 * so callbacks refill those lists in place and then notify. An RxBus event reloads the course
 * list, and pageNum tracks which expert-course page the next request asks for.
 */
package com.prideza.app.model.culture.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.prideza.app.R;
import com.prideza.app.base.fragment.BaseFragment;
import com.prideza.app.base.rxbus.RxBus;
import com.prideza.app.base.rxbus.RxBusSubscriber;
import com.prideza.app.base.rxbus.RxbusEventBaen;
import com.prideza.app.entity.BannerListBean;
import com.prideza.app.entity.CourseClassifyListBean;
import com.prideza.app.entity.CourseFreeList;
import com.prideza.app.entity.CourseListBean;
import com.prideza.app.model.culture.contract.CultureContract;
import com.prideza.app.model.culture.presenter.CulturePresenter;
import com.prideza.app.model.culture.ui.adapter.CurriculumAdapter;
import com.prideza.app.model.culture.ui.adapter.FreeRegionAdapter;
import com.prideza.app.model.culture.ui.adapter.GodAdapter;
import com.prideza.app.widget.convenientbanner.ConvenientBanner;
import com.prideza.app.widget.convenientbanner.CultureHolderView;
import com.prideza.app.widget.convenientbanner.HttpImageHolderView;
import com.prideza.app.widget.convenientbanner.holder.CBViewHolderCreator;
import com.prideza.app.widget.dialogutils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public class CultureFragment extends BaseFragment implements CultureContract.CultureView {
    @BindView(R.id.curriculum_recyclerView)
    RecyclerView mCurriculumRecyclerView;//课程
    @BindView(R.id.return_top)
    ImageView mReturnTop; //返回顶部

    //轮播图
    private ConvenientBanner mBanner;
    /**
     * Banner entries from the last getBannerList call; the click listener reads a URL from this
     * list by page position, so it must stay in the same order as imgList.
     */
    private List<BannerListBean> mBannerList;
    //课程分类
    private ConvenientBanner mCategory;
    //免费专区
    private RecyclerView mFreeRegionRecyclerview;
    //大神课程
    private RecyclerView mGodRecyclerview;

    /**
     * Image URLs shown by mBanner; initBanner hands this same list to the banner, so getBannerList
     * refills it in place rather than replacing it.
     */
    private List<String> imgList = new ArrayList<>();
    private CulturePresenter mPresenter;
    private CurriculumAdapter mCurriculumAdapter;
    /**
     * Backing list given to mCurriculumAdapter; getCourseList replaces its contents, and the list
     * is redrawn only when success(1) notifies the adapter.
     */
    private List<CourseListBean.ListBean> mListBaens = new ArrayList<>();
    /**
     * Page of expert courses the next showGodCourseList call requests; it starts at 1 and is
     * advanced or reset in getGodCourseList.
     */
    private int pageNum = 1;

    @Override
    public void onPause() {
        super.onPause();
        // Auto-turning stops while the fragment is paused; the null check covers the time before
        // setHeaderView has found the banner.
        if (mBanner != null) {
            mBanner.stopTurning();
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
        return R.layout.fragment_culture;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter must exist before initCurriculumRecyclerView, because building the header
        // issues presenter requests.
        mPresenter = new CulturePresenter(this);
        mPresenter.onStart();
        mPresenter.showBannerList();
        initCurriculumRecyclerView();
        mPresenter.showCourseList(3, 1);
    }

    @Override
    protected void subscribeEvent() {
        registerEvent(RxBus.getDefault().toObservable(RxbusEventBaen.class).subscribe(new RxBusSubscriber<RxbusEventBaen>() {
            @Override
            protected void onEvent(RxbusEventBaen baen) {
                // Only events with code 260 and this exact message reload the course list, using
                // the same arguments as the first load; other events on the bus are ignored.
                if (baen.getCode() == 260 && baen.getMessage().equals("CultureCStr")) {
                    mPresenter.showCourseList(3, 1);
                }
            }
        }));
    }

    /**
     * 初始化课程的Recyclerview
     */
    private void initCurriculumRecyclerView() {
        mCurriculumRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mCurriculumAdapter = new CurriculumAdapter(R.layout.item_curriculum_layout, mListBaens);
        mCurriculumRecyclerView.setAdapter(mCurriculumAdapter);
        // Must run after the adapter is created, since setHeaderView adds the header to
        // mCurriculumAdapter.
        setHeaderView();
        View emptyView = View.inflate(mActivity, R.layout.empty_view, null);
        ImageView imageView = emptyView.findViewById(R.id.img);
        TextView textView = emptyView.findViewById(R.id.tv);
        imageView.setImageResource(R.drawable.ic_order_null);
        textView.setText("暂无记录");
        mCurriculumAdapter.setHeaderWithEmptyEnable(true);
        mCurriculumAdapter.setEmptyView(emptyView);
    }

    @Override
    public void success(int type) {
        // Only type 1 is handled: it redraws the course list after getCourseList has swapped in
        // new data; other types do nothing here.
        if (type == 1) {
            mCurriculumAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getBannerList(List<BannerListBean> list) {
        this.mBannerList = list;
        // Cleared first so a repeated banner response replaces the images instead of appending to
        // them.
        imgList.clear();
        for (BannerListBean baen : list) {
            imgList.add(baen.getBannerUrl());
        }
        mBanner.notifyDataSetChanged();
    }


    @Override
    public void getCourseList(CourseListBean baens) {
        // The contents are replaced rather than the field being reassigned, so the adapter keeps
        // its reference; nothing is redrawn here.
        mListBaens.clear();
        mListBaens.addAll(baens.getList());
    }

    /**
     * 头部视图
     */
    private void setHeaderView() {
        View headerView = View.inflate(mActivity, R.layout.layout_curriculum_headerview, null);
        mBanner = headerView.findViewById(R.id.Banner);
        mCategory = headerView.findViewById(R.id.Category);
        mFreeRegionRecyclerview = headerView.findViewById(R.id.free_region_recyclerview);
        // Each tap shows a loading indicator and requests the page that pageNum now holds, which
        // getGodCourseList advanced after the previous response.
        headerView.findViewById(R.id.replace_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingProgress();
                mPresenter.showGodCourseList(2, 1, pageNum);
            }
        });
        mGodRecyclerview = headerView.findViewById(R.id.god_recyclerview);
        // initBanner needs mBanner, found above; the three requests that follow fill the classify,
        // free and expert sections through their callbacks.
        initBanner();
        mPresenter.showCourseClassifyList();
        mPresenter.showCourseFreeList();
        mPresenter.showGodCourseList(2, 1, pageNum);
        mCurriculumAdapter.addHeaderView(headerView);
    }

    /**
     * 轮播图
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
        }, imgList)

                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(position -> {
                    // Tapping a page shows a dialog with that banner's URL, looked up by position
                    // in mBannerList.
                    DialogUtils.showCenterDialogPositive(mActivity, mBannerList.get(position).getBannerUrl());

                })
                .setPageIndicator(new int[]{R.drawable.shape_indicator_f, R.drawable.shape_indicator_t});
    }

    /**
     * 课程分类
     */
    @Override
    public void getCourseClassifyList(List<CourseClassifyListBean> list) {
        // Each carousel page is one group of up to ten classify entries from groupList, drawn by a
        // CultureHolderView.
        mCategory.setPages(new CBViewHolderCreator() {
            @Override
            public CultureHolderView createHolder(View itemView) {
                return new CultureHolderView(itemView, mActivity);
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_classify_layout;
            }
        }, groupList(list)).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setPageIndicator(new int[]{R.drawable.tab_shop_indicator_f, R.drawable.tab_shop_indicator_t});
    }

    /**
     * 按每页10个分组
     */
    public List<List<CourseClassifyListBean>> groupList(List<CourseClassifyListBean> list) {

        // Splits the list into consecutive pages of ten, with a shorter last page. For 23 entries,
        // start 0 gives [0,10) and start 10 gives [10,20); start 20 sets pageSize to 3 and gives
        // [20,23); start 30 ends the loop. An empty list yields no pages. Each page is a subList
        // view of the passed list, not a copy.
        int totalSize = list.size();
        int pageSize = 10;
        List<List<CourseClassifyListBean>> result = new ArrayList<>();
        int start = 0;
        while (start < list.size()) {
            // pageSize shrinks only for the final partial page, so every earlier page keeps 10
            // entries.
            if (start + 10 > totalSize) {
                pageSize = totalSize - start;
            }
            result.add(list.subList(start, start + pageSize));
            start += 10;
        }
        return result;

    }


    /**
     * 所有课程的免费专区
     */
    @Override
    public void getCourseFreeList(CourseFreeList courseFreeList) {
        // A new layout manager and adapter are installed on every response, so each call replaces
        // the free list outright.
        mFreeRegionRecyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
        FreeRegionAdapter freeRegionAdapter = new FreeRegionAdapter(R.layout.item_freeregion_layout, courseFreeList.getList());
        mFreeRegionRecyclerview.setAdapter(freeRegionAdapter);
    }

    /**
     * 大神列表
     */
    @Override
    public void getGodCourseList(CourseListBean courseListBean) {
        // Moves pageNum to the page the next tap should fetch. When the response's total page
        // count equals the page just requested, it wraps to 1. With 3 pages, pageNum goes from 1
        // to 2 to 3; when page 3 arrives, 3 == 3 sets it back to 1. With only 1 page, pageNum
        // stays 1.
        if (courseListBean.getPages() == pageNum) {
            pageNum = 1;
        } else {
            pageNum = pageNum + 1;
        }
        // Each response builds a new adapter and footer, so a footer is never added twice to the
        // same adapter.
        mGodRecyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
        GodAdapter godAdapter = new GodAdapter(R.layout.item_god_layout, courseListBean.getList());
        mGodRecyclerview.setAdapter(godAdapter);
        View godFooter = View.inflate(mActivity, R.layout.layout_god_footerview, null);
        // The footer's view-more control only shows a dialog with fixed text.
        godFooter.findViewById(R.id.footer_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.showCenterDialogPositive(mActivity, "大神查看更多");

            }
        });
        godAdapter.addFooterView(godFooter);
    }
}
