// Stand-in for MPAndroidChart's BarChart: draws every bar of every IBarDataSet from zero to its
// value (at the x that BarData.groupBars gave it), with its value text above.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarChart extends BarLineChartBase<BarData> {

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float xRangePadding() {
        // Half a bar of padding is always kept on each side, as in the library with
        // setFitBars(true); by default the library pads nothing, so its first and last bars are
        // cut at the chart edges.
        return mData.getBarWidth() / 2f;
    }

    @Override
    protected void drawData(Canvas canvas) {
        float half = mData.getBarWidth() / 2f;
        float zero = py(0f);
        List<IBarDataSet> sets = mData.getDataSets();
        mPaint.setStyle(Paint.Style.FILL);
        for (int s = 0; s < sets.size(); s++) {
            IBarDataSet set = sets.get(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float top = py(e.getY() * mPhaseY);
                mPaint.setColor(set.getColor(i));
                canvas.drawRect(px(e.getX() - half), Math.min(top, zero), px(e.getX() + half), Math.max(top, zero), mPaint);
                if (set.isDrawValuesEnabled()) {
                    mPaint.setColor(set.getValueTextColor());
                    mPaint.setTextSize(dp(set.getValueTextSize()));
                    mPaint.setTextAlign(Paint.Align.CENTER);
                    float y = e.getY() >= 0f ? top - dp(3f) : top + dp(3f) + mPaint.getTextSize();
                    canvas.drawText(formattedValue(set, e.getY(), e, s), px(e.getX()), y, mPaint);
                }
            }
        }
    }
}
