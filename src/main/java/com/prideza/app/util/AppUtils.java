/*
 * Looks up the installed package's version name and returns it wrapped in a small immutable
 * holder.
 */
package com.prideza.app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppUtils {

    /** The installed app's version; null when the package is not found. */
    public static AppInfo getAppInfo(Context context) {
        try {
            // Flags 0 request only the basic PackageInfo fields, which include versionName.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return new AppInfo(info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Holds the version name read once in getAppInfo. Its constructor is package-private, so code
     * outside this package only obtains one from getAppInfo.
     */
    public static class AppInfo {
        private final String versionName;

        AppInfo(String versionName) {
            this.versionName = versionName;
        }

        public String getVersionName() {
            return versionName;
        }
    }
}
