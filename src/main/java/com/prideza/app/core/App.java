/*
 * Application subclass that stores itself in a static field for global access and initialises the
 * chat client. It also registers lifecycle callbacks that copy each activity's creation and
 * destruction into AppManager's list.
 */
package com.prideza.app.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.hyphenate.easeui.EaseIM;
import com.prideza.app.base.AppManager;

/**
 * 应用入口
 */
public class App extends Application {

    private static App sInstance;

    public static App getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so getInstance returns this object to everything that runs after this point.
        sInstance = this;
        // The chat client is used (login, logout on an expired session) before MainActivity starts.
        EaseIM.getInstance().init(this, null);
        // AppManager closes activities by class, so it must know every open one.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Added on creation and removed only on destruction, so stopped activities stay in
                // the list and can still be finished by class.
                AppManager.getAppManager().addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                AppManager.getAppManager().removeActivity(activity);
            }
        });
    }
}
