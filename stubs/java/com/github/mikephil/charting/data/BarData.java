// Stand-in for MPAndroidChart's BarData: the bar series of a BarChart, their bar width, and
// groupBars(...), which places the series' bars side by side in groups.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarData extends ChartData<IBarDataSet> {
    private float mBarWidth = 0.85f;

    public BarData(List<IBarDataSet> dataSets) {
        super(dataSets);
    }

    public void setBarWidth(float width) { mBarWidth = width; }

    public float getBarWidth() { return mBarWidth; }

    /**
     * Moves entry i of every set into group i: groups start at fromX and each is
     * sets * (barWidth + barSpace) + groupSpace wide; inside a group the sets' bars follow in order.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        int groups = 0;
        for (IBarDataSet set : mDataSets) groups = Math.max(groups, set.getEntryCount());
        float groupWidth = mDataSets.size() * (mBarWidth + barSpace) + groupSpace;
        for (int g = 0; g < groups; g++) {
            float x = fromX + g * groupWidth + groupSpace / 2f;
            for (IBarDataSet set : mDataSets) {
                x += barSpace / 2f + mBarWidth / 2f;
                if (g < set.getEntryCount()) set.getEntryForIndex(g).setX(x);
                x += mBarWidth / 2f + barSpace / 2f;
            }
        }
    }
}
