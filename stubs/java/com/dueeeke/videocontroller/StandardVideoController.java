// Stand-in for dkplayer's StandardVideoController: the layer over a VideoView with the cover image
// (id "thumb"), the title and a play/pause button; a tap toggles playback.
package com.dueeeke.videocontroller;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dueeeke.videoplayer.player.VideoView;

public class StandardVideoController extends FrameLayout {
    private VideoView mVideoView;
    private ImageView mThumb;
    private TextView mPlayButton;

    public StandardVideoController(Context context) {
        this(context, null);
    }

    public StandardVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (mVideoView == null) return;
            if (mVideoView.isPlaying()) mVideoView.pause();
            else mVideoView.start();
        });
    }

    /** Adds the cover image, the title bar and the play button (isLive: no seek bar, which this controller never has). */
    public void addDefaultControlComponent(String title, boolean isLive) {
        mThumb = new ImageView(getContext());
        mThumb.setId(getResources().getIdentifier("thumb", "id", getContext().getPackageName()));
        mThumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mThumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        TextView titleView = new TextView(getContext());
        titleView.setText(title);
        titleView.setTextColor(Color.WHITE);
        titleView.setSingleLine(true);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        titleView.setPadding(pad, pad, pad, pad);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        mPlayButton = new TextView(getContext());
        mPlayButton.setTextColor(Color.WHITE);
        mPlayButton.setBackgroundColor(Color.argb(120, 0, 0, 0));
        mPlayButton.setPadding(pad, pad / 2, pad, pad / 2);
        addView(mPlayButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        onPlayStateChanged(mVideoView != null && mVideoView.isPlaying());
    }

    /** Called by the VideoView it is set on. */
    public void setVideoView(VideoView videoView) {
        mVideoView = videoView;
        onPlayStateChanged(videoView.isPlaying());
    }

    /** The cover shows until playback first starts; the button shows what a tap will do. */
    public void onPlayStateChanged(boolean playing) {
        if (playing && mThumb != null) mThumb.setVisibility(GONE);
        if (mPlayButton != null) mPlayButton.setText(playing ? "暂停" : "播放");
    }
}
