package com.prideza.app.http.rxjava;

import android.util.Log;

/**
 * Logs request errors of NetLoader under one tag.
 */
public class NetLoaderLogUtil {

    private static final String TAG = "NetLoader";

    public static void printE(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
