/*
 * Builds a horizontal row of a minus button, a numeric field and a plus button, and keeps the
 * number in range along three paths: the buttons in onClick, typing in afterTextChanged, and focus
 * loss in checkMinInput. Upper bounds go through warnIfOverLimit both for clicks and for typed
 * text. Each setText the view makes runs through its own TextWatcher callbacks again, so it is
 * checked and forwarded like a typed edit; only setCurrentNum suppresses that.
 */
package com.prideza.app.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Quantity input: "-" button, number field, "+" button. The number stays between the minimum and
 * the lower of the maximum and the current inventory; going past a limit (by button or typing)
 * calls the matching OnClickInputListener warning instead. Edits made by the user (buttons or
 * typing) are forwarded to the OnInputNumberListener; setCurrentNum is not.
 */
public class NumberPickerView extends LinearLayout implements View.OnClickListener, TextWatcher {

    private final TextView mSubBtn;
    private final TextView mAddBtn;
    private final EditText mNumText;

    /**
     * Integer.MAX_VALUE means no limit; the lower of this and mCurrentInventory caps the number.
     */
    private int mMaxValue = Integer.MAX_VALUE;
    private int mCurrentInventory = Integer.MAX_VALUE;
    /**
     * This is also the value an empty field counts as and the one focus loss restores; changing it
     * does not rewrite the text already shown.
     */
    private int mMinDefaultNum = 1;
    /**
     * True only while setCurrentNum writes the field, so that write skips the limit check and is
     * not forwarded.
     */
    private boolean mSettingNum;

    private OnClickInputListener mOnClickInputListener;
    private OnInputNumberListener mOnInputNumberListener;

    public NumberPickerView(Context context) {
        this(context, null);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float density = context.getResources().getDisplayMetrics().density;
        int size = (int) (28 * density);

        mSubBtn = newButton(context, "-");
        mNumText = new EditText(context);
        mNumText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Ten digits can exceed an int, which is why the text is parsed as a long everywhere
        // below.
        mNumText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        mNumText.setGravity(Gravity.CENTER);
        mNumText.setTextSize(14);
        mNumText.setPadding(0, 0, 0, 0);
        mNumText.setBackground(border(0xFFE8E8E8));
        // Set before the watcher is added at the end of the constructor, so this first value
        // triggers no callback.
        mNumText.setText(String.valueOf(mMinDefaultNum));
        mAddBtn = newButton(context, "+");

        addView(mSubBtn, new LayoutParams(size, size));
        addView(mNumText, new LayoutParams((int) (48 * density), size));
        addView(mAddBtn, new LayoutParams(size, size));

        mSubBtn.setOnClickListener(this);
        mAddBtn.setOnClickListener(this);
        mNumText.addTextChangedListener(this);
        // Losing focus is the only point where a too-small or empty entry gets corrected.
        mNumText.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                checkMinInput();
            }
        });
    }

    private TextView newButton(Context context, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(16);
        button.setGravity(Gravity.CENTER);
        button.setBackground(border(0xFFE8E8E8));
        return button;
    }

    private static GradientDrawable border(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setStroke(1, color);
        return drawable;
    }

    public NumberPickerView setMaxValue(int maxValue) {
        mMaxValue = maxValue;
        return this;
    }

    public NumberPickerView setCurrentInventory(int currentInventory) {
        mCurrentInventory = currentInventory;
        return this;
    }

    public NumberPickerView setMinDefaultNum(int minDefaultNum) {
        mMinDefaultNum = minDefaultNum;
        return this;
    }

    public NumberPickerView setCurrentNum(int currentNum) {
        // No limit check is made here, so a number outside the range is shown as given.
        mSettingNum = true;
        mNumText.setText(String.valueOf(currentNum));
        mNumText.setSelection(mNumText.length());
        mSettingNum = false;
        return this;
    }

    public NumberPickerView setmOnClickInputListener(OnClickInputListener listener) {
        mOnClickInputListener = listener;
        return this;
    }

    public NumberPickerView setOnInputNumberListener(OnInputNumberListener listener) {
        mOnInputNumberListener = listener;
        return this;
    }

    /** The number in the field; an empty field counts as the minimum. */
    public int getNumText() {
        String text = mNumText.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return mMinDefaultNum;
        }
        // A ten-digit entry such as 9999999999 is capped at Integer.MAX_VALUE instead of
        // overflowing.
        return (int) Math.min(Long.parseLong(text), Integer.MAX_VALUE);
    }

    @Override
    public void onClick(View v) {
        int num = getNumText();
        if (v == mAddBtn) {
            // num + 1L keeps the check exact when num is already Integer.MAX_VALUE. The setText
            // below runs afterTextChanged, which checks again and forwards the new value.
            if (!warnIfOverLimit(num + 1L)) {
                mNumText.setText(String.valueOf(num + 1));
            }
        } else if (num - 1 < mMinDefaultNum) {
            if (mOnClickInputListener != null) {
                mOnClickInputListener.onWarningMinInput(mMinDefaultNum);
            }
        } else {
            mNumText.setText(String.valueOf(num - 1));
        }
        mNumText.setSelection(mNumText.length());
    }

    /** Warns and returns true when num is above the inventory or the maximum. */
    private boolean warnIfOverLimit(long num) {
        // Inventory is checked first, so with inventory 5, maximum 3 and num 6 only
        // onWarningForInventory(5) fires. The method returns true even when no listener is set.
        if (num > mCurrentInventory) {
            if (mOnClickInputListener != null) {
                mOnClickInputListener.onWarningForInventory(mCurrentInventory);
            }
            return true;
        }
        if (num > mMaxValue) {
            if (mOnClickInputListener != null) {
                mOnClickInputListener.onWarningMaxInput(mMaxValue);
            }
            return true;
        }
        return false;
    }

    /** A typed number below the minimum is only corrected when the field loses focus. */
    private void checkMinInput() {
        String text = mNumText.getText().toString().trim();
        // Returns early for any entry at or above the minimum; with a minimum of 2, "1" falls
        // through.
        if (!TextUtils.isEmpty(text) && Long.parseLong(text) >= mMinDefaultNum) {
            return;
        }
        // An empty field is refilled silently; only a number that is too small is warned about.
        if (!TextUtils.isEmpty(text) && mOnClickInputListener != null) {
            mOnClickInputListener.onWarningMinInput(mMinDefaultNum);
        }
        // This setText is not wrapped in mSettingNum, so the restored minimum reaches the
        // OnInputNumberListener as an edit.
        mNumText.setText(String.valueOf(mMinDefaultNum));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (!mSettingNum && mOnInputNumberListener != null) {
            mOnInputNumberListener.beforeTextChanged(s, start, count, after);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!mSettingNum && mOnInputNumberListener != null) {
            mOnInputNumberListener.onTextChanged(s, start, before, count);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (mSettingNum) {
            return;
        }
        String text = s.toString().trim();
        // Typing 12 with inventory 10 and maximum 20 warns with 10 and replaces the text with 10.
        // That replacement re-enters this method, passes the check and is forwarded, while the
        // rejected 12 is not.
        if (!TextUtils.isEmpty(text) && warnIfOverLimit(Long.parseLong(text))) {
            // Replaced by the highest allowed number; that edit is forwarded instead.
            mNumText.setText(String.valueOf(Math.min(mCurrentInventory, mMaxValue)));
            mNumText.setSelection(mNumText.length());
            return;
        }
        if (mOnInputNumberListener != null) {
            mOnInputNumberListener.afterTextChanged(s);
        }
    }

    /**
     * Each warning gets the limit that was crossed, never the rejected number.
     */
    public interface OnClickInputListener {
        void onWarningForInventory(int inventory);

        void onWarningMinInput(int minValue);

        void onWarningMaxInput(int maxValue);
    }

    public interface OnInputNumberListener {
        void beforeTextChanged(CharSequence s, int start, int count, int after);

        void onTextChanged(CharSequence s, int start, int before, int count);

        void afterTextChanged(Editable s);
    }
}
