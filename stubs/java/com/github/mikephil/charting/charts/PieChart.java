// Stand-in for MPAndroidChart's PieChart: draws the PieDataSet's slices (sweeping in with the Y
// animation), an optional hole, entry labels and values inside or outside on value lines; a drag
// turns it and a tap pulls a slice out.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

public class PieChart extends Chart<PieData> {
    private boolean mDrawEntryLabels = true;
    private float mHoleRadiusPercent = 50f;
    private float mTransparentCircleRadiusPercent = 55f;
    private boolean mRotationEnabled = true;
    private boolean mHighlightPerTapEnabled = true;
    private boolean mUsePercentValues;
    private float mRotationAngle = 270f;
    private int mHighlightedIndex = -1;
    private float mCenterX, mCenterY, mRadius;
    private float mDownAngle, mDownRotation, mDownX, mDownY;
    private boolean mDragging;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawEntryLabels(boolean enabled) { mDrawEntryLabels = enabled; }

    /** Hole radius in percent of the pie's radius (0: no hole). */
    public void setHoleRadius(float percent) { mHoleRadiusPercent = percent; }

    /** Radius of the half-transparent ring around the hole, in percent of the pie's radius. */
    public void setTransparentCircleRadius(float percent) { mTransparentCircleRadiusPercent = percent; }

    public void setRotationEnabled(boolean enabled) { mRotationEnabled = enabled; }

    public void setHighlightPerTapEnabled(boolean enabled) { mHighlightPerTapEnabled = enabled; }

    /** Values handed to the formatter become percentages of the total. */
    public void setUsePercentValues(boolean enabled) { mUsePercentValues = enabled; }

    @Override
    public void setData(PieData data) {
        mHighlightedIndex = -1;
        super.setData(data);
    }

    private float shift() { return dp(12f); }

    /**
     * Only slices, hole and texts are drawn. Unlike MPAndroidChart's PieChart, the marker passed
     * to setMarker is never drawn for a pulled-out slice.
     */
    @Override
    protected void drawChart(Canvas canvas, RectF content) {
        PieDataSet set = mData.getDataSet();
        float sum = mData.getYValueSum();
        mCenterX = content.centerX();
        mCenterY = content.centerY();
        mRadius = Math.min(content.width(), content.height()) / 2f - shift();
        if (mRadius <= 0f || sum <= 0f) return;
        mPaint.setStyle(Paint.Style.FILL);
        float angle = mRotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = set.getEntryForIndex(i).getY() / sum * 360f * mPhaseY;
            float r = mRadius + (i == mHighlightedIndex && set.isHighlightEnabled() ? shift() : 0f);
            mPaint.setColor(set.getColor(i));
            canvas.drawArc(new RectF(mCenterX - r, mCenterY - r, mCenterX + r, mCenterY + r), angle, sweep, true, mPaint);
            angle += sweep;
        }
        if (mHoleRadiusPercent > 0f) {
            mPaint.setColor(Color.argb(100, 255, 255, 255));
            canvas.drawCircle(mCenterX, mCenterY, mRadius * mTransparentCircleRadiusPercent / 100f, mPaint);
            mPaint.setColor(Color.WHITE);
            canvas.drawCircle(mCenterX, mCenterY, mRadius * mHoleRadiusPercent / 100f, mPaint);
        }
        drawTexts(canvas, set, sum);
    }

    private void drawTexts(Canvas canvas, PieDataSet set, float sum) {
        boolean outside = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        float labelRadius = mRadius * (mHoleRadiusPercent > 0f ? (1f + mHoleRadiusPercent / 100f) / 2f : 0.6f);
        float angle = mRotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = e.getY() / sum * 360f * mPhaseY;
            double mid = Math.toRadians(angle + sweep / 2f);
            angle += sweep;
            if (sweep <= 0f) continue;
            float cos = (float) Math.cos(mid);
            float sin = (float) Math.sin(mid);
            float labelY = mCenterY + labelRadius * sin;
            mPaint.setTextAlign(Paint.Align.CENTER);
            if (mDrawEntryLabels && e.getLabel() != null) {
                mPaint.setColor(Color.WHITE);
                mPaint.setTextSize(dp(13f));
                canvas.drawText(e.getLabel(), mCenterX + labelRadius * cos, labelY, mPaint);
                labelY += mPaint.getTextSize();
            }
            if (!set.isDrawValuesEnabled()) continue;
            String text = formattedValue(set, mUsePercentValues ? e.getY() / sum * 100f : e.getY(), e, 0);
            mPaint.setTextSize(dp(set.getValueTextSize()));
            mPaint.setColor(set.getValueTextColor());
            if (!outside) {
                canvas.drawText(text, mCenterX + labelRadius * cos, labelY, mPaint);
                continue;
            }
            float r1 = mRadius * set.getValueLinePart1OffsetPercentage() / 100f;
            float r2 = mRadius * (1f + set.getValueLinePart1Length() * 0.5f);
            float x2 = mCenterX + r2 * cos;
            float y2 = mCenterY + r2 * sin;
            float x3 = x2 + (cos >= 0f ? 1f : -1f) * mRadius * set.getValueLinePart2Length() * 0.5f;
            mPaint.setStrokeWidth(dp(1f));
            mPaint.setColor(set.getValueLineColor());
            canvas.drawLine(mCenterX + r1 * cos, mCenterY + r1 * sin, x2, y2, mPaint);
            canvas.drawLine(x2, y2, x3, y2, mPaint);
            mPaint.setColor(set.getValueTextColor());
            mPaint.setTextAlign(cos >= 0f ? Paint.Align.LEFT : Paint.Align.RIGHT);
            canvas.drawText(text, x3 + (cos >= 0f ? dp(3f) : -dp(3f)), y2 + mPaint.getTextSize() / 3f, mPaint);
        }
    }

    private float touchAngle(float x, float y) {
        return (float) Math.toDegrees(Math.atan2(y - mCenterY, x - mCenterX));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isTouchEnabled() || mData == null || mRadius <= 0f) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                mDownAngle = touchAngle(mDownX, mDownY);
                mDownRotation = mRotationAngle;
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.hypot(event.getX() - mDownX, event.getY() - mDownY) > slop) mDragging = true;
                // The angle follows the finger only during moves and stops at the last one.
                // MPAndroidChart by default keeps turning the pie with deceleration after a fling.
                if (mDragging && mRotationEnabled) {
                    mRotationAngle = mDownRotation + touchAngle(event.getX(), event.getY()) - mDownAngle;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!mDragging && mHighlightPerTapEnabled) {
                    int index = sliceAt(event.getX(), event.getY());
                    mHighlightedIndex = index == mHighlightedIndex ? -1 : index;
                    invalidate();
                }
                return true;
            default:
                return true;
        }
    }

    /** The slice under (x, y), or -1 outside the pie. */
    private int sliceAt(float x, float y) {
        if (Math.hypot(x - mCenterX, y - mCenterY) > mRadius + shift()) return -1;
        float angle = ((touchAngle(x, y) - mRotationAngle) % 360f + 360f) % 360f;
        PieDataSet set = mData.getDataSet();
        float sum = mData.getYValueSum();
        float start = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            start += set.getEntryForIndex(i).getY() / sum * 360f;
            if (angle < start) return i;
        }
        return -1;
    }
}
