// Stand-in for dkplayer's VideoView: a FrameLayout that plays a URL in an android.widget.VideoView,
// with a StandardVideoController laid over it that follows the play state.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.dueeeke.videocontroller.StandardVideoController;

public class VideoView extends FrameLayout {
    private final android.widget.VideoView mPlayer;
    private StandardVideoController mController;
    private String mUrl;
    private boolean mPrepared;
    private boolean mPlaying;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPlayer = new android.widget.VideoView(context);
        addView(mPlayer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mPlayer.setOnCompletionListener(mp -> setPlaying(false));
    }

    public void setUrl(String url) {
        mUrl = url;
        mPrepared = false;
    }

    /** false: play without taking audio focus from other apps. */
    public void setEnableAudioFocus(boolean enable) {
        if (Build.VERSION.SDK_INT >= 26) {
            mPlayer.setAudioFocusRequest(enable ? AudioManager.AUDIOFOCUS_GAIN : AudioManager.AUDIOFOCUS_NONE);
        }
    }

    public void setVideoController(StandardVideoController controller) {
        if (mController != null) removeView(mController);
        mController = controller;
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        controller.setVideoView(this);
    }

    /** Starts playing the URL, or continues after pause. */
    public void start() {
        if (mUrl == null) return;
        if (!mPrepared) {
            mPlayer.setVideoURI(Uri.parse(mUrl));
            mPrepared = true;
        }
        mPlayer.start();
        setPlaying(true);
    }

    public void pause() {
        mPlayer.pause();
        setPlaying(false);
    }

    /** Continues a started video that pause() stopped. */
    public void resume() {
        if (mPrepared && !mPlaying) start();
    }

    public void release() {
        mPlayer.stopPlayback();
        mPrepared = false;
        setPlaying(false);
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    /** True when the player used the back key; this player has no full screen to leave, so never. */
    public boolean onBackPressed() {
        return false;
    }

    private void setPlaying(boolean playing) {
        mPlaying = playing;
        if (mController != null) mController.onPlayStateChanged(playing);
    }
}
