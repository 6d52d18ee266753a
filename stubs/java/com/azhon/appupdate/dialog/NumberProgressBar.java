// Stand-in for appupdate's NumberProgressBar: a View drawing progress as a bar with the percentage
// as a number at the bar's end.
package com.azhon.appupdate.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class NumberProgressBar extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mReachedColor = Color.rgb(66, 145, 241);
    private final int mUnreachedColor = Color.rgb(204, 204, 204);
    private int mMax = 100;
    private int mProgress;

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    /**
     * Here attrs go only to View, so colours, text size and bar height stay fixed, while the
     * library's bar reads these from its own XML attributes.
     */
    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setMax(int max) {
        if (max > 0) mMax = max;
        invalidate();
    }

    public void setProgress(int progress) {
        mProgress = Math.max(0, Math.min(progress, mMax));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        int height = (int) Math.ceil(fm.descent - fm.ascent) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float centerY = getHeight() / 2f;
        String text = mProgress * 100 / mMax + "%";
        float textWidth = mPaint.measureText(text);
        float gap = 3 * density;
        float reachedEnd = left + (right - left - textWidth - 2 * gap) * mProgress / mMax;
        mPaint.setStrokeWidth(2 * density);
        mPaint.setColor(mReachedColor);
        if (reachedEnd > left) canvas.drawLine(left, centerY, reachedEnd, centerY, mPaint);
        canvas.drawText(text, reachedEnd + gap, centerY - (mPaint.descent() + mPaint.ascent()) / 2f, mPaint);
        mPaint.setColor(mUnreachedColor);
        float unreachedStart = reachedEnd + textWidth + 2 * gap;
        if (unreachedStart < right) canvas.drawLine(unreachedStart, centerY, right, centerY, mPaint);
    }
}
