// Stand-in for MPAndroidChart's Chart: the base View holding a chart's data, description, legend,
// marker, offsets and Y/X animation; it draws the legend, description and the no-data text, and
// leaves the data to its subclasses.
package com.github.mikephil.charting.charts;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

public abstract class Chart<T extends ChartData<?>> extends View {
    protected T mData;
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected MarkerView mMarker;
    protected Highlight mHighlight;
    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;
    private Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private String mNoDataText = "No chart data available.";
    private boolean mTouchEnabled = true;
    private final float[] mExtraOffsets = new float[4];
    private final DecimalFormat mDefaultFormat = new DecimalFormat("#.##");

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        mData = data;
        mHighlight = null;
        invalidate();
    }

    public T getData() { return mData; }

    public Description getDescription() { return mDescription; }

    public void setDescription(Description description) { mDescription = description; }

    public Legend getLegend() { return mLegend; }

    public void setNoDataText(String text) { mNoDataText = text; }

    public void setTouchEnabled(boolean enabled) { mTouchEnabled = enabled; }

    public boolean isTouchEnabled() { return mTouchEnabled; }

    public void setMarker(MarkerView marker) { mMarker = marker; }

    /** Extra space (dp) kept free around the chart. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraOffsets[0] = left;
        mExtraOffsets[1] = top;
        mExtraOffsets[2] = right;
        mExtraOffsets[3] = bottom;
    }

    public void animateY(int durationMillis, Easing.EasingOption easing) {
        animatePhase(false, durationMillis, easing);
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        animatePhase(true, durationMillisX, new LinearInterpolator());
        animatePhase(false, durationMillisY, new LinearInterpolator());
    }

    private void animatePhase(boolean x, int durationMillis, TimeInterpolator interpolator) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(a -> {
            if (x) mPhaseX = (float) a.getAnimatedValue();
            else mPhaseY = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    protected String defaultFormat(float value) {
        return mDefaultFormat.format(value);
    }

    /** An entry's value text, through its data set's formatter. */
    protected String formattedValue(IDataSet<? extends Entry> set, float value, Entry entry, int dataSetIndex) {
        return set.getValueFormatter() != null
                ? set.getValueFormatter().getFormattedValue(value, entry, dataSetIndex, mViewPortHandler)
                : defaultFormat(value);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) {
            mPaint.setColor(Color.rgb(247, 189, 51));
            mPaint.setTextSize(dp(12f));
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        RectF content = mViewPortHandler.getContentRect();
        content.set(getPaddingLeft() + dp(mExtraOffsets[0]), getPaddingTop() + dp(mExtraOffsets[1]),
                getWidth() - getPaddingRight() - dp(mExtraOffsets[2]),
                getHeight() - getPaddingBottom() - dp(mExtraOffsets[3]));
        if (mLegend.isEnabled()) {
            content.bottom -= Math.max(dp(mLegend.getFormSize()), dp(mLegend.getTextSize())) + dp(8f);
            drawLegend(canvas, content.bottom + dp(4f));
        }
        drawChart(canvas, content);
        if (mDescription.isEnabled() && mDescription.getText() != null) {
            mPaint.setColor(mDescription.getTextColor());
            mPaint.setTextSize(dp(mDescription.getTextSize()));
            mPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription.getText(), getWidth() - getPaddingRight() - dp(4f),
                    getHeight() - getPaddingBottom() - dp(4f), mPaint);
        }
    }

    /** Draws axes and data inside content (which subclasses may narrow for their axes). */
    protected abstract void drawChart(Canvas canvas, RectF content);

    private void drawLegend(Canvas canvas, float top) {
        float formSize = mLegend.getForm() == Legend.LegendForm.NONE ? 0f : dp(mLegend.getFormSize());
        mPaint.setTextSize(dp(mLegend.getTextSize()));
        mPaint.setTextAlign(Paint.Align.LEFT);
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        float lineHeight = Math.max(formSize, fm.descent - fm.ascent);
        float x = getPaddingLeft() + dp(4f);
        // The legend gets one item per data set, coloured with that set's first colour and named
        // by its label. MPAndroidChart's legend lists each slice of a pie data set separately,
        // with the slice's own colour and entry label.
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (formSize > 0f) {
                mPaint.setColor(set.getColor(0));
                float formTop = top + (lineHeight - formSize) / 2f;
                canvas.drawRect(x, formTop, x + formSize, formTop + formSize, mPaint);
                x += formSize + dp(4f);
            }
            String label = set.getLabel() == null ? "" : set.getLabel();
            mPaint.setColor(mLegend.getTextColor());
            canvas.drawText(label, x, top + (lineHeight - (fm.descent - fm.ascent)) / 2f - fm.ascent, mPaint);
            x += mPaint.measureText(label) + dp(12f);
        }
    }
}
