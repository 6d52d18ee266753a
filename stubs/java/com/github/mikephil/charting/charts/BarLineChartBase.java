// Stand-in for MPAndroidChart's BarLineChartBase: a chart on an X axis and left/right Y axes. It
// works out the axis ranges and label steps, draws labels (through the axes' formatters), axis and
// grid lines, and on touch highlights the entry nearest to the finger and shows the marker there.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.List;

public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    protected RectF mContent = new RectF();
    protected float mXMin, mXMax, mYMin, mYMax;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() { return mXAxis; }

    public YAxis getAxisLeft() { return mAxisLeft; }

    public YAxis getAxisRight() { return mAxisRight; }

    /** This stand-in never zooms, so there is nothing to switch. */
    public void setScaleEnabled(boolean enabled) {
    }

    /** Space kept on both sides of the data's x range when the axis sets no bounds (half a bar for bars). */
    protected float xRangePadding() { return 0f; }

    protected float px(float x) {
        return mContent.left + (x - mXMin) / (mXMax - mXMin) * mContent.width();
    }

    protected float py(float y) {
        return mContent.bottom - (y - mYMin) / (mYMax - mYMin) * mContent.height();
    }

    @Override
    protected void drawChart(Canvas canvas, RectF content) {
        mContent = content;
        mXMin = mXAxis.getAxisMinimum() != null ? mXAxis.getAxisMinimum() : mData.getXMin() - xRangePadding();
        float xLabelMax = mXAxis.getAxisMaximum() != null ? mXAxis.getAxisMaximum() : mData.getXMax() + xRangePadding();
        mXMax = xLabelMax > mXMin ? xLabelMax : mXMin + 1f;
        // The Y range comes from the data alone here. Neither Y axis's own minimum, maximum or
        // space settings are read, zero always lies inside the range, and 10% room is added only
        // above. Example: data from 20 to 80 gives 0 to 88. The library sizes each Y axis with 10%
        // room above and below the data unless bounds are set.
        mYMin = Math.min(0f, mData.getYMin());
        mYMax = Math.max(mYMin, mData.getYMax());
        if (mYMax == mYMin) mYMax = mYMin + 1f;
        mYMax += (mYMax - mYMin) * 0.1f;

        // The right axis reuses the left axis's label positions, so its own label count,
        // granularity and centering are ignored; the library computes each Y axis on its own.
        float[] yLabels = positions(mAxisLeft, mYMin, mYMax);
        float leftWidth = labelWidth(mAxisLeft, yLabels);
        float rightWidth = labelWidth(mAxisRight, yLabels);
        content.left += leftWidth;
        content.right -= Math.max(rightWidth, dp(16f));
        content.top += dp(8f);
        mPaint.setTextSize(dp(mXAxis.getTextSize()));
        float xLabelHeight = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()
                ? mPaint.getFontMetrics().descent - mPaint.getFontMetrics().ascent + dp(4f) : 0f;
        boolean xAtBottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        if (xAtBottom) content.bottom -= xLabelHeight;
        else content.top += xLabelHeight;

        drawYAxis(canvas, mAxisLeft, yLabels, true);
        drawYAxis(canvas, mAxisRight, yLabels, false);
        drawXAxis(canvas, xAtBottom, xLabelMax);
        drawData(canvas);
        // Only the marker shows the highlight here; the library's bar renderer also redraws the
        // picked bar in the highlight color.
        if (mHighlight != null && mMarker != null) {
            mMarker.draw(canvas, px(mHighlight.getX()), py(mHighlight.getY() * mPhaseY));
        }
    }

    /** Draws the data sets inside mContent, using px/py and the animation phases. */
    protected abstract void drawData(Canvas canvas);

    /** The label positions of an axis over [min, max]. */
    private float[] positions(AxisBase axis, float min, float max) {
        if (max <= min) return new float[]{min};
        int count = Math.max(2, axis.getLabelCount());
        if (axis.isForceLabelsEnabled()) {
            float[] result = new float[count];
            for (int i = 0; i < count; i++) result[i] = min + (max - min) * i / (count - 1);
            return result;
        }
        double raw = (max - min) / count;
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double norm = raw / magnitude;
        double step = (norm > 5 ? 10 : norm > 2 ? 5 : norm > 1 ? 2 : 1) * magnitude;
        step = Math.max(step, axis.getGranularity());
        long first = (long) Math.ceil(min / step);
        long last = (long) Math.floor(max / step);
        float half = axis.isCenterAxisLabelsEnabled() ? (float) step / 2f : 0f;
        if (half > 0f && (last * step + half) > max) last--;
        float[] result = new float[(int) Math.max(0, last - first + 1)];
        for (int i = 0; i < result.length; i++) result[i] = (float) ((first + i) * step) + half;
        return result;
    }

    private String label(AxisBase axis, float value) {
        return axis.getValueFormatter() != null ? axis.getValueFormatter().getFormattedValue(value, axis) : defaultFormat(value);
    }

    private float labelWidth(YAxis axis, float[] values) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) return 0f;
        mPaint.setTextSize(dp(axis.getTextSize()));
        float width = 0f;
        for (float v : values) width = Math.max(width, mPaint.measureText(label(axis, v)));
        return width + dp(8f);
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float[] values, boolean left) {
        if (!axis.isEnabled()) return;
        mPaint.setStrokeWidth(dp(1f) / 2f);
        for (float v : values) {
            float y = py(v);
            if (axis.isDrawGridLinesEnabled()) {
                mPaint.setColor(Color.GRAY);
                mPaint.setPathEffect(axis.getGridDashPathEffect());
                canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
                mPaint.setPathEffect(null);
            }
            if (axis.isDrawLabelsEnabled()) {
                mPaint.setColor(axis.getTextColor());
                mPaint.setTextSize(dp(axis.getTextSize()));
                mPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
                float x = left ? mContent.left - dp(4f) : mContent.right + dp(4f);
                canvas.drawText(label(axis, v), x, y + mPaint.getTextSize() / 3f, mPaint);
            }
        }
        if (axis.isDrawAxisLineEnabled()) {
            mPaint.setColor(Color.GRAY);
            float x = left ? mContent.left : mContent.right;
            canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
        }
    }

    private void drawXAxis(Canvas canvas, boolean bottom, float labelMax) {
        if (!mXAxis.isEnabled()) return;
        mPaint.setStrokeWidth(dp(1f) / 2f);
        mPaint.setTextSize(dp(mXAxis.getTextSize()));
        mPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        float baseline = bottom ? mContent.bottom + dp(4f) - fm.ascent : mContent.top - dp(4f) - fm.descent;
        for (float v : positions(mXAxis, mXMin, labelMax)) {
            float x = px(v);
            if (mXAxis.isDrawGridLinesEnabled()) {
                mPaint.setColor(Color.GRAY);
                mPaint.setPathEffect(mXAxis.getGridDashPathEffect());
                canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
                mPaint.setPathEffect(null);
            }
            if (mXAxis.isDrawLabelsEnabled()) {
                mPaint.setColor(mXAxis.getTextColor());
                canvas.drawText(label(mXAxis, v), x, baseline, mPaint);
            }
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            mPaint.setColor(Color.GRAY);
            float y = bottom ? mContent.bottom : mContent.top;
            canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isTouchEnabled() || mData == null || mData.getEntryCount() == 0 || mContent.width() <= 0f) return false;
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            Entry nearest = null;
            int nearestSet = 0;
            List<? extends IDataSet<? extends Entry>> sets = mData.getDataSets();
            for (int s = 0; s < sets.size(); s++) {
                for (int i = 0; i < sets.get(s).getEntryCount(); i++) {
                    Entry e = sets.get(s).getEntryForIndex(i);
                    if (nearest == null || Math.abs(px(e.getX()) - event.getX()) < Math.abs(px(nearest.getX()) - event.getX())) {
                        nearest = e;
                        nearestSet = s;
                    }
                }
            }
            // A highlight is only ever replaced: touching the highlighted entry again keeps it,
            // while a tap on it in the library clears it.
            mHighlight = new Highlight(nearest.getX(), nearest.getY(), nearestSet);
            if (mMarker != null) mMarker.refreshContent(nearest, mHighlight);
            invalidate();
        }
        return true;
    }
}
