/*
 * Plays a single video on its own screen. The video data comes either from a JSON "videoData"
 * intent extra or, when a link carried a webId, from a detail request whose callback builds the
 * same VideoBean. Both paths end in startPlay, which registers the player in mVideoViews so that
 * pause, resume, release and back handling reach it. mWebId also decides how the screen exits. The
 * share button turns the current VideoBean into a share URL and shows it in a bottom popup.
 */
package com.prideza.app.base.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.VideoView;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.prideza.app.R;
import com.prideza.app.base.basebean.ShareBean;
import com.prideza.app.base.basebean.VideoBean;
import com.prideza.app.base.dialog.ShareBottomDialog;
import com.prideza.app.entity.PracticeCultureListBean;
import com.prideza.app.model.civilization.contract.PracticeCultureDetailContract;
import com.prideza.app.model.civilization.presenter.PracticeCultureDetailPresenter;
import com.prideza.app.model.main.ui.activity.MainActivity;
import com.prideza.app.util.CommonHelper;
import com.prideza.app.util.GlideUtil;
import com.prideza.app.util.SPUtils;
import com.prideza.app.util.StringUtils;
import com.prideza.app.util.TimeUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 支持视频跟后台返回id的视频播放
 */
public class VideoActivity extends BaseActivity implements PracticeCultureDetailContract.PracticeCultureDetailView {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.time)
    TextView mTime;

    @BindView(R.id.video_player)
    VideoView mVideoPlayer;

    /**
     * The video being shown. It stays null until the extra parses or the detail callback arrives,
     * and sharing stops with an error while it is null.
     */
    private VideoBean mVideoData;
    private ShareBean mShareBean;
    private BasePopupView mPopupView;
    /**
     * Holds the players that startPlay has started. Before playback it is empty, so the lifecycle
     * loops and back handling find no player to act on.
     */
    private List<VideoView> mVideoViews = new ArrayList<>();
    /**
     * Set only from a link's webId query parameter. When it is non-empty, initView takes the
     * detail-request path and goBack reopens MainActivity.
     */
    private String mWebId;
    /**
     * Comes from the link's titleName parameter. It is copied into the fetched video's title and
     * from there into the share URL.
     */
    private String titleName;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.app_toolbar)
                .navigationBarColor(R.color.color_FFF)
                .statusBarDarkFont(true)
                .init();

        // The toolbar arrow uses the same exit path as the hardware back key.
        mToolbar.setNavigationOnClickListener(view -> goBack());
    }

    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_video;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // mWebId is filled only by handleWebIntent, so which branch runs here depends on that
        // having happened before initView.
        if (StringUtils.isEmptys(mWebId)) {
            String data = getIntent().getStringExtra("videoData");
            //视频带来的数据对象实体
            mVideoData = new Gson().fromJson(data, VideoBean.class);
            // Gson returns null for a null string, so a missing extra ends here with no text and
            // no playback.
            if (mVideoData == null) {
                return;
            }
            // Appending "" turns a null name into the text "null" instead of failing.
            mName.setText(mVideoData.name + "");
            mTime.setText(TimeUtils.getDateformat_Y_M_D_H_M_S(mVideoData.time));
            startPlay();
        } else {
            //文化视频控制器
            PracticeCultureDetailPresenter presenter = new PracticeCultureDetailPresenter(this);
            presenter.onStart();
            //根据视频id获取视频详情
            presenter.showPracticeCultureDetail(mWebId);
        }
    }

    @Override
    protected boolean handleWebIntent(Intent intent) {
        String action = intent.getAction();
        Uri data = intent.getData();
        // Only a VIEW intent with a data URI sets the fields; any other intent leaves both null,
        // so the extra path is used.
        if (Intent.ACTION_VIEW.equals(action) && data != null) {
            mWebId = data.getQueryParameter("webId");
            titleName = data.getQueryParameter("titleName");
        }
        // Returns true whether or not the intent carried a link.
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key here lets a player handle it first, then sends it through goBack.
        // The default handling that would reach onBackPressed below is skipped for this key.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            for (VideoView videoView : mVideoViews) {
                // A player that consumes the back press, for example to leave full screen, stops
                // the key here without leaving the screen.
                if (videoView.onBackPressed()) {
                    return true;
                }
            }
            //点击手机返回键时执行返回操作
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 返回操作
     */
    private void goBack() {
        if (StringUtils.isEmptys(mWebId)) {
            finish();
        } else {
            // When the screen was opened from a link, MainActivity is started before finishing so
            // the user lands inside the app.
            Intent intent = new Intent(mActivity, MainActivity.class);
            startActivity(intent);
            mActivity.finish();
        }
    }

    private void startPlay() {
        mVideoPlayer.setUrl(mVideoData.url);
        mVideoPlayer.setEnableAudioFocus(false);
        StandardVideoController controller = new StandardVideoController(mActivity);
        // The controller title is an empty string when the video has no name.
        controller.addDefaultControlComponent(StringUtils.isEmptys(mVideoData.name) ? "" : mVideoData.name, false);

        /**
         * 设置视频的封面
         */
        GlideUtil.setImageUrl(mVideoData.coverUrl, (ImageView) controller.findViewById(R.id.thumb));
        // The controller is attached before start so its components, including the cover, show
        // while loading.
        mVideoPlayer.setVideoController(controller);
        mVideoPlayer.start();
        // Registering the player only after it starts means the lifecycle methods never see a
        // player without a URL.
        mVideoViews.add(mVideoPlayer);
    }

    @Override
    protected void onPause() {
        super.onPause();
        for (VideoView videoView : mVideoViews) {
            //暂停播放
            videoView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (VideoView videoView : mVideoViews) {
            //恢复播放
            videoView.resume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing each registered player frees its playback resources when the screen is
        // destroyed.
        for (VideoView videoView : mVideoViews) {
            //释放资源
            videoView.release();
        }
    }

    @Override
    public void onBackPressed() {
        // The same player check as onKeyDown, for back presses that arrive without passing through
        // it.
        for (VideoView videoView : mVideoViews) {
            if (videoView.onBackPressed()) {
                return;
            }
        }
        super.onBackPressed();
    }

    @OnClick({R.id.title_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_share:
                // A false login check ends the share without building anything.
                if (!CommonHelper.showLoginCheck(mActivity)) {
                    return;
                }

                if (mVideoData == null) {
                    showError("数据异常");
                    return;
                }

                mShareBean = new ShareBean();
                mShareBean.setTitle(mVideoData.name);
                mShareBean.setText("");
                mShareBean.setImgUrl(mVideoData.coverImg);
                String inviteesCode = SPUtils.getInstance().getString("inviteesCode");
                String code = "";
                if (!StringUtils.isEmptys(inviteesCode)) {
                    code = inviteesCode;
                }
                // With id 7 and no title, this appends "?id=7&titleName=&inviteesCode=" to
                // shareUrl. The title is URL-encoded.
                mShareBean.setShareUrl(mVideoData.shareUrl + "?id=" + mVideoData.id + "&titleName=" + (mVideoData.title == null ? "" : Uri.encode(mVideoData.title)) + "&inviteesCode=" + code);
                //分享底部dialog
                ShareBottomDialog dialog = new ShareBottomDialog(mActivity, mShareBean);

                mPopupView = new XPopup.Builder(mActivity)
                        .atView(new View(mActivity))
                        .setPopupCallback(new SimpleCallback() {
                            @Override
                            public void onDismiss() {
                                // Clearing the field on dismiss drops the reference to the closed
                                // popup.
                                mPopupView = null;
                            }
                        })
                        .asCustom(dialog);
                mPopupView.show();
                break;
        }
    }

    /**
     * 视频详情的回调信息
     *
     * @param listBean
     */
    @Override
    public void getPracticeCultureDetail(final PracticeCultureListBean.ListBean listBean) {
        VideoBean model = new VideoBean();
        // The response's content field is used as the video URL, and its cover URL fills both
        // coverImg and coverUrl.
        model.id = listBean.getId();
        model.coverImg = listBean.getCoverUrl();
        // The title comes from the link's titleName parameter, not from the response.
        model.title = titleName;
        model.name = listBean.getPracticeCultureName();
        model.time = listBean.getPublishTime();
        model.url = listBean.getContent();
        model.coverUrl = listBean.getCoverUrl();
        model.shareUrl = listBean.getShareUrl();
        mVideoData = model;
        mName.setText(mVideoData.name + "");
        mTime.setText(TimeUtils.getDateformat_Y_M_D_H_M_S(mVideoData.time));
        startPlay();
    }
}
