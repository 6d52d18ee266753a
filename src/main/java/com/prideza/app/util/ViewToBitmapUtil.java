/*
 * Sizes a view so it can be captured, then copies the pixels it covers in a window into a bitmap.
 * Call layoutView first, then convertLayoutToBitmap, which copies asynchronously.
 */
package com.prideza.app.util;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.PixelCopy;
import android.view.View;
import android.view.Window;

public class ViewToBitmapUtil {

    public static void layoutView(View view, int width, int height) {
        view.layout(0, 0, width, height);
        // Width is forced to exactly the given value, while height may grow up to 10000 pixels, so
        // the measured height follows the content.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST));

        // lay out again with the measured size
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    public static void convertLayoutToBitmap(Window window, View view, Bitmap bitmap, PixelCopy.OnPixelCopyFinishedListener listener) {
        int[] location = new int[2];
        // location receives the view's x then y, relative to the window.
        view.getLocationInWindow(location);

        // The source rectangle is the view's bounds in window coordinates, and the listener is
        // called on the main thread.
        PixelCopy.request(window, new Rect(location[0], location[1],
                        location[0] + view.getWidth(),
                        location[1] + view.getHeight()),
                bitmap, listener, new Handler(Looper.getMainLooper()));
    }
}
