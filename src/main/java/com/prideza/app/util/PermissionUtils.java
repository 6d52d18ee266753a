/*
 * Checks each requested permission. If all are held, onGranted runs at once; otherwise a one-off
 * launcher from the activity's result registry asks only for the missing ones. The activity is
 * cast to ComponentActivity without a check, so it must be one.
 */
package com.prideza.app.util;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs onGranted once every permission is held, asking the user for the missing ones first;
 * onDenied (if given) runs when any is refused.
 */
public class PermissionUtils {
    private static final AtomicInteger sRequestCount = new AtomicInteger();

    public static void checkPermission(Activity activity, String permission, Runnable onGranted) {
        checkPermission(activity, permission, onGranted, null);
    }

    public static void checkPermission(Activity activity, String permission, Runnable onGranted, Runnable onDenied) {
        request(activity, new String[]{permission}, onGranted, onDenied);
    }

    public static void checkPermissions(Activity activity, Runnable onGranted, String... permissions) {
        request(activity, permissions, onGranted, null);
    }

    @SuppressWarnings("unchecked")
    private static void request(Activity activity, String[] permissions, Runnable onGranted, Runnable onDenied) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) missing.add(p);
        }
        if (missing.isEmpty()) {
            onGranted.run();
            return;
        }
        // A one-slot array lets the callback reach the launcher, which is assigned only after
        // register returns.
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        // Each request gets a fresh key from the counter, so two pending requests never share a
        // registered callback.
        launcher[0] = ((ComponentActivity) activity).getActivityResultRegistry().register(
                "PermissionUtils#" + sRequestCount.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                    // The launcher unregisters itself on its first result, so each one is used
                    // once.
                    launcher[0].unregister();
                    // An empty result map counts as denied.
                    if (!result.isEmpty() && !result.containsValue(false)) onGranted.run();
                    else if (onDenied != null) onDenied.run();
                });
        launcher[0].launch(missing.toArray(new String[0]));
    }
}
