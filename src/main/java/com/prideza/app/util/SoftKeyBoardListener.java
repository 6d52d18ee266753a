/*
 * Watches each global layout of the activity's decor view and compares the window's visible height
 * with the last height it recorded. A large drop is reported as the keyboard showing and a large
 * rise as it hiding, each with the pixel difference.
 */
package com.prideza.app.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * Reports the soft keyboard opening and closing from changes in the window's visible height.
 */
public class SoftKeyBoardListener {
    private int mVisibleHeight;

    private SoftKeyBoardListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        View rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect rect = new Rect();
            rootView.getWindowVisibleDisplayFrame(rect);
            int visibleHeight = rect.height();
            // The first layout only records the baseline, and no callback fires for it.
            if (mVisibleHeight == 0) {
                mVisibleHeight = visibleHeight;
                return;
            }
            // Changes of 200 px or less are ignored and leave the baseline as it is; baseline 2000
            // then 1200 calls keyBoardShow(800), and 1200 becomes the new baseline.
            if (mVisibleHeight - visibleHeight > 200) {
                listener.keyBoardShow(mVisibleHeight - visibleHeight);
                mVisibleHeight = visibleHeight;
            } else if (visibleHeight - mVisibleHeight > 200) {
                listener.keyBoardHide(visibleHeight - mVisibleHeight);
                mVisibleHeight = visibleHeight;
            }
        });
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        new SoftKeyBoardListener(activity, listener);
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }
}
