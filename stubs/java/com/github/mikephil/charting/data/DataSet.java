// Stand-in for MPAndroidChart's DataSet: a labelled list of entries with its colours and value-text settings.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> implements IDataSet<T> {
    protected final List<T> mEntries;
    private final String mLabel;
    private final List<Integer> mColors = new ArrayList<>();
    private IValueFormatter mValueFormatter;
    private float mValueTextSize = 17f;
    private int mValueTextColor = Color.BLACK;
    private boolean mDrawValues = true;
    private boolean mHighlightEnabled = true;

    public DataSet(List<T> entries, String label) {
        mEntries = entries == null ? new ArrayList<>() : entries;
        mLabel = label;
        mColors.add(Color.rgb(140, 234, 255));
    }

    public void setColor(int color) {
        mColors.clear();
        mColors.add(color);
    }

    public void setColors(List<Integer> colors) {
        mColors.clear();
        mColors.addAll(colors);
    }

    @Override
    public int getColor(int index) {
        return mColors.get(index % mColors.size());
    }

    @Override
    public String getLabel() { return mLabel; }

    @Override
    public int getEntryCount() { return mEntries.size(); }

    @Override
    public T getEntryForIndex(int index) { return mEntries.get(index); }

    /**
     * Gives null until a formatter is set, unlike MPAndroidChart, which then returns its default
     * formatter.
     */
    @Override
    public IValueFormatter getValueFormatter() { return mValueFormatter; }

    @Override
    public void setValueFormatter(IValueFormatter formatter) { mValueFormatter = formatter; }

    @Override
    public float getValueTextSize() { return mValueTextSize; }

    /**
     * The size is stored as given, unlike MPAndroidChart, which converts it from dp to pixels.
     */
    @Override
    public void setValueTextSize(float size) { mValueTextSize = size; }

    @Override
    public int getValueTextColor() { return mValueTextColor; }

    @Override
    public void setValueTextColor(int color) { mValueTextColor = color; }

    @Override
    public boolean isDrawValuesEnabled() { return mDrawValues; }

    @Override
    public void setDrawValues(boolean enabled) { mDrawValues = enabled; }

    @Override
    public boolean isHighlightEnabled() { return mHighlightEnabled; }

    public void setHighlightEnabled(boolean enabled) { mHighlightEnabled = enabled; }
}
