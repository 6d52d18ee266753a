/*
 * The constructor disables the button at once, each tick rewrites the seconds left, and onFinish
 * restores the button. The caller still has to call start() for any ticking to happen.
 */
package com.prideza.app.util;

import android.app.Activity;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

/**
 * The SMS-code countdown: the button is disabled and the text counts down ("59s"), then the
 * button is enabled again with "重新获取" (type 0) or "重新发送" (type 1).
 */
public class CountDownTimerUtils extends CountDownTimer {
    private final TextView mTextView;
    private final View mButton;
    private final Activity mActivity;
    private final int mType;

    public CountDownTimerUtils(TextView textView, View button, long millisInFuture, long countDownInterval, Activity activity) {
        this(textView, button, millisInFuture, countDownInterval, activity, 0);
    }

    public CountDownTimerUtils(TextView textView, View button, long millisInFuture, long countDownInterval, Activity activity, int type) {
        super(millisInFuture, countDownInterval);
        mTextView = textView;
        mButton = button;
        mActivity = activity;
        mType = type;
        mButton.setEnabled(false);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Stops once the activity is finishing, so a closing screen's views are not touched. After
        // cancel, onFinish does not run either.
        if (mActivity.isFinishing()) {
            cancel();
            return;
        }
        mButton.setEnabled(false);
        // Rounds up: 58,400 ms left shows "59s", and the last tick under a second shows "1s"
        // rather than "0s".
        mTextView.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    @Override
    public void onFinish() {
        mTextView.setText(mType == 1 ? "重新发送" : "重新获取");
        mButton.setEnabled(true);
    }
}
