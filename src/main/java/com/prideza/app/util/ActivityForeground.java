/*
 * Reports whether a given activity class sits at the top of the most recent running task.
 */
package com.prideza.app.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

import java.util.List;

public class ActivityForeground {

    /** Whether the top activity of the app's task is className (full or simple class name). */
    public static boolean isForeground(Context context, String className) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks for only one task, the most recent. A missing ActivityManager, no tasks or no top
        // activity all return false.
        List<ActivityManager.RunningTaskInfo> tasks = am == null ? null : am.getRunningTasks(1);
        if (tasks == null || tasks.isEmpty() || tasks.get(0).topActivity == null) return false;
        ComponentName top = tasks.get(0).topActivity;
        String name = top.getClassName();
        // With top "com.a.MainActivity", both "com.a.MainActivity" and "MainActivity" match, but
        // "ainActivity" does not, because of the dot.
        return name.equals(className) || name.endsWith("." + className);
    }
}
