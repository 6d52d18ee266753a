/*
 * Gives one shared wrapper around the preferences file, built from the current App instance and
 * rebuilt whenever that instance changes. Writes use apply, so they take effect in memory at once
 * and reach disk in the background.
 */
package com.prideza.app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.prideza.app.core.App;

/**
 * The app's settings and login state, in the SharedPreferences file "prideza".
 */
public class SPUtils {
    private static SPUtils sInstance;
    private static Context sContext;
    private final SharedPreferences mSp;

    private SPUtils(Context context) {
        mSp = context.getSharedPreferences("prideza", Context.MODE_PRIVATE);
    }

    public static synchronized SPUtils getInstance() {
        // A new App (a restart) gets its own preferences.
        if (sInstance == null || sContext != App.getInstance()) {
            sContext = App.getInstance();
            sInstance = new SPUtils(sContext);
        }
        return sInstance;
    }

    public void put(String key, String value) {
        mSp.edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        mSp.edit().putInt(key, value).apply();
    }

    public void put(String key, boolean value) {
        mSp.edit().putBoolean(key, value).apply();
    }

    /**
     * Missing keys read as an empty string, -1 for ints and false for booleans. A stored -1
     * therefore looks the same as no value.
     */
    public String getString(String key) {
        return mSp.getString(key, "");
    }

    public int getInt(String key) {
        return mSp.getInt(key, -1);
    }

    public boolean getBoolean(String key) {
        return mSp.getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mSp.getBoolean(key, defValue);
    }

    public void clear() {
        // Removes every key in the file, "login_Flag" included.
        mSp.edit().clear().apply();
    }
}
