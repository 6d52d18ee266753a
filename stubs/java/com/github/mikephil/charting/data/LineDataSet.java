// Stand-in for MPAndroidChart's LineDataSet: the points of one line with its line, circle and highlight style.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

public class LineDataSet extends DataSet<Entry> {

    public enum Mode { LINEAR, HORIZONTAL_BEZIER }

    private Mode mMode = Mode.LINEAR;
    private int mCircleColor = Color.rgb(140, 234, 255);
    private boolean mDrawCircleHole = true;
    private float mCircleRadius = 8f;
    private int mHighLightColor = Color.rgb(255, 187, 115);
    private float mLineWidth = 1f;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public void setMode(Mode mode) { mMode = mode; }

    public Mode getMode() { return mMode; }

    public void setCircleColor(int color) { mCircleColor = color; }

    public int getCircleColor() { return mCircleColor; }

    public void setDrawCircleHole(boolean enabled) { mDrawCircleHole = enabled; }

    public boolean isDrawCircleHoleEnabled() { return mDrawCircleHole; }

    /** Circle radius in dp. */
    public void setCircleSize(float size) { mCircleRadius = size; }

    public float getCircleRadius() { return mCircleRadius; }

    public void setHighLightColor(int color) { mHighLightColor = color; }

    public int getHighLightColor() { return mHighLightColor; }

    /** Line width in dp. */
    public void setLineWidth(float width) { mLineWidth = width; }

    /**
     * Returns the width as set, without clamping or dp conversion, unlike MPAndroidChart, which
     * keeps it within 0.2 to 10 dp and returns pixels.
     */
    public float getLineWidth() { return mLineWidth; }
}
