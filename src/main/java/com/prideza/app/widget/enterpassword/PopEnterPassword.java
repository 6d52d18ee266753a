/*
 * Builds a popup in code showing the amount and balance to two decimals, six boxes and a 4-by-3
 * keypad, and gathers the password in mPassword. Each key tap goes through onKey, which edits
 * mPassword and redraws the boxes as dots. Once six digits are in, onKey dismisses the window and
 * hands the digits to the listener. Callers create it, set the listener and show it with
 * showAtLocation.
 */
package com.prideza.app.widget.enterpassword;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.Locale;

/**
 * Bottom popup for paying from the balance: shows the amount and the balance, six password boxes
 * and a number keypad. When the sixth digit is entered the popup closes and the listener gets the
 * password.
 */
public class PopEnterPassword {
    private final PopupWindow mWindow;

    /**
     * Number of digits and of boxes; reaching it ends the input.
     */
    private static final int LENGTH = 6;

    private final Activity mActivity;
    private final StringBuilder mPassword = new StringBuilder();
    private final TextView[] mBoxes = new TextView[LENGTH];
    private final float mDensity;
    private PopEnterPasswordOnListener mListener;

    public PopEnterPassword(Activity activity, double money, double balance) {
        mWindow = new PopupWindow(activity);
        mActivity = activity;
        mDensity = activity.getResources().getDisplayMetrics().density;

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        FrameLayout titleBar = new FrameLayout(activity);
        TextView title = text("请输入支付密码", 16, 0xFF333333);
        titleBar.addView(title, new FrameLayout.LayoutParams(-1, dp(48)));
        TextView close = text("×", 22, 0xFF999999);
        close.setOnClickListener(v -> mWindow.dismiss());
        titleBar.addView(close, new FrameLayout.LayoutParams(dp(48), dp(48), Gravity.END));
        root.addView(titleBar);

        // Formatted with the default locale, so the decimal separator follows the device.
        root.addView(text(String.format(Locale.getDefault(), "¥%.2f", money), 24, 0xFF333333), new LinearLayout.LayoutParams(-1, dp(40)));
        root.addView(text(String.format(Locale.getDefault(), "余额：¥%.2f", balance), 13, 0xFF999999), new LinearLayout.LayoutParams(-1, dp(24)));

        LinearLayout boxes = new LinearLayout(activity);
        boxes.setGravity(Gravity.CENTER);
        boxes.setPadding(0, dp(16), 0, dp(16));
        for (int i = 0; i < LENGTH; i++) {
            mBoxes[i] = text("", 18, 0xFF333333);
            GradientDrawable border = new GradientDrawable();
            // A 1 px grey border outlines each box.
            border.setStroke(1, 0xFFCCCCCC);
            mBoxes[i].setBackground(border);
            boxes.addView(mBoxes[i], new LinearLayout.LayoutParams(dp(44), dp(44)));
        }
        root.addView(boxes);

        // Key labels in row order, three per row; the empty label is the blank cell left of 0.
        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "删除"};
        for (int row = 0; row < 4; row++) {
            LinearLayout line = new LinearLayout(activity);
            line.setBackgroundColor(0xFFF5F5F5);
            for (int col = 0; col < 3; col++) {
                String key = keys[row * 3 + col];
                // Single-character keys (the digits) get larger text than the delete label and the
                // blank cell.
                TextView keyView = text(key, key.length() == 1 ? 22 : 15, 0xFF333333);
                // The blank cell gets no white background and no click, so the row's grey shows
                // and a tap does nothing.
                if (!key.isEmpty()) {
                    keyView.setBackgroundColor(Color.WHITE);
                    keyView.setOnClickListener(v -> onKey(key));
                }
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, dp(52), 1);
                // One-pixel margins let the grey row background show as lines between the white
                // keys.
                params.setMargins(1, 1, 1, 0);
                line.addView(keyView, params);
            }
            root.addView(line);
        }

        mWindow.setContentView(root);
        mWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Focusable and outside-touchable with a background set, so a tap outside closes the
        // popup.
        mWindow.setFocusable(true);
        mWindow.setOutsideTouchable(true);
    }

    private int dp(int value) {
        // At density 3, 48 dp is 144 + 0.5, truncated to 144 px.
        return (int) (value * mDensity + 0.5f);
    }

    private TextView text(String text, int sp, int color) {
        TextView view = new TextView(mActivity);
        view.setText(text);
        view.setTextSize(sp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    private void onKey(String key) {
        // 删除 removes the last digit and does nothing when none is entered; other keys append only
        // while fewer than six are in.
        if ("删除".equals(key)) {
            if (mPassword.length() > 0) {
                mPassword.deleteCharAt(mPassword.length() - 1);
            }
        } else if (mPassword.length() < LENGTH) {
            mPassword.append(key);
        }
        // The first mPassword.length() boxes show a dot and the rest are blank, e.g. three digits
        // give three dots and three empty boxes.
        for (int i = 0; i < LENGTH; i++) {
            mBoxes[i].setText(i < mPassword.length() ? "●" : "");
        }
        if (mPassword.length() == LENGTH) {
            // The window closes before the listener runs, and the listener gets all six digits.
            mWindow.dismiss();
            if (mListener != null) {
                mListener.FinishPasswordDialog(mPassword.toString());
            }
        }
    }

    /** A View-only form: PopupWindow's hidden IBinder overload makes findViewById's result ambiguous. */
    public void showAtLocation(View parent, int gravity, int x, int y) {
        mWindow.showAtLocation(parent, gravity, x, y);
    }

    public void setListener(PopEnterPasswordOnListener listener) {
        mListener = listener;
    }

    public interface PopEnterPasswordOnListener {
        void FinishPasswordDialog(String password);
    }
}
