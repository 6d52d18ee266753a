// Stand-in for SplitEditTextView (not served by the registry here): an EditText for a fixed number
// of characters (android:maxLength, 6 if unset) drawn one per box; password input types show dots.
package com.al.open;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.Arrays;

public class SplitEditTextView extends AppCompatEditText {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    private final int boxNum;
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SplitEditTextView(Context context) {
        this(context, null);
    }

    public SplitEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int num = 0;
        for (InputFilter filter : getFilters()) {
            if (filter instanceof InputFilter.LengthFilter) num = ((InputFilter.LengthFilter) filter).getMax();
        }
        if (num == 0) {
            num = 6;
            InputFilter[] filters = Arrays.copyOf(getFilters(), getFilters().length + 1);
            filters[filters.length - 1] = new InputFilter.LengthFilter(num);
            setFilters(filters);
        }
        boxNum = num;
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "inputType") == null) {
            setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        setCursorVisible(false);
        setLongClickable(false);
        setBackground(null);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** The caret always stays after the last character. */
    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        Editable text = getText();
        if (text != null && (selStart != text.length() || selEnd != text.length())) setSelection(text.length());
        else super.onSelectionChanged(selStart, selEnd);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        CharSequence text = getText() == null ? "" : getText();
        int variation = getInputType() & InputType.TYPE_MASK_VARIATION;
        boolean password = variation == InputType.TYPE_TEXT_VARIATION_PASSWORD
                || variation == InputType.TYPE_NUMBER_VARIATION_PASSWORD;
        float gap = 8 * getResources().getDisplayMetrics().density;
        float half = boxPaint.getStrokeWidth() / 2;
        float left = getPaddingLeft() + half, top = getPaddingTop() + half;
        float bottom = getHeight() - getPaddingBottom() - half;
        float boxWidth = (getWidth() - getPaddingLeft() - getPaddingRight() - 2 * half - gap * (boxNum - 1)) / boxNum;
        textPaint.setTextSize(getTextSize());
        textPaint.setColor(getCurrentTextColor());
        float baseline = (top + bottom - textPaint.ascent() - textPaint.descent()) / 2;
        for (int i = 0; i < boxNum; i++) {
            float x = left + i * (boxWidth + gap);
            // The box the next character goes into is drawn in the text colour.
            boxPaint.setColor(i == text.length() && isFocused() ? getCurrentTextColor() : Color.LTGRAY);
            canvas.drawRect(x, top, x + boxWidth, bottom, boxPaint);
            if (i >= text.length()) continue;
            if (password) {
                canvas.drawCircle(x + boxWidth / 2, (top + bottom) / 2, textPaint.getTextSize() / 4, textPaint);
            } else {
                canvas.drawText(text, i, i + 1, x + boxWidth / 2, baseline, textPaint);
            }
        }
    }
}
