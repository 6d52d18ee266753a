/*
 * Shows a paged, pull-to-refresh list of practice culture entries for one id and type, optionally
 * filtered by a search string, and opens a tapped entry in a text, video or audio screen. The
 * fragment is the view of a PracticeMerchantInfoPresenter: refresh, load-more and every onResume
 * ask the presenter for a page, and the answer comes back through getPracticeCultureList and
 * success. Entries are held in mListBaens, the same list handed to the adapter, so each page is
 * added there and redrawn when success(1) arrives. Both bound views must be non-null by the time
 * onViewCreated calls setRefreshListener.
 */
package com.prideza.app.model.civilization.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.prideza.app.R;
import com.prideza.app.base.activity.FromHtmlActivity;
import com.prideza.app.base.activity.MediaPlayerActivity;
import com.prideza.app.base.activity.VideoActivity;
import com.prideza.app.base.basebean.FromHtmlBean;
import com.prideza.app.base.basebean.MediaPlayerBean;
import com.prideza.app.base.basebean.VideoBean;
import com.prideza.app.base.fragment.BaseFragment;
import com.prideza.app.entity.PracticeCultureListBean;
import com.prideza.app.entity.PracticeMerchantInfoBean;
import com.prideza.app.model.civilization.contract.PracticeMerchantInfoContract;
import com.prideza.app.model.civilization.presenter.PracticeMerchantInfoPresenter;
import com.prideza.app.model.civilization.ui.adapter.PracticeMerchantInfoListAdapter;
import com.prideza.app.util.NumUtil;
import com.prideza.app.util.TimeUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class PracticeMerchantInfoListFragment extends BaseFragment implements
        PracticeMerchantInfoContract.PracticeMerchantInfoView, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Created in onViewCreated; requestMessage and the item listener use it, so both depend on
     * that having run.
     */
    private PracticeMerchantInfoPresenter mPresenter;
    private PracticeMerchantInfoListAdapter mAdapter;
    /**
     * type and id are passed unchanged to showPracticeCultureList to choose which list is fetched.
     */
    private int type;
    private int id;

    private String titleName;
    private String searchResult = "";
    /**
     * Backing list for the adapter and source for the audio playlist; a refresh clears it and each
     * page appends to it.
     */
    private List<PracticeCultureListBean.ListBean> mListBaens = new ArrayList<>();

    /**
     * Fields are set directly rather than through arguments, so they survive recreation only
     * through onSaveInstanceState and the restore in onViewCreated; this overload leaves
     * searchResult at its initial value.
     */
    public static PracticeMerchantInfoListFragment newInstance(int type , int id , String titleName) {
        PracticeMerchantInfoListFragment fragment = new PracticeMerchantInfoListFragment();
        fragment.type = type;
        fragment.id = id;
        fragment.titleName = titleName;
        return fragment;
    }

    public static PracticeMerchantInfoListFragment newInstance(int type , int id , String titleName ,String searchResult) {
        PracticeMerchantInfoListFragment fragment = new PracticeMerchantInfoListFragment();
        fragment.type = type;
        fragment.id = id;
        fragment.titleName = titleName;
        fragment.searchResult = searchResult;
        return fragment;
    }

    @Override
    protected int childLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each key falls back to the current field value when absent, so a fresh start keeps what
        // newInstance set.
        if (savedInstanceState != null) {
            type = savedInstanceState.getInt("type", type);
            id = savedInstanceState.getInt("id", id);
            titleName = savedInstanceState.getString("titleName", titleName);
            searchResult = savedInstanceState.getString("searchResult", searchResult);
        }
        // A new presenter is made each time the view is created, and onStart is called on it
        // before any request is sent.
        mPresenter = new PracticeMerchantInfoPresenter(this);
        mPresenter.onStart();
        setRefreshListener();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("type", type);
        outState.putInt("id", id);
        outState.putString("titleName", titleName);
        outState.putString("searchResult", searchResult);
    }

    private void setRefreshListener(){
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new PracticeMerchantInfoListAdapter(R.layout.item_practicemerchantinfolist_layout, mListBaens);
        mRecyclerView.setAdapter(mAdapter);

        // The placeholder image and no-records text are given to the adapter as its empty view.
        View emptyView = View.inflate(mActivity, R.layout.empty_view, null);
        ImageView iv = (ImageView) emptyView.findViewById(R.id.img);
        TextView tv = (TextView) emptyView.findViewById(R.id.tv);
        iv.setImageResource(R.drawable.ic_order_null);
        tv.setText("暂无记录");
        mAdapter.setEmptyView(emptyView);
        mAdapter.setOnListener(new PracticeMerchantInfoListAdapter.onListener() {
            @Override
            public void onItemListener(int position, PracticeCultureListBean.ListBean bean) {
                if (bean != null) {
                    // Reports the tap to the presenter with the entry id and the fixed value 3
                    // before any screen opens, for every type, including ones the switch doesn't
                    // handle.
                    mPresenter.showUpdateViewNum(bean.getId(),3);
                    // Any type other than 1, 2 or 3 opens nothing.
                    switch (bean.getType()) {
                        case 1://文字
                            FromHtmlBean fromHtmlBean = new FromHtmlBean();
                            fromHtmlBean.id = bean.getId();
                            fromHtmlBean.coverImg = bean.getCoverUrl();
                            fromHtmlBean.title = titleName;
                            fromHtmlBean.name = bean.getPracticeCultureName();
                            // The tips line is the publish time formatted by TimeUtils, a run of
                            // spaces, then the view count formatted by NumUtil with a view-count
                            // suffix.
                            fromHtmlBean.tips = TimeUtils.getDateformat_M_D_H_M(bean.getPublishTime())+"      "+ NumUtil.getFabulousUi(bean.getViewNum())+"浏览量";
                            fromHtmlBean.content = bean.getContent();
                            fromHtmlBean.shareUrl = bean.getShareUrl();
                            // The bean travels as a Gson JSON string under fromHtmlData, so the
                            // receiving screen must read the same field names.
                            startActivity(new Intent(mActivity, FromHtmlActivity.class)
                                    .putExtra("fromHtmlData",
                                            new Gson().toJson(fromHtmlBean)));
                            break;
                        case 2://视频
                            VideoBean videoBean = new VideoBean();
                            videoBean.id = bean.getId();
                            videoBean.coverImg = bean.getCoverUrl();
                            videoBean.title = titleName;
                            videoBean.name = bean.getPracticeCultureName();
                            videoBean.time = bean.getPublishTime();
                            // For video entries the content field holds the playback address,
                            // copied into url.
                            videoBean.url = bean.getContent();
                            videoBean.coverUrl = bean.getCoverUrl();
                            videoBean.shareUrl = bean.getShareUrl();
                            startActivity(new Intent(mActivity, VideoActivity.class)
                                    .putExtra("videoData",
                                            new Gson().toJson(videoBean)));
                            break;
                        case 3://音频
                            // Builds the playlist from every loaded entry in list order, whatever
                            // its type; the listener's position is sent alongside it.
                            List<MediaPlayerBean> mediaPlayerBeans = new ArrayList<>();
                            for (PracticeCultureListBean.ListBean listBean : mListBaens) {
                                MediaPlayerBean playerBean = new MediaPlayerBean();
                                playerBean.id = listBean.getId();
                                playerBean.coverImg = listBean.getCoverUrl();
                                playerBean.title = titleName;
                                playerBean.name = listBean.getPracticeCultureName();
                                playerBean.time = listBean.getPublishTime();
                                playerBean.url = listBean.getContent();
                                playerBean.coverUrl = listBean.getCoverUrl();
                                playerBean.shareUrl = listBean.getShareUrl();
                                mediaPlayerBeans.add(playerBean);
                            }
                            startActivity(new Intent(mActivity, MediaPlayerActivity.class)
                                    .putExtra("position", position)
                                    .putExtra("mediaPlayerData",
                                            new Gson().toJson(mediaPlayerBeans)));
                            break;
                    }
                }else {
                    // A null bean shows an error message instead of opening a screen.
                    showError("数据异常");
                }
            }
        });
    }




    @Override
    public void onResume() {
        super.onResume();
        // Loads the first page on every resume, including the first one after onViewCreated and
        // each return from a detail screen.
        requestMessage(true);
    }

    @Override
    public void success(int state) {
        // Only state 1 triggers a redraw; any other state leaves the adapter as it is.
        if (state == 1)mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        requestMessage(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        requestMessage(false);
    }

    /**
     * true restarts from the first page, false asks for the next; the refresh layout is handed
     * over as well.
     */
    private void requestMessage(boolean isRefresh){
        mPresenter.showPracticeCultureList(id, type, searchResult,isRefresh, mRefreshLayout);
    }

    @Override
    public void getPracticeMerchantInfo(PracticeMerchantInfoBean bean) {

    }

    @Override
    public void getPracticeCultureList(PracticeCultureListBean bean, boolean isRefresh) {
        // A refresh re-enables load-more and drops old items and the end footer before the new
        // page is added.
        if (isRefresh) {
            mRefreshLayout.setEnableLoadMore(true);
            mListBaens.clear();
            mAdapter.removeAllFooterView();
        }
        // A null list stops here, leaving load-more as set above; after a refresh the list is then
        // empty.
        if (bean.getList() == null) return;
        mListBaens.addAll(bean.getList());
        // A page of exactly 20 counts as full and keeps load-more on; any other size ends paging
        // and shows the end footer. E.g. pages of 20 then 7: the second adds 7 items, disables
        // load-more and adds the footer.
        if (bean.getList().size() != 20) {
            mRefreshLayout.setEnableLoadMore(false);
            // Existing footers are cleared first so only one end footer is shown.
            mAdapter.removeAllFooterView();
            View view = View.inflate(mActivity, R.layout.footer_null_view, null);
            mAdapter.addFooterView(view);
        }
    }
}
