// Stand-in for MPAndroidChart's ViewPortHandler: holds the chart's content area (the rect inside
// axes, legend and offsets), which the chart fills on each draw and hands to value formatters.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    private final RectF mContentRect = new RectF();

    public RectF getContentRect() {
        return mContentRect;
    }
}
