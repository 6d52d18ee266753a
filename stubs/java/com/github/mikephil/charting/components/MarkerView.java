// Stand-in for MPAndroidChart's MarkerView: a view inflated from a layout that a chart draws
// above the entry a touch highlights; subclasses fill it in refreshContent(...).
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public class MarkerView extends RelativeLayout {
    private Chart<?> mChart;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    public void setChartView(Chart<?> chart) { mChart = chart; }

    public Chart<?> getChartView() { return mChart; }

    /** Called with the highlighted entry before the marker is drawn. */
    public void refreshContent(Entry e, Highlight highlight) {
    }

    /** Draws the marker centred above (posX, posY), kept inside the chart. */
    public void draw(Canvas canvas, float posX, float posY) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        measure(spec, spec);
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
        float left = posX - getWidth() / 2f;
        float top = posY - getHeight();
        if (mChart != null) left = Math.max(0f, Math.min(left, mChart.getWidth() - getWidth()));
        if (top < 0f) top = posY;
        int save = canvas.save();
        canvas.translate(left, top);
        draw(canvas);
        canvas.restoreToCount(save);
    }
}
