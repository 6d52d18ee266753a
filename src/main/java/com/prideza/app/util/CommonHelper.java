package com.prideza.app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.prideza.app.model.login.ui.activity.LoginActivity;

public class CommonHelper {

    /**
     * True when the user is signed in (SP "login_Flag"); otherwise opens the login screen and
     * returns false.
     */
    public static boolean showLoginCheck(Context context) {
        if (SPUtils.getInstance().getBoolean("login_Flag")) return true;
        Intent intent = new Intent(context, LoginActivity.class);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return false;
    }
}
