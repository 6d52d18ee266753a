/*
 * Converts dp to pixels with the context's display metrics and reads the screen width from system
 * resources.
 */
package com.prideza.app.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

public class ScreenUtils {

    public static int getPixelsFromDp(Context context, int dp) {
        // The cast truncates: 15 dp at scale 1.5 gives 22 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
