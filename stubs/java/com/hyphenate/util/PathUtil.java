/* Stand-in for the Hyphenate chat SDK (it needs its native device library and the vendor's chat
 * servers): where the chat keeps its files on this device. */
package com.hyphenate.util;

import android.content.Context;

import com.hyphenate.chat.EMClient;

import java.io.File;

public class PathUtil {
    private static final PathUtil instance = new PathUtil();

    public static PathUtil getInstance() {
        return instance;
    }

    /** The signed-in user's image folder in the app's files (needs EMClient initialised). */
    public File getImagePath() {
        Context context = EMClient.getInstance().getContext();
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        return new File(new File(root, String.valueOf(EMClient.getInstance().getCurrentUser())), "image");
    }
}
