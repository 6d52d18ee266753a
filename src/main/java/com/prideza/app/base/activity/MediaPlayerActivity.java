/*
 * Plays a list of audio items passed in as JSON, one at a time, and shows each item's title, name
 * and cover. Playback moves on to the next item when one finishes. play resets the single
 * MediaPlayer and prepares the new source asynchronously. The prepared listener starts playback
 * only while the screen is resumed; otherwise it sets a flag that onResume acts on. onPause pauses
 * playback, onDestroy releases the player, and the play button's icon follows whether the player
 * is prepared and playing.
 */
package com.prideza.app.base.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prideza.app.R;
import com.prideza.app.base.basebean.MediaPlayerBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 音频播放：extras "mediaPlayerData" 为 MediaPlayerBean 列表的 JSON，"position" 为当前播放项
 */
public class MediaPlayerActivity extends BaseActivity {

    private List<MediaPlayerBean> mMediaList;
    private int mPosition;
    private MediaPlayer mMediaPlayer;
    /**
     * True from the prepared callback until the next reset or error. The button handler and the
     * lifecycle methods only start, pause or query the player while this is true.
     */
    private boolean mPrepared;
    private boolean mResumed;
    /**
     * Set when preparation finishes while the screen is not resumed, so that onResume can start
     * playback later.
     */
    private boolean mStartOnResume;
    private ImageView mCover;
    private TextView mName;
    private ImageView mPlayBtn;

    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_media_player;
    }

    @Override
    protected void initView(Bundle bundle) {
        // A missing extra makes Gson return null. It is replaced by an empty list so that the size
        // checks below stay valid.
        mMediaList = new Gson().fromJson(getIntent().getStringExtra("mediaPlayerData"),
                new TypeToken<List<MediaPlayerBean>>() {
                }.getType());
        if (mMediaList == null) {
            mMediaList = new ArrayList<>();
        }
        mPosition = getIntent().getIntExtra("position", 0);
        mToolbar.setNavigationOnClickListener(view -> finish());
        mCover = findViewById(R.id.media_cover);
        mName = findViewById(R.id.media_name);
        mPlayBtn = findViewById(R.id.media_play);

        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnPreparedListener(mp -> {
            mPrepared = true;
            if (mResumed) {
                mp.start();
            } else {
                mStartOnResume = true;
            }
            updatePlayButton();
        });
        mMediaPlayer.setOnCompletionListener(mp -> {
            // Goes on with the next item; the last one just stops.
            if (mPosition < mMediaList.size() - 1) {
                play(mPosition + 1);
            } else {
                updatePlayButton();
            }
        });
        mMediaPlayer.setOnErrorListener((mp, what, extra) -> {
            mPrepared = false;
            updatePlayButton();
            showError("播放失败");
            // Returning true marks the error as handled, so the completion listener is not called
            // afterwards.
            return true;
        });

        mPlayBtn.setOnClickListener(view -> {
            if (!mPrepared) return;
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
            } else {
                mMediaPlayer.start();
            }
            updatePlayButton();
        });
        findViewById(R.id.media_prev).setOnClickListener(view -> {
            if (mPosition > 0) play(mPosition - 1);
        });
        findViewById(R.id.media_next).setOnClickListener(view -> {
            if (mPosition < mMediaList.size() - 1) play(mPosition + 1);
        });

        // An out-of-range position, such as 3 in a two-item list, leaves the screen idle with
        // nothing prepared.
        if (mPosition >= 0 && mPosition < mMediaList.size()) {
            play(mPosition);
        }
    }

    private void play(int position) {
        mPosition = position;
        MediaPlayerBean bean = mMediaList.get(position);
        mTitleText.setText(bean.title == null ? "" : bean.title);
        mName.setText(bean.name == null ? "" : bean.name);
        // Falls back to coverImg only when coverUrl is null.
        Glide.with(this).load(bean.coverUrl != null ? bean.coverUrl : bean.coverImg).into(mCover);

        // mPrepared is cleared before reset so that the controls ignore the player until the new
        // source is prepared. reset returns the player to its idle state so that a new data source
        // can be set.
        mPrepared = false;
        mMediaPlayer.reset();
        updatePlayButton();
        try {
            mMediaPlayer.setDataSource(bean.url);
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            // If setDataSource throws, the error is shown and the item stays unprepared, so the
            // play button has no effect.
            showError("播放失败");
        }
    }

    private void updatePlayButton() {
        // isPlaying is checked only when the player is prepared, because the && stops before it
        // otherwise.
        mPlayBtn.setImageResource(mPrepared && mMediaPlayer.isPlaying()
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mResumed = true;
        if (mStartOnResume && mPrepared) {
            mStartOnResume = false;
            mMediaPlayer.start();
            updatePlayButton();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mResumed = false;
        // Pausing here does not set mStartOnResume, so coming back to the screen does not resume
        // playback by itself.
        if (mPrepared && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            updatePlayButton();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}
