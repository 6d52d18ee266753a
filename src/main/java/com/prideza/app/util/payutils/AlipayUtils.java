package com.prideza.app.util.payutils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the hand-over to the Alipay app, a billing service that can't be reached here.
 * pay() answers the listener on the main thread with Alipay's resultStatus: "6001" (the user
 * cancelled, nothing paid). Only a test may set another answer with setResultStatus.
 */
public class AlipayUtils {
    private static volatile String sResultStatus = "6001";

    private final Activity mActivity;
    private OnPayResultListener mListener;

    public AlipayUtils(Activity activity) {
        mActivity = activity;
    }

    /** For tests: the resultStatus the next payments answer with. */
    public static void setResultStatus(String resultStatus) {
        sResultStatus = resultStatus;
    }

    public void setListener(OnPayResultListener listener) {
        mListener = listener;
    }

    public void pay(String orderInfo) {
        String status = sResultStatus;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mListener != null && !mActivity.isFinishing()) mListener.onPayResult(status);
        });
    }

    public interface OnPayResultListener {
        void onPayResult(String resultStatus);
    }
}
