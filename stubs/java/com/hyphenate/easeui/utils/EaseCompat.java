/* Stand-in for EaseIMKit, the Hyphenate chat UI kit (it runs on the chat SDK, which needs its native
 * device library and the vendor's chat servers): a content uri for a file, via the app's FileProvider
 * (authority <package>.fileProvider). */
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class EaseCompat {
    public static Uri getUriForFile(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
    }
}
