// Stand-in for MPAndroidChart's YAxis: a vertical value axis (left or right of the chart).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
