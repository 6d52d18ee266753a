/*
 * Draws a column of letters centred vertically and turns touches into letter selections.
 * itemHeight and top give the row geometry that onDraw uses to place text and onTouchEvent uses to
 * map a touch's y to a row. Each down or move onto a new row highlights it and calls the listener
 * once, and lifting or cancelling clears the highlight.
 */
package com.prideza.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * A vertical index bar of letters (A, B, ...). Touching or sliding over a letter reports it once
 * to the OnSelectIndexItemListener; the touched letter is highlighted.
 */
public class WaveSideBar extends View {

    private String[] mIndexItems = new String[0];
    private int mCurrentIndex = -1;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mMaxItemHeight;
    private OnSelectIndexItemListener mListener;

    public WaveSideBar(Context context) {
        this(context, null);
    }

    public WaveSideBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mMaxItemHeight = 20 * density;
        mPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** The letters, joined with "," (e.g. "A,B,C"), top to bottom. */
    public void setIndexItems(String items) {
        // An empty or null string gives no letters, and the selection is reset because old indexes
        // may no longer fit.
        mIndexItems = TextUtils.isEmpty(items) ? new String[0] : items.split(",");
        mCurrentIndex = -1;
        invalidate();
    }

    public void setOnSelectIndexItemListener(OnSelectIndexItemListener listener) {
        mListener = listener;
    }

    private float itemHeight() {
        // Rows share the height evenly but never grow past the limit, and Math.max avoids dividing
        // by zero with no letters. For example, a 400 px bar with 26 letters at density 2 gets
        // min(40, 15.38) = 15.38 px rows.
        return Math.min(mMaxItemHeight, (float) getHeight() / Math.max(1, mIndexItems.length));
    }

    private float top() {
        return (getHeight() - itemHeight() * mIndexItems.length) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = itemHeight();
        float top = top();
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        for (int i = 0; i < mIndexItems.length; i++) {
            mPaint.setColor(i == mCurrentIndex ? 0xFFEA7A11 : 0xFF666666);
            // Puts the baseline where the middle of the font's top-to-bottom span lands on the
            // row's middle; fm.top is negative, so subtracting it moves the baseline down.
            float baseline = top + itemHeight * i + (itemHeight - fm.bottom - fm.top) / 2;
            canvas.drawText(mIndexItems[i], getWidth() / 2f, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mIndexItems.length == 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // The cast rounds toward zero, so a touch just above the rows also yields 0, which
                // the y >= top() check rules out.
                int index = (int) ((event.getY() - top()) / itemHeight());
                // index != mCurrentIndex keeps a slide within one row from calling the listener
                // again.
                if (event.getY() >= top() && index < mIndexItems.length && index != mCurrentIndex) {
                    mCurrentIndex = index;
                    invalidate();
                    if (mListener != null) {
                        mListener.onSelectIndexItem(mIndexItems[index]);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mCurrentIndex = -1;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    public interface OnSelectIndexItemListener {
        void onSelectIndexItem(String index);
    }
}
