/*
 * Measures and empties the app's internal and external cache folders. getTotalCacheSize sums file
 * lengths recursively through folderSize and scales the total to a readable unit, while
 * clearAllCache walks the same two folders through deleteContents.
 */
package com.prideza.app.util;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

public class CleanDataUtils {

    /** Size of the internal and external cache folders, e.g. "0K", "12.5KB", "3.2MB". */
    public static String getTotalCacheSize(Context context) {
        long size = folderSize(context.getCacheDir()) + folderSize(context.getExternalCacheDir());
        if (size < 1024) return size == 0 ? "0K" : size + "B";
        String[] units = {"KB", "MB", "GB"};
        double value = size / 1024.0;
        int unit = 0;
        // Divides by 1024 until the value is below 1024 or the unit is GB: 3,355,443 bytes is
        // 3276.8 KB, then 3.2 MB.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return new BigDecimal(value).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit];
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long folderSize(File file) {
        // A missing external cache (null) counts as 0 bytes.
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) for (File child : children) size += folderSize(child);
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            // Children go first, so a folder is already empty when its delete is called. The two
            // cache folders themselves are kept.
            deleteContents(child);
            child.delete();
        }
    }
}
