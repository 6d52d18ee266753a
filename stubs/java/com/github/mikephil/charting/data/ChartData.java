// Stand-in for MPAndroidChart's ChartData: the data sets a chart draws, their value ranges, and
// value-text settings applied to every set.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.List;

public abstract class ChartData<S extends IDataSet<? extends Entry>> {
    protected final List<S> mDataSets;

    protected ChartData(List<S> dataSets) {
        mDataSets = dataSets;
    }

    public List<S> getDataSets() { return mDataSets; }

    public int getEntryCount() {
        int count = 0;
        for (S set : mDataSets) count += set.getEntryCount();
        return count;
    }

    public float getXMin() { return bound(true, true); }

    public float getXMax() { return bound(true, false); }

    public float getYMin() { return bound(false, true); }

    public float getYMax() { return bound(false, false); }

    /**
     * Recomputed on every call by scanning all entries, so it sees x positions moved by groupBars
     * at once, unlike MPAndroidChart, which caches the range until notifyDataChanged.
     */
    private float bound(boolean x, boolean min) {
        float result = min ? Float.MAX_VALUE : -Float.MAX_VALUE;
        for (S set : mDataSets) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float v = x ? e.getX() : e.getY();
                result = min ? Math.min(result, v) : Math.max(result, v);
            }
        }
        return result;
    }

    public void setValueFormatter(IValueFormatter formatter) {
        for (S set : mDataSets) set.setValueFormatter(formatter);
    }

    public void setValueTextSize(float size) {
        for (S set : mDataSets) set.setValueTextSize(size);
    }

    public void setValueTextColor(int color) {
        for (S set : mDataSets) set.setValueTextColor(color);
    }

    public void setDrawValues(boolean enabled) {
        for (S set : mDataSets) set.setDrawValues(enabled);
    }
}
