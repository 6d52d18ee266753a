/*
 * Forwards a message to java.util.logging under a logger named after the tag, mapping Android
 * priority constants to JUL levels. Only static use is possible because the constructor throws.
 */
package com.prideza.app.http.logging;

import android.util.Log;

public class JdkLogHelper {

    protected JdkLogHelper() {
        throw new UnsupportedOperationException();
    }

    static void log(int severity, String tag, String msg) {
        java.util.logging.Logger logger = java.util.logging.Logger.getLogger(tag);

        // Only Log.INFO maps to INFO; every other priority, including DEBUG and ERROR, is logged
        // as WARNING.
        switch (severity) {
            case Log.INFO:
                logger.log(java.util.logging.Level.INFO, msg);
                break;
            case Log.WARN:
            default:
                logger.log(java.util.logging.Level.WARNING, msg);
                break;
        }
    }
}
