package com.prideza.app.widget.dialogutils;

import android.app.Activity;
import android.app.AlertDialog;

public class DialogUtils {

    /** A centred message box with a single 确定 button that closes it. */
    public static void showCenterDialogPositive(Activity activity, String message) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton("确定", (dialog, which) -> dialog.dismiss())
                .show();
    }
}
