/*
 * Re-spaces the field after each edit. Every space is removed, a space goes before each fourth
 * character, and the cursor is put back after the same number of non-space characters it followed
 * before.
 */
package com.prideza.app.widget;

import android.text.Editable;
import android.text.Selection;
import android.widget.EditText;

/**
 * Shows a card number in groups of four digits ("6222 0200 1234"), keeping the cursor after the
 * same digit. Readers strip the spaces again.
 */
public class BankCardTextWatcher extends EasyTextWatcher {

    private boolean mFormatting;

    public static void bind(EditText editText) {
        editText.addTextChangedListener(new BankCardTextWatcher());
    }

    @Override
    public void afterTextChanged(Editable s) {
        // s.replace below fires afterTextChanged again; this flag makes that nested call return at
        // once.
        if (mFormatting) {
            return;
        }
        String text = s.toString();
        int cursor = Selection.getSelectionEnd(s);
        int digitsBefore = 0;
        StringBuilder sb = new StringBuilder();
        int count = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == ' ') {
                continue;
            }
            if (i < cursor) {
                digitsBefore++;
            }
            if (count > 0 && count % 4 == 0) {
                sb.append(' ');
            }
            sb.append(c);
            count++;
        }
        // Returning when nothing changed keeps already formatted text from being replaced again.
        if (sb.toString().equals(text)) {
            return;
        }
        mFormatting = true;
        s.replace(0, s.length(), sb);
        // Each full group of four before the cursor adds one space: 5 characters before the cursor
        // give 5 + 4/4 = 6, just after the fifth character in "6222 0".
        int pos = digitsBefore == 0 ? 0 : digitsBefore + (digitsBefore - 1) / 4;
        Selection.setSelection(s, Math.min(pos, s.length()));
        mFormatting = false;
    }
}
