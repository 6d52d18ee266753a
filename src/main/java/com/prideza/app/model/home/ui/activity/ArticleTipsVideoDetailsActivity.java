/*
 * Shows one video article: its title, top badge, publish time, comment count, praise state, a
 * comment list and a video player. initView reads the article id and asks the presenter for the
 * detail. getArticleDetail fills the views, builds the share data, rebuilds the comment list and
 * starts the player. Clicks on share, comment and praise check login first; comment and praise
 * then go through the presenter. success(1) reloads the detail so the new counts show. The player
 * is kept in mVideoViews so that pause, resume, release and back handling reach it only after it
 * has started.
 */
package com.prideza.app.model.home.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.VideoView;
import com.gyf.immersionbar.ImmersionBar;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity;
import com.prideza.app.base.basebean.ShareBean;
import com.prideza.app.base.dialog.ShareBottomDialog;
import com.prideza.app.entity.ArticleDetailBean;
import com.prideza.app.model.home.contract.ArticleTipsDetailsContract;
import com.prideza.app.model.home.presenter.ArticleTipsVideoDetailsPresenter;
import com.prideza.app.model.home.ui.adapter.ArticleTipsCommentAdapter;
import com.prideza.app.model.home.ui.dialog.EditCommentDialog;
import com.prideza.app.util.CommonHelper;
import com.prideza.app.util.GlideUtil;
import com.prideza.app.util.NumUtil;
import com.prideza.app.util.SPUtils;
import com.prideza.app.util.StringUtils;
import com.prideza.app.util.TimeUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频文章详情
 */
public class ArticleTipsVideoDetailsActivity extends BaseActivity implements ArticleTipsDetailsContract.ArticleTipsDetailsView {

    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.is_top)
    TextView mIsTop;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.video_player)
    VideoView mVideoPlayer;
    @BindView(R.id.comment)
    TextView mComment;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.fabulous_iv)
    ImageView mFabulousIv;
    @BindView(R.id.fabulous_count)
    TextView mFabulousCount;
    /**
     * Created in initView; the click handlers and success use it to send requests for
     * mArticleTipsId.
     */
    private ArticleTipsVideoDetailsPresenter mPresenter;
    /**
     * Stays null until the first detail arrives, so the praise click checks it before reading the
     * praise state.
     */
    private ArticleDetailBean mData;
    /**
     * The popup currently shown, if any. Each popup's dismiss callback sets it back to null.
     */
    private BasePopupView mPopupView;
    /**
     * Stays null until the detail loads, which is why the share click also checks it.
     */
    private ShareBean mShareBean;
    /**
     * Taken from the "articleTipsId" extra, or 0 when the extra is absent. Every detail, comment
     * and praise request uses it.
     */
    private int mArticleTipsId;

    /**
     * Every lifecycle callback below walks this list. startPlay sets up and adds mVideoPlayer
     * only once.
     */
    private List<VideoView> mVideoViews = new ArrayList<>();

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.app_toolbar)
                .navigationBarColor(R.color.color_FFF)
                .statusBarDarkFont(true)
                .init();
        // The toolbar's back arrow simply finishes the screen.
        mToolbar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mArticleTipsId = getIntent().getIntExtra("articleTipsId", 0);
        mPresenter = new ArticleTipsVideoDetailsPresenter(this);
        mPresenter.onStart();
        // Only the request is sent here; the screen is filled when the detail reaches
        // getArticleDetail.
        mPresenter.showArticleDetail(mArticleTipsId);
    }

    @Override
    public void getArticleDetail(ArticleDetailBean data) {
        mData = data;
        mName.setText(mData.getArticleTitle() + "");
        // The badge shows only when isTop is 2; any other value hides it.
        mIsTop.setVisibility(mData.getIsTop() == 2 ? View.VISIBLE : View.GONE);
        mTime.setText(TimeUtils.getDateformat_Y_M_D_H_M_S(mData.getPublishTime()));
        mComment.setText(NumUtil.getCommentNumList(mData.getCommentNum()));
        // An isPraise of 1 shows the liked icon; any other value shows the unliked one.
        mFabulousIv.setImageResource(mData.getIsPraise() == 1 ? R.drawable.ic_wenzhang_dianzan_v1 : R.drawable.ic_wenzhang_undianzan_v1);
        // Counts above 999 show as "999+": 1500 gives "999+", and 42 gives "42".
        mFabulousCount.setText(mData.getPraiseNum() > 999 ? "999+" : mData.getPraiseNum() + "");

        mShareBean = new ShareBean();
        mShareBean.setTitle(mData.getArticleTitle());
        mShareBean.setText("");
        mShareBean.setImgUrl(data.getArticleImg());
        String inviteesCode = SPUtils.getInstance().getString("inviteesCode");
        // With id 7 and no stored code, the link ends in "?id=7&inviteesCode=". The parameter is
        // still sent, just empty.
        mShareBean.setShareUrl(data.getShareBaseUrl() + "?id=" + data.getId() + "&inviteesCode=" + (StringUtils.isEmptys(inviteesCode) ? "" : inviteesCode));

        // Each detail load builds a fresh adapter, empty view and footer from the new comment
        // list.
        setRecyclerView(mData);
        startPlay(mData);
    }

    private void setRecyclerView(ArticleDetailBean data) {
        // With nested scrolling off, the list does not run its own nested scroll inside the page.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));

        ArticleTipsCommentAdapter adapter = new ArticleTipsCommentAdapter(R.layout.item_articletipscomment_layout, data.getCommentList());
        mRecyclerView.setAdapter(adapter);
        //无数据时的视图
        View emptyView = View.inflate(mActivity, R.layout.empty_view, null);
        ImageView img = emptyView.findViewById(R.id.img);
        TextView tv = emptyView.findViewById(R.id.tv);
        img.setImageResource(R.drawable.ic_order_null);
        tv.setText("暂无评论记录");
        // The empty view shows only when the comment list has no items.
        adapter.setEmptyView(emptyView);

        // 添加底部视图
        View footerView = View.inflate(mActivity, R.layout.layout_articletipscomment_footerview, null);
        // The footer opens the full comment list. It passes the comment count from the latest
        // detail and this article's id.
        footerView.findViewById(R.id.footer_view).setOnClickListener(v -> {
            startActivity(new Intent(mActivity, ArticleTipsCommentListActivity.class)
                    .putExtra("commentNum", mData.getCommentNum())
                    .putExtra("articleTipsId", mArticleTipsId));
        });
        adapter.addFooterView(footerView);
    }

    /**
     * 播放资源
     */
    private void startPlay(ArticleDetailBean data) {
        // A detail reload after success(1) returns here. That way it does not reset the URL or the
        // controller, or restart a video that is already playing.
        if (mVideoViews.contains(mVideoPlayer)) {
            return;
        }
        mVideoPlayer.setUrl(data.getArticleVideo());
        mVideoPlayer.setEnableAudioFocus(false); // 关闭AudioFocus
        StandardVideoController controller = new StandardVideoController(mActivity); //创建控制器
        // A missing title becomes an empty string, so the controller always gets text.
        controller.addDefaultControlComponent(StringUtils.isEmptys(data.getArticleTitle()) ? "" : data.getArticleTitle(), false);
        // The cover image goes into the controller's thumb view, which is shown before playback.
        GlideUtil.setImageUrl(data.getArticleImg(), controller.findViewById(R.id.thumb));
        mVideoPlayer.setVideoController(controller);
        mVideoPlayer.start();
        // The player is added only after start. The lifecycle loops and back handling then treat
        // it as live.
        mVideoViews.add(mVideoPlayer);
    }

    @Override
    public void success(int msg) {
        // Only result 1 triggers a reload; other values are ignored.
        if (msg == 1) {
            mPresenter.showArticleDetail(mArticleTipsId);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Before the first detail the list is empty, so this loop and the ones below do nothing.
        for (VideoView videoView : mVideoViews) {
            videoView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (VideoView videoView : mVideoViews) {
            videoView.resume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        for (VideoView videoView : mVideoViews) {
            // Releasing the player frees its resources when the screen goes away.
            videoView.release();
        }
    }

    @Override
    public void onBackPressed() {
        for (VideoView videoView : mVideoViews) {
            // When a player consumes the back press, for example to leave full screen, the
            // activity stays open.
            if (videoView.onBackPressed()) {
                return;
            }
        }
        super.onBackPressed();
    }

    @OnClick({R.id.title_share, R.id.edit_comment, R.id.fabulous_count_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_share://分享
                // Sharing needs a login and the share data that the detail load builds.
                if (CommonHelper.showLoginCheck(mActivity) && mShareBean != null) {
                    ShareBottomDialog shareBottomDialog = new ShareBottomDialog(mActivity, mShareBean);
                    // The popup is anchored to a new, detached View rather than to a view on
                    // screen.
                    mPopupView = new XPopup.Builder(mActivity).atView(new View(mActivity)).setPopupCallback(new SimpleCallback(){
                        @Override
                        public void onDismiss() {
                            mPopupView = null;
                        }
                    }).asCustom(shareBottomDialog);
                    mPopupView.show();
                }
                break;
            case R.id.edit_comment://评论
                if (CommonHelper.showLoginCheck(mActivity)) {
                    EditCommentDialog editCommentDialog = new EditCommentDialog(mActivity);
                    // Neither an outside tap nor the back key closes the comment popup. The
                    // keyboard opens with it, and the popup is not moved up to stay above the
                    // keyboard.
                    mPopupView = new XPopup.Builder(mActivity).dismissOnTouchOutside(false)
                            .dismissOnBackPressed(false).autoOpenSoftInput(true).moveUpToKeyboard(false)
                            .setPopupCallback(new SimpleCallback() {
                                @Override
                                public void onDismiss() {
                                    super.onDismiss();
                                    mPopupView = null;
                                }

                            }).asCustom(editCommentDialog);
                    mPopupView.show();
                    // The listener's type id is ignored; only the typed content is posted for this
                    // article.
                    editCommentDialog.setListener((typeId, content) -> mPresenter.showUserCommentArticle(mArticleTipsId, content));

                }
                break;
            case R.id.fabulous_count_btn://点赞
                if (CommonHelper.showLoginCheck(mActivity) && mData != null) {
                    // Praise toggles: an isPraise of 1 sends 2, and anything else sends 1.
                    mPresenter.showUserCommentPraise(mArticleTipsId, mData.getIsPraise() == 1 ? 2 : 1);
                }
                break;
        }
    }

    @Override
    protected int getChildContentViewId() {
        // The layout inflated as this screen's content.
        return R.layout.activity_articletipsvideodetails;
    }
}
