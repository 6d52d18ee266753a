package com.prideza.app.widget;

import android.text.TextWatcher;

/**
 * A TextWatcher whose users only override the calls they need (usually afterTextChanged).
 */
public abstract class EasyTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
