// Stand-in for MPAndroidChart's PieDataSet: the slices of a pie with where their values go
// (inside, or outside on a two-part value line).
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {

    public enum ValuePosition { INSIDE_SLICE, OUTSIDE_SLICE }

    private ValuePosition mYValuePosition = ValuePosition.INSIDE_SLICE;
    private float mLinePart1OffsetPercentage = 75f;
    private float mLinePart1Length = 0.3f;
    private float mLinePart2Length = 0.4f;
    private int mValueLineColor = Color.BLACK;

    public PieDataSet(List<PieEntry> entries, String label) {
        super(entries, label);
    }

    public void setYValuePosition(ValuePosition position) { mYValuePosition = position; }

    public ValuePosition getYValuePosition() { return mYValuePosition; }

    /** Where the value line starts, in percent of the radius. */
    public void setValueLinePart1OffsetPercentage(float percent) { mLinePart1OffsetPercentage = percent; }

    public float getValueLinePart1OffsetPercentage() { return mLinePart1OffsetPercentage; }

    /** Length of the line's outward part, as a fraction of the radius. */
    public void setValueLinePart1Length(float length) { mLinePart1Length = length; }

    public float getValueLinePart1Length() { return mLinePart1Length; }

    /** Length of the line's horizontal part, as a fraction of the radius. */
    public void setValueLinePart2Length(float length) { mLinePart2Length = length; }

    public float getValueLinePart2Length() { return mLinePart2Length; }

    public void setValueLineColor(int color) { mValueLineColor = color; }

    public int getValueLineColor() { return mValueLineColor; }
}
