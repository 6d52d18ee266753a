/*
 * Shows one article, chosen by an intent id, as HTML text under a header, with its like state,
 * inline comments and share, comment and like actions. The presenter loads the detail and hands it
 * to getArticleDetail, which fills the header, builds the share data, the comment list and the
 * HTML body. When success is called with type 1, the whole article is reloaded, so counts and
 * comments are refreshed from the server after an action. Every action first passes a login check.
 */
package com.prideza.app.model.home.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.prideza.app.util.NumUtil;
import com.prideza.app.util.SPUtils;
import com.prideza.app.util.StringUtils;
import com.prideza.app.util.TimeUtils;
import com.prideza.app.widget.LinkMovementMethodExt;
import com.prideza.app.widget.MImageGetter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

import java.util.ArrayList;

// 文章图文详情
public class ArticleTipsTextDetailsActivity extends BaseActivity implements ArticleTipsDetailsContract.ArticleTipsDetailsView {
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.is_top)
    TextView mIsTop;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.comment)
    TextView mComment;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.html_tv)
    TextView mHtmlTv;
    @BindView(R.id.fabulous_iv)
    ImageView mFabulousIv;
    @BindView(R.id.fabulous_count)
    TextView mFabulousCount;
    /**
     * The popup currently on screen. Each popup's dismiss callback sets it back to null.
     */
    private BasePopupView mPopupView;
    private ArticleTipsVideoDetailsPresenter mPresenter;
    private int mArticleTipsId;
    /**
     * Null until the first detail arrives, so the like button does nothing before then.
     */
    private ArticleDetailBean mData;
    /**
     * Null until the first detail arrives, so the share button does nothing before then.
     */
    private ShareBean mShareBean;


    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_articletipstextdetails;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.app_toolbar)
                .navigationBarColor(R.color.color_FFF).statusBarDarkFont(true)
                .init();
        mToolbar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Stays 0 when the intent carries no articleTipsId.
        mArticleTipsId = getIntent().getIntExtra("articleTipsId", 0);
        mPresenter = new ArticleTipsVideoDetailsPresenter(this);
        mPresenter.onStart();
        mPresenter.showArticleDetail(mArticleTipsId);
    }

    @Override
    public void getArticleDetail(ArticleDetailBean data) {
        mData = data;
        mName.setText(mData.getArticleTitle() + "");
        int isTop = mData.getIsTop();
        // Only isTop == 2 shows the pinned badge; every other value hides it.
        mIsTop.setVisibility(isTop == 2 ? View.VISIBLE : View.GONE);
        mTime.setText(TimeUtils.getDateformat_Y_M_D_H_M_S(mData.getPublishTime()));
        mComment.setText(NumUtil.getCommentNumList(mData.getCommentNum()));
        // isPraise == 1 means the user already liked the article and shows the filled icon.
        mFabulousIv.setImageResource(mData.getIsPraise() == 1 ? R.drawable.ic_wenzhang_dianzan_v1 : R.drawable.ic_wenzhang_undianzan_v1);
        mFabulousCount.setText(NumUtil.getFabulousUi(mData.getPraiseNum()));
        mShareBean = new ShareBean();
        mShareBean.setTitle(mData.getArticleTitle());
        mShareBean.setText("");
        mShareBean.setImgUrl(data.getArticleImg());

        // The invite code saved in shared preferences is appended to the share link.
        String s = SPUtils.getInstance().getString("inviteesCode");

        // For example, id 12 and code "ab" give "<base>?id=12&inviteesCode=ab". An empty or
        // missing code leaves inviteesCode= with no value.
        mShareBean.setShareUrl(data.getShareBaseUrl() + "?id=" + data.getId() + "&inviteesCode=" + (!StringUtils.isEmptys(s) ? s : ""));

        // Runs on every detail load, so both the comment list and the body are rebuilt from the
        // new data.
        setRecyclerView(mData);
        setHtmlCode(mData);
    }

    // 评论
    private void setRecyclerView(ArticleDetailBean data) {
        // Each call makes a new adapter over this detail's comment list, replacing the previous
        // one.
        mRecyclerView.setHasFixedSize(true);
        // Turning off nested scrolling makes the list move with its parent instead of scrolling on
        // its own.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        ArticleTipsCommentAdapter mAdapter = new ArticleTipsCommentAdapter(R.layout.item_articletipscomment_layout, data.getCommentList());
        mRecyclerView.setAdapter(mAdapter);
        View inflate = View.inflate(mActivity, R.layout.empty_view, null);
        ImageView img = inflate.findViewById(R.id.img);
        TextView tv = inflate.findViewById(R.id.tv);
        img.setImageResource(R.drawable.ic_order_null);
        tv.setText("暂无评论记录");
        mAdapter.setEmptyView(inflate);

        // The footer opens the full comment list and passes the two extras that
        // ArticleTipsCommentListActivity reads: commentNum and articleTipsId.
        View footerView = View.inflate(mActivity, R.layout.layout_articletipscomment_footerview, null);
        footerView.findViewById(R.id.footer_view).setOnClickListener(view -> {
            startActivity(new Intent(mActivity,ArticleTipsCommentListActivity.class)
            .putExtra("commentNum",data.getCommentNum())
            .putExtra("articleTipsId",mArticleTipsId));
        });
        mAdapter.addFooterView(footerView);
    }

    // 文章详情
    private void setHtmlCode(ArticleDetailBean data) {
        // MImageGetter supplies the drawables for the HTML's images. No tag handler is given, so
        // tags Html doesn't know are skipped.
        mHtmlTv.setText(Html.fromHtml(data.getArticleContent(),
                new MImageGetter(mHtmlTv, getApplicationContext()),
                null));
        // The handler has no explicit looper, so it uses the looper of the thread that runs this
        // method. LinkMovementMethodExt posts tap messages to it.
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Message 200 carries the tapped span. Its object is the array of spans at that
                // spot, and the sources of its ImageSpans are gathered into paths.
                if (msg.what == 200) {
                    LinkMovementMethodExt.MessageSpan messageSpan = (LinkMovementMethodExt.MessageSpan) msg.obj;
                    Object path = messageSpan.getObj();
                    Object[] images = (Object[]) path;
                    //图片点击的时候把他放进数组
                    ArrayList<String> paths = new ArrayList<>();
                    for (Object image : images) {
                        if (image instanceof ImageSpan) {
                            ImageSpan span = (ImageSpan) image;
                            Log.i("picUrl==", span.getSource());
                            paths.add(span.getSource());
                        }
                    }
                }
            }
        };
        // This movement method makes the spans tappable and reports ImageSpan taps to the handler
        // above.
        mHtmlTv.setMovementMethod(LinkMovementMethodExt.getInstance(handler, ImageSpan.class));
    }

    @Override
    public void success(int type) {
        // Type 1 reloads the article, which redraws the header counts, like icon and comment list.
        switch (type) {
            case 1:
                mPresenter.showArticleDetail(mArticleTipsId);
                break;
        }
    }

    @OnClick({R.id.title_share, R.id.edit_comment, R.id.fabulous_count_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_share://分享
                // Sharing requires login and a share bean, which exists only after the detail has
                // loaded.
                if (CommonHelper.showLoginCheck(mActivity)) {
                    if (mShareBean != null) {
                        ShareBottomDialog shareBottomDialog = new ShareBottomDialog(mActivity, mShareBean);
                        mPopupView = new XPopup.Builder(mActivity)
                                .atView(new View(mActivity))
                                .setPopupCallback(new SimpleCallback() {
                                    @Override
                                    public void onDismiss() {
                                        // Clearing the field on dismiss leaves mPopupView pointing
                                        // at a popup only while one is on screen.
                                        mPopupView = null;
                                    }
                                })
                                .asCustom(shareBottomDialog);
                        mPopupView.show();
                    }
                }
                break;
            case R.id.edit_comment://评论
                if (CommonHelper.showLoginCheck(mActivity)) {
                    EditCommentDialog dialog=new EditCommentDialog(mActivity);
                    // The comment popup ignores outside taps and the back key, and opens the soft
                    // keyboard as soon as it shows.
                    mPopupView = new XPopup.Builder(mActivity)
                            .dismissOnTouchOutside(false)
                            .dismissOnBackPressed(false)
                            .autoOpenSoftInput(true)
                            .moveUpToKeyboard(false)
                            .setPopupCallback(new SimpleCallback() {
                                @Override
                                public void onDismiss() {
                                    super.onDismiss();
                                    mPopupView = null;
                                }
                            })
                            .asCustom(dialog);
                    mPopupView.show();
                    // Text submitted in the dialog goes to the presenter together with this
                    // article's id.
                    dialog.setListener((v, content) -> mPresenter.showUserCommentArticle(mArticleTipsId,content));
                }
                break;
            case R.id.fabulous_count_btn://点赞
                if (CommonHelper.showLoginCheck(mActivity)) {
                    if (mData != null) {
                        // Toggles the like: a current state of 1 (liked) sends 2, and any other
                        // value sends 1.
                        mPresenter.showUserCommentPraise(mArticleTipsId,mData.getIsPraise() == 1 ? 2 : 1);
                    }
                }
                break;
        }
    }
}
