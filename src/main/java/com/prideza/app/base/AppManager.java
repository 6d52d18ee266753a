/*
 * Keeps one shared list of open activities, which outside callers add to and remove from.
 * finishActivity finishes every listed activity of a given class that is not already finishing.
 */
package com.prideza.app.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理打开的 Activity；App 的生命周期回调负责加入与移除
 */
public class AppManager {

    private static final AppManager sInstance = new AppManager();
    private final List<Activity> mActivities = new ArrayList<>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return sInstance;
    }

    public void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    public void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    /**
     * 结束指定类名的 Activity
     */
    public void finishActivity(Class<?> cls) {
        // Iterates over a copy: finishing leads to onDestroy, which removes from the list.
        for (Activity activity : new ArrayList<>(mActivities)) {
            // Compares exact classes, so an instance of a subclass of cls is not finished.
            // Skipping activities already finishing avoids a second finish call on them.
            if (activity.getClass().equals(cls) && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
