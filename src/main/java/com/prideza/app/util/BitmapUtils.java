/*
 * Inserts a bitmap into the device's media store under a time-stamped title, then shows a short
 * toast telling whether it was saved.
 */
package com.prideza.app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.widget.Toast;

public class BitmapUtils {

    /** Saves the poster to the phone's gallery and says whether it worked. */
    public static void saveBitmap2file(Bitmap bitmap, Context context) {
        String uri = null;
        try {
            uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                    "prideza_" + System.currentTimeMillis(), null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // insertImage can also return null without throwing, so a null uri covers both kinds of
        // failure.
        Toast.makeText(context, uri != null ? "图片已保存到相册" : "图片保存失败", Toast.LENGTH_SHORT).show();
    }
}
