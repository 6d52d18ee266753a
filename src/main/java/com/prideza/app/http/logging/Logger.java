/*
 * Logging hook taking an Android-style priority, a tag and a message; DEFAULT forwards to OkHttp's
 * Platform logger and drops the tag.
 */
package com.prideza.app.http.logging;

import okhttp3.internal.platform.Platform;

public interface Logger {

    void log(int priority, String tag, String msg);

    Logger DEFAULT = (priority, tag, msg) -> Platform.get().log(priority, msg, null);
}
