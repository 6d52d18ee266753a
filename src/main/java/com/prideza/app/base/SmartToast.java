/*
 * Shows toasts through one private helper. The warning and success variants behave the same, and
 * the network error variant uses a fixed message with the short duration. A null context or a null
 * or empty message makes every variant do nothing.
 */
package com.prideza.app.base;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示信息：警告、成功与网络错误
 */
public class SmartToast {

    public static void showWarningToast(Context context, String msg, int duration) {
        show(context, msg, duration);
    }

    public static void showSuccessToast(Context context, String msg, int duration) {
        show(context, msg, duration);
    }

    public static void showNetErrorToast(Context context) {
        show(context, "网络连接失败，请检查网络设置", Toast.LENGTH_SHORT);
    }

    private static void show(Context context, String msg, int duration) {
        // An empty message has nothing to tell, so no toast is shown.
        if (context == null || msg == null || msg.isEmpty()) return;
        // Builds the toast on the application context rather than on the context passed in.
        Toast.makeText(context.getApplicationContext(), msg, duration).show();
    }
}
