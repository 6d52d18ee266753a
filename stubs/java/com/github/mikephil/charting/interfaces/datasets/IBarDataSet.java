// Stand-in for MPAndroidChart's IBarDataSet: a data set of bars, as BarData holds them.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

public interface IBarDataSet extends IDataSet<BarEntry> {
}
