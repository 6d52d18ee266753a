// Stand-in for XPopup (not served by the registry here): a popup at the bottom of the screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public abstract class BottomPopupView extends BasePopupView {

    public BottomPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void place(ViewGroup root, LayoutParams overlay, LayoutParams content) {
        content.gravity = Gravity.BOTTOM;
    }
}
