package com.prideza.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

/**
 * A scroll view whose content part (below a head that scrolls away) is sized to the visible
 * height, so the part stays whole once the head has scrolled out.
 */
public class StickHeadScrollView extends NestedScrollView {

    public StickHeadScrollView(Context context) {
        super(context);
    }

    public StickHeadScrollView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets contentView's height to this view's height less stickView's, once laid out. Passing the
     * content view as stickView makes the content exactly one screen of this view tall.
     */
    public void resetHeight(View stickView, View contentView) {
        post(() -> {
            int height = getHeight() - (stickView == contentView ? 0 : stickView.getHeight());
            if (height <= 0) {
                return;
            }
            ViewGroup.LayoutParams params = contentView.getLayoutParams();
            params.height = height;
            contentView.setLayoutParams(params);
        });
    }
}
